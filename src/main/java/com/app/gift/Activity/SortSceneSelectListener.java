/*
 * Reacts to a scene pick on GiftScreenActivity's filter bar. It rewrites the scene tab, resets the
 * price tab and id, and requests page 1 with the stored people and age ids, the chosen scene and
 * price 0.
 */
package com.app.gift.Activity;

import com.app.gift.Entity.SortInfo;
import com.app.gift.helper.ApiHelper;
import com.app.gift.index.OnSceneSelectedListener;

class SortSceneSelectListener implements OnSceneSelectedListener {
    final GiftScreenActivity activity;

    SortSceneSelectListener(GiftScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSceneSelected(String keyValue, String title, int selectedPosition) {
        SortInfo sortInfo;
        activity.showProgressBar(true);
        activity.pageNum = 1;
        activity.scene = title;
        activity.sceneId = keyValue;
        activity.sortInfos.remove(2);
        sortInfo = new SortInfo();
        // Position 0 is the no-choice entry, shown with the generic 场合 label.
        if (selectedPosition == 0) {
            sortInfo.setTitle("场合");
        } else {
            sortInfo.setTitle(title);
        }
        activity.sortInfos.add(2, sortInfo);
        // Picking a scene always resets the price back to its first entry, both in the tab title
        // and in priceId.
        activity.sortInfos.remove(3);
        sortInfo = new SortInfo();
        sortInfo.setTitle("价格");
        activity.sortInfos.add(3, sortInfo);
        activity.sortAdapter.notifyDataSetChanged();
        activity.priceFilter.selectIndex(0);
        activity.priceId = "0";
        activity.stopLoadingMore();
        activity.listView.setPullLoadEnable(false);
        // keyValue equals the sceneId just stored; people and age keep their earlier picks.
        ApiHelper.loadGoodsList(activity, activity.peopleId, activity.ageId, keyValue, "0", activity.pageNum, activity.giftCallback);
        activity.sceneFilter.hide(true);
        activity.sceneFilter.selectIndex(selectedPosition);
    }
}
