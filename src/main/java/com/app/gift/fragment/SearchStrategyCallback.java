/*
 * Handles replies to the strategy search for one SearchStrategyFragment, writing its strategies,
 * adapter, pageNum and nextPage fields directly. A status-100 reply for page 1 replaces the
 * results or shows the empty-list message, while a later page is appended only while the adapter's
 * load-more flag is set. Other statuses, unparsable replies and failures hide the loading overlay
 * and end load-more. A failure also ends the pull-refresh and, during load-more, steps pageNum
 * back by one.
 */
package com.app.gift.fragment;

import android.text.TextUtils;

import com.app.gift.Entity.SearchStrategyData;
import com.app.gift.Entity.SearchStrategyData.DataEntity.ListEntity;
import com.app.gift.R;
import com.app.gift.adapter.SearchStrategyAdapter;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

import java.util.List;

class SearchStrategyCallback implements LoadServiceCallback {

    final SearchStrategyFragment fragment;

    SearchStrategyCallback(SearchStrategyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        LogUtil.logInfo(fragment.tag, "statusCode:"+statusCode+"-------response:"+content);
        // An empty body only hides the loading overlay.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(R.string.server_error);
            fragment.setLoading(false);
        } else {
            // A null result means the body did not parse as SearchStrategyData.
            SearchStrategyData strategyData = JsonUtil.fromJson(SearchStrategyData.class, content);
            if (strategyData == null) {
                fragment.stopLoadingMore();
                fragment.setLoading(false);
            } else {
                switch (strategyData.getStatus()){
                    case 100:
                        // Taken from every page, so onLoadMore stops at the last one.
                        fragment.nextPage = strategyData.getData().getNextpage();
                        // pageNum 1 comes from a new keyword or from pull-to-refresh, and a new
                        // adapter is built around the returned list.
                        if (fragment.pageNum == 1) {
                            fragment.strategies = strategyData.getData().getList();
                            if (fragment.strategies.size()>0) {
                                fragment.adapter = new SearchStrategyAdapter(fragment.getActivity(), fragment.strategies);
                                fragment.listView.setAdapter(fragment.adapter);
                                fragment.setLoading(false);
                                fragment.listView.stopRefresh();
                            } else {
                                // The error image stays invisible for an empty result.
                                fragment.showErrorRes(R.string.empty_list,false);
                                fragment.setLoading(false);
                            }
                        } else {
                            // Example: onLoadMore sets pageNum to 2 and sets the flag; the reply's
                            // list is added after the existing strategies and the flag is cleared.
                            if (fragment.adapter.isLoadingMore()) {
                                List<ListEntity> list = strategyData.getData().getList();
                                fragment.strategies.addAll(list);
                                fragment.adapter.notifyDataSetChanged();
                                fragment.stopLoadingMore();
                            }
                        }
                        break;
                    default:
                        ToastUtil.showToast(strategyData.getMsg());
                        fragment.setLoading(false);
                        fragment.stopLoadingMore();
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil.logInfo(fragment.tag, "error:" + error + "response:" + content );
        ToastUtil.showToast(R.string.network_tips);
        fragment.setLoading(false);
        // A failed load-more asks for the same page next time.
        if (fragment.adapter != null && fragment.adapter.isLoadingMore()) {
            fragment.pageNum--;
        }
        fragment.stopLoadingMore();
        // Ends any pull-refresh; listView exists once initViews has run.
        fragment.listView.stopRefresh();
    }
}
