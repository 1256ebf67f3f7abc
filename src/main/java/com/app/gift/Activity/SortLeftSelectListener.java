/*
 * Reacts to a people pick on GiftScreenActivity's filter bar. It hides the people panel, stores
 * the people id and title, resets all four tab titles and sets pageNum to 1. It then posts a
 * SortRefreshRunnable, which resets the other filters and sends the request.
 */
package com.app.gift.Activity;

import com.app.gift.Entity.SortInfo;
import com.app.gift.index.OnGroupSelectedListener;
import com.app.gift.util.LogUtil;

class SortLeftSelectListener implements OnGroupSelectedListener {
    final GiftScreenActivity activity;

    SortLeftSelectListener(GiftScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupSelected(String peopleId, String title, int selectedPosition, int leftPosition) {
        LogUtil.logInfo(activity.TAG, "leftPosition:" + leftPosition + "----title:" + title);
        SortInfo sortInfo;
        LogUtil.logInfo(activity.TAG, "");
        activity.showProgressBar(true);
        activity.peopleFilter.hide(true);
        activity.peopleId = peopleId;
        activity.people = title;
        activity.pageNum = 1;
        // Slot 0 is the people tab; the choice 全部 is shown as the generic 对象 label, and any other
        // title is shown as is.
        activity.sortInfos.remove(0);
        sortInfo = new SortInfo();
        if (title.equals("全部")) {
            sortInfo.setTitle("对象");
        } else {
            sortInfo.setTitle(title);
        }
        activity.sortInfos.add(0, sortInfo);
        // Age, scene and price tabs go back to their generic labels, since a new people choice
        // clears those filters.
        activity.sortInfos.remove(1);
        sortInfo = new SortInfo();
        sortInfo.setTitle("年龄");
        activity.sortInfos.add(1, sortInfo);
        activity.sortInfos.remove(2);
        sortInfo = new SortInfo();
        sortInfo.setTitle("场合");
        activity.sortInfos.add(2, sortInfo);
        activity.sortInfos.remove(3);
        sortInfo = new SortInfo();
        sortInfo.setTitle("价格");
        activity.sortInfos.add(3, sortInfo);
        activity.sortAdapter.notifyDataSetChanged();
        // The filter reset and goods request run 10 ms later on the activity's handler, after the
        // tab bar has been updated above.
        activity.handler.postDelayed(new SortRefreshRunnable(this, leftPosition, selectedPosition, peopleId), 10);
    }
}
