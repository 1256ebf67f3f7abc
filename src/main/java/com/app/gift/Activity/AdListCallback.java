/*
 * Handles the reply to an ad list request for AdActivity by parsing the body into IndexSortData
 * and writing the results straight into the activity's loadMode, items, adapter and list view. On
 * status 100, page 1 replaces the list with a fresh SortListAdapter, while later pages are
 * appended to the existing items. An empty body, a null parse or another status toasts and ends
 * refresh, load-more and the progress bar. A network failure shows the no-connection view and
 * makes a NoWifiRetryListener wrapping this callback the reload button's handler.
 */
package com.app.gift.Activity;

import android.text.TextUtils;

import com.app.gift.Entity.IndexSortData;
import com.app.gift.R;
import com.app.gift.adapter.SortListAdapter;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

import java.util.List;

class AdListCallback implements LoadServiceCallback {
    final AdActivity activity;

    AdListCallback(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String res) {
        LogUtil.logInfo(activity.TAG, "AdActivity statusCode:" + statusCode + "-------response:" + res);
        if (TextUtils.isEmpty(res)) {
            ToastUtil.showToast(R.string.common_info_not_complete);
            // An empty or unparsable response ends load-more, a refresh and the progress bar, so
            // the list is not left stuck loading.
            activity.finishLoadMore();
            activity.finishRefresh();
            activity.showProgressBar(false);
        } else {
            IndexSortData sortData = JsonUtil.fromJson(IndexSortData.class, res);
            // A null parse result takes the same cleanup as an empty body and returns before the
            // status switch.
            if (sortData == null) {
                activity.finishLoadMore();
                activity.finishRefresh();
                activity.showProgressBar(false);
                return;
            }
            switch (sortData.getStatus()) {
            case 100:
                // loadMode takes the server's nextpage value on every successful page, so the
                // activity can tell from it whether more pages exist.
                activity.loadMode = sortData.getData().getNextpage();
                // Page 1 builds a new adapter over the server's list, so any items appended from
                // earlier pages are dropped along with the old adapter.
                if (activity.page == 1) {
                    activity.items = sortData.getData().getList();
                    activity.adapter = new SortListAdapter(activity, activity.items);
                    activity.listView.setAdapter(activity.adapter);
                    // An empty first page still gets its empty adapter set, so the list view shows
                    // nothing rather than the previous results, and a toast explains why.
                    if (activity.items.size() == 0) {
                        ToastUtil.showToast(R.string.msg_no_data);
                    }
                    activity.showProgressBar(false);
                    activity.finishRefresh();

                } else {
                    // A later page is appended only while the adapter reports a load-more in
                    // progress and no refresh is running; otherwise the page is discarded and
                    // finishLoadMore is not called.
                    if (activity.adapter.isLoadingMore() && !activity.refreshing) {
                        List<IndexSortData.DataEntity.ListEntity> list = sortData.getData().getList();
                        activity.items.addAll(list);
                        activity.adapter.notifyDataSetChanged();
                        activity.finishLoadMore();
                    }
                }
                break;
            default:
                // Any status other than 100 shows the server's own msg text and ends every loading
                // state.
                ToastUtil.showToast(sortData.getMsg());
                activity.showProgressBar(false);
                activity.finishLoadMore();
                activity.finishRefresh();
                break;
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil.logInfo(activity.TAG, "AdActivity error:" + error + "----response:" + content);
        activity.showProgressBar(false);
        activity.showNoWifi(true);
        ToastUtil.showToast(R.string.common_error);
        // The reload button gets a NoWifiRetryListener built around this callback, so its result
        // comes back through these same methods.
        activity.setOnBtnReloadClickListener(new NoWifiRetryListener(this));
    }
}
