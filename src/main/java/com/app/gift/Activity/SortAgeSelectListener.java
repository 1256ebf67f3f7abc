/*
 * Reacts to an age pick on GiftScreenActivity's filter bar. It records the age, rewrites the age
 * tab title, resets the scene and price tabs and ids to their defaults, and requests page 1 of
 * goods for the current people id and the chosen age with scene and price 0. giftCallback handles
 * the reply.
 */
package com.app.gift.Activity;

import com.app.gift.Entity.SortInfo;
import com.app.gift.helper.ApiHelper;
import com.app.gift.index.OnAgeSelectListener;
import com.app.gift.util.LogUtil;

class SortAgeSelectListener implements OnAgeSelectListener {
    final GiftScreenActivity activity;

    SortAgeSelectListener(GiftScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgeSelected(String keyValue, String title, int selectedPosition) {
        SortInfo sortInfo;
        activity.showProgressBar(true);
        activity.pageNum = 1;
        activity.age = title;
        activity.ageId = keyValue;
        // sortInfos holds the four tab titles in the order people, age, scene, price; each slot is
        // replaced by a remove and an add at the same index, so positions 0 to 3 keep their
        // meaning.
        activity.sortInfos.remove(1);
        sortInfo = new SortInfo();
        // Position 0 is the no-choice entry, so the tab shows the generic 年龄 label instead of its
        // title.
        if (selectedPosition == 0) {
            sortInfo.setTitle("年龄");
        } else {
            sortInfo.setTitle(title);
        }
        activity.sortInfos.add(1, sortInfo);
        activity.sortInfos.remove(2);
        sortInfo = new SortInfo();
        sortInfo.setTitle("场合");
        activity.sortInfos.add(2, sortInfo);
        activity.sortInfos.remove(3);
        sortInfo = new SortInfo();
        sortInfo.setTitle("价格");
        activity.sortInfos.add(3, sortInfo);
        activity.ageFilter.hidePanel(true);
        activity.sortAdapter.notifyDataSetChanged();
        // The scene list is reloaded for the chosen age, which is why sceneId is reset to 0 below.
        activity.sceneFilter.loadAgeScenes(selectedPosition);
        activity.priceFilter.selectIndex(0);
        LogUtil.logInfo(activity.TAG, "当前价格ID为:" + activity.priceFilter.getSelectedPriceId());
        activity.sceneId = "0";
        activity.priceId = "0";
        // Load-more is stopped and pull-up loading disabled while page 1 of the new filter loads.
        activity.stopLoadingMore();
        activity.listView.setPullLoadEnable(false);
        // keyValue is sent directly; it equals the ageId just stored, and scene and price go as 0.
        ApiHelper.loadGoodsList(activity, activity.peopleId, keyValue, "0", "0", activity.pageNum, activity.giftCallback);
        activity.ageFilter.selectAge(selectedPosition);
    }
}
