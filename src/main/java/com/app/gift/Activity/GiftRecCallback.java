/*
 * Handles goods list replies for GiftScreenActivity, the request every Sort*Select listener and
 * SortRefreshRunnable send as giftCallback. On status 100, page 1 replaces giftList with a new
 * GiftListAdapter, while later pages are appended only while a load-more is active.
 * filterContainer is hidden on each successful reply and shown again only when page 1 comes back
 * empty. Empty, unparsable, failed and non-100 replies hide the progress bar and stop load-more.
 */
package com.app.gift.Activity;

import android.text.TextUtils;
import android.view.View;

import com.app.gift.Entity.GiftRecData;
import com.app.gift.R;
import com.app.gift.adapter.GiftListAdapter;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

import java.util.List;

class GiftRecCallback implements LoadServiceCallback {
    final GiftScreenActivity activity;

    GiftRecCallback(GiftScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String result) {
        LogUtil.logInfo(activity.TAG, "statusCode:" + statusCode + "-------response:" + result);
        if (TextUtils.isEmpty(result)) {
            ToastUtil.showToast(R.string.common_info_not_complete);
            activity.stopLoadingMore();
            activity.showProgressBar(false);
        } else {
            // A null parse result is handled like an empty body: loading stops and the status
            // switch is skipped.
            GiftRecData giftRecData = JsonUtil.fromJson(GiftRecData.class, result);
            if (giftRecData == null) {
                activity.stopLoadingMore();
                activity.showProgressBar(false);
                return;
            }
            switch (giftRecData.getStatus()) {
            case 100:
                activity.filterContainer.setVisibility(View.INVISIBLE);
                // nextPage stores the server's nextpage value from every successful page.
                activity.nextPage = giftRecData.getData().getNextpage();
                LogUtil.logInfo(activity.TAG, "nextPage:" + activity.nextPage);
                // The filter listeners set pageNum to 1 before requesting, so each filter change
                // lands here and replaces the list instead of appending.
                if (activity.pageNum == 1) {
                    activity.giftList = giftRecData.getData().getList();
                    LogUtil.logInfo(activity.TAG, "listsize" + activity.giftList.size());
                    // The adapter is only rebuilt for a non-empty first page; an empty one leaves
                    // the previous adapter on the list view and shows filterContainer instead.
                    if (activity.giftList.size() > 0) {
                        activity.giftAdapter = new GiftListAdapter(activity, activity.giftList);
                        activity.listView.setAdapter(activity.giftAdapter);
                        activity.listView.refreshDefaultValue();
                    } else {
                        activity.filterContainer.setVisibility(View.VISIBLE);
                    }
                    activity.showProgressBar(false);
                    activity.stopLoadingMore();
                } else {
                    // When the busy flag is off, the page is dropped and stopLoadingMore is not
                    // called here.
                    if (activity.giftAdapter.isLoadingMore()) {
                        List<GiftRecData.DataEntity.ListEntity> list = giftRecData.getData().getList();
                        activity.giftList.addAll(list);
                        activity.giftAdapter.notifyDataSetChanged();
                        activity.stopLoadingMore();
                    }
                }
                break;
            default:
                ToastUtil.showToast(giftRecData.getMsg());
                // A non-100 status hides the progress bar and ends a load-more.
                activity.showProgressBar(false);
                activity.stopLoadingMore();
                break;
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Unlike the ad list callback, a failure here only toasts and ends loading; no retry view
        // is set up.
        ToastUtil.showToast(R.string.common_error);
        activity.stopLoadingMore();
        activity.showProgressBar(false);
        LogUtil.logInfo(activity.TAG, "error:" + error + "-------response:" + content);
    }
}
