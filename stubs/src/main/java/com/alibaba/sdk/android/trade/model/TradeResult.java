package com.alibaba.sdk.android.trade.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Taobao (Alibaba TAE) SDK's trade result. */
public class TradeResult {
    public List<Long> paySuccessOrders = new ArrayList<Long>();

    public int describeContents() {
        return 0;
    }
}
