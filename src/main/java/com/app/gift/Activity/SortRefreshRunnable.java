/*
 * Second half of a people pick, run from the activity's handler. It moves the age filter to the
 * picked group and item, reloads scenes for it and resets the price to its first entry. It then
 * zeroes the age, price and scene ids and requests page 1 for the picked people id.
 */
package com.app.gift.Activity;

import com.app.gift.helper.ApiHelper;

class SortRefreshRunnable implements Runnable {
    final SortLeftSelectListener owner;
    /**
     * These three values are captured when the listener posts this runnable, so they hold the pick
     * that triggered it.
     */
    final int leftPosition;
    final int selectedPosition;
    final String peopleId;

    SortRefreshRunnable(SortLeftSelectListener owner, int leftPosition, int selectedPosition, String peopleId) {
        this.owner = owner;
        this.leftPosition = leftPosition;
        this.selectedPosition = selectedPosition;
        this.peopleId = peopleId;
    }

    @Override
    public void run() {
        owner.activity.ageFilter.selectGroupItem(leftPosition, selectedPosition);
        owner.activity.sceneFilter.loadScenes(leftPosition, selectedPosition);
        owner.activity.priceFilter.selectIndex(0);
        owner.activity.ageId = "0";
        owner.activity.priceId = "0";
        owner.activity.sceneId = "0";
        owner.activity.stopLoadingMore();
        owner.activity.listView.setPullLoadEnable(false);
        // pageNum is read when the runnable runs; SortLeftSelectListener set it to 1 before
        // posting.
        ApiHelper.loadGoodsList(owner.activity, peopleId, "0", "0", "0", owner.activity.pageNum, owner.activity.giftCallback);
    }
}
