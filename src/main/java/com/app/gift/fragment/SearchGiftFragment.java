/*
 * Shows gift search results, driven by SearchEvent posts for tab 0 that carry a keyword and an
 * order. A new keyword or order restarts at page 1 through ApiHelper.searchGoodsSorted.
 * Pull-to-refresh, near-end scrolling and the retry button all reuse one shared
 * SearchGiftCallback, which fills items and adapter and reports nextPage. keyword and order hold
 * the last search so that repeated events with the same values do not reload, and onDestroy clears
 * them.
 */
package com.app.gift.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.gift.Entity.SearchData.DataEntity.ListEntity;
import com.app.gift.R;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.adapter.SearchGridAdapter;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.model.SearchEvent;
import com.app.gift.util.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索礼物界面的显示
 */
public class SearchGiftFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        PullRefreshListView.IXListViewListener {

    PullRefreshListView listView;

    /**
     * Starts empty; the first page reply replaces it with the server's list.
     */
    List<ListEntity> items = new ArrayList<ListEntity>();
    SearchGridAdapter adapter;
    private String keyword = "";
    private String order = "";
    private boolean loading=false;
    int nextPage;
    int pageNum;

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        LogUtil.logInfo(tag, "\u521b\u5efa----------");
        // Subscribes onEvent to SearchEvent posts until onDestroy.
        EventBus.getDefault().register(this);
        initListView(contentView);

    }

    private void initListView(View contentView) {
        listView = (PullRefreshListView) contentView.findViewById(R.id.search_gift);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        listView.setPullRefreshEnable(true);
        // Threshold 1: load-more starts once the last row is visible.
        setupLoadMore(listView,1);
        // The retry button calls this fragment's onClick.
        setRetryListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_basic;
    }

    @Override
    public void onClick(View v) {//点击重新加载按钮后
        showNetworkError(false);
        setLoading(true);
        hideError(false);
        // Repeats the request at the current pageNum with the current keyword and order.
        ApiHelper.searchGoodsSorted(getActivity(), keyword, pageNum, order, callback);//重新加载数据
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Clearing the last search means a later event with the same keyword and order counts as
        // new and reloads, since PageFactory hands back this same instance.
        keyword="";
        order="";
        LogUtil.logInfo(tag,"onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logInfo(tag,"onResume");
    }

    @Subscribe
    public void onEvent(SearchEvent event) {
        // Tab 0 is the gift search; tab 1 is handled by SearchStrategyFragment.
        if(event.getTabIndex()==0) {
            String key = event.getKeyword();
            String orderby=event.getOrder();
            LogUtil.logInfo(tag,"keyword:"+key+"order:"+orderby);
            // Both keyword and order must match for the event to be skipped; e.g. the same keyword
            // with a different order restarts at page 1.
            if (keyword.equals(key)&&this.order.equals(orderby)) {
                LogUtil.logInfo(tag, "\u5173\u952e\u8bcd\u548c\u6392\u5e8f\u672a\u6539\u53d8,\u4e0d\u8fdb\u884c\u6570\u636e\u91cd\u7f6e");
            } else {
                keyword = key;
                order=orderby;
                // Shows the loading overlay and hides any error before asking for page 1.
                setLoading(true);
                hideError(false);
                pageNum = 1;
                ApiHelper.searchGoodsSorted(getActivity(), keyword, pageNum,order, callback);
                LogUtil.logInfo(tag, "\u5f00\u59cb\u52a0\u8f7d\u793c\u7269\u6570\u636e");
            }
        }
    }

    /**
     * Ends a load-more cycle by clearing the load-more flag, which reopens onLoadMore.
     */
    final void stopLoadingMore() {
        if (adapter != null && listView != null) {
            adapter.setLoadingMore(false);
            listView.stopLoadMore();
        }
    }

    private LoadServiceCallback callback=new SearchGiftCallback(this);

    @Override
    public void onLoadMore() {
        // Allows one load-more at a time; the flag set below is cleared by stopLoadingMore when a
        // page arrives or the request fails.
        if (adapter.isLoadingMore()) {
            return;
        }
        adapter.setLoadingMore(true);
        // pageNum goes up even when nextPage is 0 and nothing is sent, and the load-more flag stays on in
        // that case.
        pageNum++;
        LogUtil.logInfo(tag, "\u5f53\u524d\u9875\u6570:" + pageNum);
        // nextPage 0 means the server reported no further page, so pull-load is enabled instead of
        // sending a request.
        if (nextPage == 0) {
            listView.setPullLoadEnable(true);
        } else {
            hideError(false);
            ApiHelper.searchGoodsSorted(getActivity(), keyword, pageNum,order, callback);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh repeats page 1 without the loading overlay, and the callback replaces the list.
        pageNum = 1;
        ApiHelper.searchGoodsSorted(getActivity(), keyword, pageNum,order, callback);
    }
}
