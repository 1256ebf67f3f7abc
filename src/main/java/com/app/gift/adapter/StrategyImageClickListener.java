/*
 * Attached by CollectAdapter to the picture of rows that have a title; it logs the position and
 * target_url and opens StrategyDetailActivity the same way StrategyClickListener does.
 */
package com.app.gift.adapter;

import android.view.View;

import com.app.gift.Activity.StrategyDetailActivity;
import com.app.gift.util.LogUtil;

class StrategyImageClickListener implements View.OnClickListener {
    final CollectAdapter adapter;
    final int position;

    StrategyImageClickListener(CollectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LogUtil.logInfo(adapter.logTag, "position:" + position);
        String target_url = adapter.items.get(position).getTarget_url();
        LogUtil.logInfo(adapter.logTag, "target_url:" + target_url);
        StrategyDetailActivity.startWithUrl(adapter.context, "", target_url);
    }
}
