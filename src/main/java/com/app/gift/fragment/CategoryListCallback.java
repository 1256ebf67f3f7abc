/*
 * Handles replies to the category list request for one CategoryListFragment, reading and writing
 * the fragment's paging fields directly. A status-100 reply either replaces the list when pageNum
 * is 1 or appends it during load-more, and then marks the category as loaded in
 * FragmentStatusHelper so later neighbor events do not fetch it again. Every error path hides the
 * loading overlay and ends load-more; other statuses and network failures also end the refresh. A
 * failure also shows the network error overlay, whose retry button reloads the first page.
 */
package com.app.gift.fragment;

import android.text.TextUtils;

import com.app.gift.Entity.IndexSortData;
import com.app.gift.Entity.IndexSortData.DataEntity.ListEntity;
import com.app.gift.R;
import com.app.gift.adapter.SortListAdapter;
import com.app.gift.helper.FragmentStatusHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.settings.StoragePaths;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

import java.util.List;

class CategoryListCallback implements LoadServiceCallback {

    final CategoryListFragment fragment;

    CategoryListCallback(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        LogUtil.logInfo(fragment.tag, "statusCode:"+statusCode+"-------response:"+content);
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(R.string.server_error);
            fragment.stopLoadingMore();
            fragment.setLoading(false);
        } else {
            // A null result means the body could not be parsed into IndexSortData.
            IndexSortData indexSortData = JsonUtil.fromJson(IndexSortData.class, content);
            if (indexSortData == null) {
                fragment.stopLoadingMore();
                fragment.setLoading(false);
            } else {
                switch (indexSortData.getStatus()) {
                    case 100:
                        //获取下一页的值
                        fragment.nextPage = indexSortData.getData().getNextpage();
                        // pageNum 1 covers both loadFirstPage and pull-to-refresh, so a refresh
                        // replaces the list and the adapter instead of appending.
                        if (fragment.pageNum == 1) {
                            fragment.items = indexSortData.getData().getList();
                            // An empty first page ends a refresh and shows the empty-list message; no
                            // adapter is created.
                            if (fragment.items.size()>0) {
                                fragment.adapter = new SortListAdapter(fragment.getActivity(), fragment.items);
                                fragment.listView.setAdapter(fragment.adapter);
                                fragment.setLoading(false);
                                fragment.stopRefreshing();
                            } else {
                                fragment.stopRefreshing();
                                fragment.showErrorResId(R.string.empty_list);
                                fragment.setLoading(false);
                            }
                        } else {
                            // A later page is kept only if onLoadMore set the load-more flag and
                            // no refresh is running; otherwise the reply is dropped, e.g. a page 2
                            // reply that arrives after a refresh has started.
                            if (fragment.adapter.isLoadingMore() && !fragment.refreshing) {
                                List<ListEntity> list = indexSortData.getData().getList();
                                fragment.items.addAll(list);
                                fragment.adapter.notifyDataSetChanged();
                                fragment.stopLoadingMore();
                            }
                        }
                        // Runs for any status-100 reply, an empty first page included, so onEvent
                        // will not fetch this category again.
                        FragmentStatusHelper.getInstance(StoragePaths.retryCount).setLoaded(fragment.categoryIndex);
                        break;
                    default:
                        // Shows the server's msg text.
                        ToastUtil.showToast(indexSortData.getMsg());
                        fragment.stopLoadingMore();
                        fragment.stopRefreshing();
                        fragment.setLoading(false);
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil.logInfo(fragment.tag, "error:" + error+
                "----response:" + content);
        fragment.setLoading(false);
        fragment.stopLoadingMore();
        fragment.stopRefreshing();
        fragment.showNetworkError(true);
        ToastUtil.showToast(R.string.network_error);
        // Set again on every failure; the listener reloads from page 1.
        fragment.setRetryListener(new RetryClickListener(this));
    }
}
