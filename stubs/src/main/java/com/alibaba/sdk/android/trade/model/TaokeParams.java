package com.alibaba.sdk.android.trade.model;

/** Stand-in for the Taobao (Alibaba TAE) SDK's affiliate parameters. */
public class TaokeParams {
    public String pid;
    public String unionId;
}
