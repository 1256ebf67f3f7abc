/*
 * Handles replies to the gift search for one SearchGiftFragment, writing its items, adapter and
 * nextPage fields directly. A status-100 reply for page 1 replaces the results or shows the
 * empty-search message, and a later page is appended only during load-more. Empty bodies,
 * unparsable JSON and failures hide the loading overlay and end load-more. Other statuses show the
 * server message and hide the loading overlay.
 */
package com.app.gift.fragment;

import android.text.TextUtils;

import com.app.gift.Entity.SearchData;
import com.app.gift.Entity.SearchData.DataEntity.ListEntity;
import com.app.gift.R;
import com.app.gift.adapter.SearchGridAdapter;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

import java.util.List;

class SearchGiftCallback implements LoadServiceCallback {

    final SearchGiftFragment fragment;

    SearchGiftCallback(SearchGiftFragment fragment) {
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
            SearchData searchData = JsonUtil.fromJson(SearchData.class, content);
            if (searchData == null) {
                fragment.stopLoadingMore();
                fragment.setLoading(false);
            } else {
                switch (searchData.getStatus()){
                    case 100:
                        // Updated on every status-100 reply; a value of 0 makes the next
                        // onLoadMore send nothing.
                        fragment.nextPage = searchData.getData().getNextpage();

                        // Page 1 comes from a new search, from a retry at page 1 or from
                        // pull-to-refresh, and a new adapter is built around the returned list.
                        if (fragment.pageNum == 1) {
                            fragment.items = searchData.getData().getList();
                            if (fragment.items.size()>0) {
                                fragment.adapter = new SearchGridAdapter(fragment.getActivity(), fragment.items);
                                fragment.listView.setAdapter(fragment.adapter);
                                fragment.setLoading(false);
                                fragment.listView.stopRefresh();
                            } else {
                                // An empty first page shows the empty-search message with the
                                // error image hidden.
                                fragment.showErrorRes(R.string.empty_search,false);
                                fragment.setLoading(false);
                            }
                        } else {
                            // Appends only while load-more set the load-more flag; other non-first replies
                            // are dropped.
                            if (fragment.adapter.isLoadingMore()) {
                                List<ListEntity> list = searchData.getData().getList();
                                fragment.items.addAll(list);
                                fragment.adapter.notifyDataSetChanged();
                                fragment.stopLoadingMore();
                            }
                        }
                        break;
                    default:
                        // Shows the server's msg text.
                        ToastUtil.showToast(searchData.getMsg());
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
        ToastUtil.showToast(R.string.network_error);
        LogUtil.logInfo(fragment.tag, "\u8bf7\u6c42\u5931\u8d25");
        // Failure also clears the load-more flag so load-more can be tried again.
        fragment.stopLoadingMore();
    }
}
