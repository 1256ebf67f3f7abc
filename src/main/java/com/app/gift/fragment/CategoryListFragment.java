/*
 * Shows a paged list for one category, identified by the index and id arguments that PageFactory
 * puts in its Bundle. Loading starts from an EventBus CodeHolder event, from pull-to-refresh or
 * from near-end scrolling. Every request goes through ApiHelper.loadRaiders with one shared
 * CategoryListCallback, which fills items, adapter and nextPage. pageNum, refreshing and the
 * adapter's load-more flag together keep a refresh and a load-more from running at once, and
 * tapping a row opens its go_url in StrategyDetailActivity.
 */
package com.app.gift.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.gift.Activity.StrategyDetailActivity;
import com.app.gift.Entity.IndexSortData.DataEntity.ListEntity;
import com.app.gift.R;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.adapter.SortListAdapter;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.FragmentStatusHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.model.CodeHolder;
import com.app.gift.settings.StoragePaths;
import com.app.gift.util.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public class CategoryListFragment extends BaseFragment implements AdapterView.OnItemClickListener, PullRefreshListView.IXListViewListener {

    int nextPage = 0; //0表示没有加载更多的数据
    int pageNum;

    PullRefreshListView listView;
    List<ListEntity> items;
    SortListAdapter adapter;
    /**
     * True from onRefresh until stopRefreshing; while it is true, onLoadMore does nothing and
     * load-more replies are dropped.
     */
    boolean refreshing = false;

    /**
     * 是哪个分类的值
     */
    int categoryIndex;
    private String categoryId;

    @Override
    protected int getLayoutId() {
        return R.layout.list_base;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        // Reads the index and id that PageFactory.createPage put in the arguments.
        categoryIndex = getArguments().getInt("index");
        categoryId = getArguments().getString("id");
        // A recreated view finds the fragment registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initListView(contentView);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Subscribe
    public void onEvent(CodeHolder event) {
        // An event value of 0 never triggers a load here.
        if (event.getValue() == 0) {
            return;
        }
        //当前页及相邻页未加载过时才加载
        if (categoryIndex == event.getValue() + 1
                || categoryIndex == event.getValue() - 1
                || categoryIndex == event.getValue()) {
            // Example: value 3 reaches the fragments with index 2, 3 and 4, and each of them loads
            // only if FragmentStatusHelper has not marked it loaded.
            if (!FragmentStatusHelper.getInstance(StoragePaths.retryCount).isLoaded(categoryIndex)) {
                loadFirstPage();
            }
        }
    }

    private void initListView(View contentView) {
        listView = (PullRefreshListView) contentView.findViewById(R.id.listview);
        // Pull-to-load starts off; onLoadMore turns it on or off once nextPage shows there is no
        // further page.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        listView.setPullRefreshEnable(true);
        // Near-end scrolling triggers load-more once the last visible row is within 3 of the end.
        setupLoadMore(listView, 3);
    }

    final void loadFirstPage() {
        setLoading(true);
        // Shows the loading overlay and asks for page 1; the reply replaces items and the adapter.
        pageNum = 1;
        ApiHelper.loadRaiders(getActivity(), categoryId, pageNum, callback);
    }

    /**
     * One callback instance serves all requests and is created with the fragment.
     */
    private LoadServiceCallback callback=new CategoryListCallback(this);

    /**
     * Ends a load-more cycle; the adapter's load-more flag blocks further load-more requests until
     * then.
     */
    final void stopLoadingMore() {
        if (adapter != null && listView != null) {
            adapter.setLoadingMore(false);
            listView.stopLoadMore();
        }
    }

    /**
     * Does nothing until an adapter exists; after that it clears the refreshing flag, ends the
     * pull-refresh and hides the error overlay.
     */
    final void stopRefreshing() {
        if (adapter != null) {
            refreshing = false;
            listView.stopRefresh();
            hideError(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count the list's header views, so with one header, position 1 maps to
        // items[0].
        int headerCount=listView.getHeaderViewsCount();//头部header数
        String go_url = items.get(position-headerCount).getGo_url();
        LogUtil.logInfo(tag, "go_url:"+go_url);
        StrategyDetailActivity.startWithUrl(getActivity(), "",go_url);
    }



    @Override
    public void onLoadMore() {
        // Ignored while a page is loading or a refresh is running.
        if (adapter.isLoadingMore() || refreshing) {
            return;
        }
        // nextPage 0 means there is no further page: with at least 3 items pull-load is enabled,
        // with fewer it is disabled, and no request is sent.
        if (nextPage == 0 && items.size() >= 3) {
            listView.setPullLoadEnable(true);
        } else if (nextPage == 0) {
            listView.setPullLoadEnable(false);
        } else {
            // The page number is counted locally; nextPage only decides whether to ask, e.g. after
            // page 1 with a nonzero nextPage, page 2 is requested.
            pageNum++;
            // Set before the request; the callback appends the page only while the flag is on.
            adapter.setLoadingMore(true);
            LogUtil.logInfo(tag, "\u5f53\u524d\u9875\u6570----------:" + pageNum + "nextpage:" + nextPage);
            ApiHelper.loadRaiders(getActivity(), categoryId, pageNum, callback);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1; the callback sees pageNum 1 and replaces the list.
        if (refreshing) return;
        pageNum = 1;
        refreshing = true;
        ApiHelper.loadRaiders(getActivity(), categoryId, pageNum, callback);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
