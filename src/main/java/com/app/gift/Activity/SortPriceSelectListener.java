/*
 * Reacts to a price pick on GiftScreenActivity's filter bar. It changes only the price tab and
 * priceId, then requests page 1 with the stored people, age and scene ids and the chosen price.
 */
package com.app.gift.Activity;

import com.app.gift.Entity.SortInfo;
import com.app.gift.helper.ApiHelper;
import com.app.gift.index.OnPriceSelectedListener;
import com.app.gift.util.LogUtil;

class SortPriceSelectListener implements OnPriceSelectedListener {
    final GiftScreenActivity activity;

    SortPriceSelectListener(GiftScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPriceSelected(String keyValue, String title, int selectedPosition) {
        SortInfo sortInfo;
        activity.showProgressBar(true);
        activity.pageNum = 1;
        // Only slot 3, the price tab, is replaced; the people, age and scene tabs keep their
        // titles.
        activity.sortInfos.remove(3);
        activity.priceTitle = title;
        activity.priceId = keyValue;
        sortInfo = new SortInfo();
        // Position 0 is the no-choice entry and shows the generic 价格 label.
        if (selectedPosition == 0) {
            sortInfo.setTitle("价格");
        } else {
            sortInfo.setTitle(title);
        }
        activity.sortInfos.add(3, sortInfo);
        activity.sortAdapter.notifyDataSetChanged();
        LogUtil.logInfo(activity.TAG, "当前价格ID为:" + activity.priceFilter.getSelectedPriceId());
        activity.stopLoadingMore();
        activity.listView.setPullLoadEnable(false);
        // The people, age and scene ids come from earlier picks, so a price change narrows the
        // current filter instead of resetting it.
        ApiHelper.loadGoodsList(activity, activity.peopleId, activity.ageId, activity.sceneId, keyValue, activity.pageNum, activity.giftCallback);
        activity.priceFilter.hide(true);
        activity.priceFilter.selectIndex(selectedPosition);
    }
}
