/*
 * Shows strategy search results in a PullRefreshListView, loading pages through
 * ApiHelper.searchGoods with one shared SearchStrategyCallback that fills strategies and adapter
 * and reports nextPage. Page 1 is requested for each new keyword and on pull-to-refresh. Later
 * pages come from near-end scrolling, guarded by the adapter's load-more flag. Tapping a row opens
 * that strategy's detail with its title, go_url and id.
 */
package com.app.gift.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.gift.Activity.StrategyDetailActivity;
import com.app.gift.Entity.SearchStrategyData.DataEntity.ListEntity;
import com.app.gift.R;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.adapter.SearchStrategyAdapter;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.model.SearchEvent;
import com.app.gift.util.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * Strategy search results; a search runs only when a SearchEvent for tab 1 brings a new
 * keyword.
 */
public class SearchStrategyFragment extends BaseFragment implements AdapterView.OnItemClickListener, PullRefreshListView.IXListViewListener {

    PullRefreshListView listView;
    /**
     * Set by the callback from the first page; null until then.
     */
    List<ListEntity> strategies;
    SearchStrategyAdapter adapter;
    private String keyword = "";//传入的关键词
    int pageNum;
    int nextPage;

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        // Subscribes onEvent until onDestroy.
        EventBus.getDefault().register(this);
        listView = (PullRefreshListView) contentView.findViewById(R.id.search_strategy);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        listView.setPullRefreshEnable(true);
        // Load-more starts once the last visible row is within 3 of the end.
        setupLoadMore(listView, 3);
        // The loading overlay shows from view creation until onEvent handles the first new
        // keyword.
        setLoading(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_search_strategy;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include header views; with one header, position 1 maps to strategies[0].
        String go_url = strategies.get(position - listView.getHeaderViewsCount()).getGo_url();
        String title = strategies.get(position - listView.getHeaderViewsCount()).getTitle();
        String strategyId = strategies.get(position - listView.getHeaderViewsCount()).getId();
        StrategyDetailActivity.start(getActivity(), title, go_url, strategyId);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cleared so that a later event with the same keyword reloads, since PageFactory returns
        // this same instance.
        keyword = "";
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(SearchEvent event) {
        // Tab 1 is the strategy search; tab 0 belongs to SearchGiftFragment.
        if (event.getTabIndex() == 1) {
            String key = event.getKeyword();
            // Only the keyword is compared; order plays no part in this search.
            if (keyword.equals(key)) {
                LogUtil.logInfo(tag, "\u5173\u952e\u8bcd\u672a\u6539\u53d8,\u4e0d\u8fdb\u884c\u653b\u7565\u6570\u636e\u91cd\u7f6e");
            } else {
                keyword = key;
                loadFirstPage();
                LogUtil.logInfo(tag, "\u5f00\u59cb\u52a0\u8f7d\u653b\u7565\u6570\u636e");
                // The overlay is hidden right after the request is sent, not when the reply
                // arrives.
                setLoading(false);
                hideError(false);
            }
        }
    }

    /**
     * Starts a first-page search for the current keyword.
     */
    private void loadFirstPage() {
        pageNum = 1;
        // Hides any earlier empty-list message before the new search.
        hideError(false);
        ApiHelper.searchGoods(getActivity(), keyword, pageNum, callback);

    }

    private LoadServiceCallback callback=new SearchStrategyCallback(this);

    final void stopLoadingMore() {
        if (adapter != null && listView != null) {
            adapter.setLoadingMore(false);
            listView.stopLoadMore();
        }
    }

    @Override
    public void onLoadMore() {
        // Skips while a load-more is pending; the callback clears the flag.
        if (adapter.isLoadingMore()) {
            return;
        }
        adapter.setLoadingMore(true);
        pageNum++;
        LogUtil.logInfo(tag, "\u5f53\u524d\u9875\u6570:" + pageNum);
        // With nextPage 0 and at least 4 strategies, pull-load is enabled and no request is sent;
        // in every other case the page at pageNum is requested.
        if (nextPage == 0 && strategies.size() >= 4) {
            listView.setPullLoadEnable(true);
        } else {
            ApiHelper.searchGoods(getActivity(), keyword, pageNum, callback);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 without the loading overlay; the callback replaces strategies
        // and the adapter and stops the refresh.
        pageNum = 1;
        hideError(false);
        ApiHelper.searchGoods(getActivity(), keyword, pageNum, callback);
    }
}
