/*
 * Shows a pull-to-refresh list for the id in the intent's "id" extra, titled by its "title" extra,
 * and opens the tapped row's go_url in StrategyDetailActivity. Every request goes through
 * ApiHelper.loadRaiders with the same responseCallback: the first load, a refresh and the next
 * page. The page field tells them apart: loadData and onRefresh reset it to 1, and onLoadMore
 * advances it. The refreshing flag and the adapter's loading-more flag keep a refresh and a page
 * load from overlapping.
 */
package com.app.gift.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.app.gift.R;
import com.app.gift.Entity.IndexSortData.DataEntity.ListEntity;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.Widget.PullRefreshListView.IXListViewListener;
import com.app.gift.adapter.SortListAdapter;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.LogUtil;

import java.util.List;

public class AdActivity extends BaseActivity implements AdapterView.OnItemClickListener, IXListViewListener {
    PullRefreshListView listView;
    SortListAdapter adapter;
    List<ListEntity> items;

    /**
     * While this is zero, onLoadMore only switches the pull-load footer on or off and never
     * fetches the next page.
     */
    int loadMode = 0;
    int page;
    boolean refreshing = false;
    private String adId;

    private void initListView() {
        listView = (PullRefreshListView) findViewById(R.id.lv_list);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        listView.setPullRefreshEnable(true);
        setPRListViewAutoLoadMore(listView, 3);
    }

    final void loadData() {
        showProgressBar(true);
        page = 1;
        ApiHelper.loadRaiders(this, adId, page, responseCallback);
    }

    /**
     * Created with this activity when the instance is constructed, so it already exists when
     * initUI calls loadData.
     */
    private LoadServiceCallback responseCallback = new AdListCallback(this);

    /**
     * Does nothing until an adapter exists, so an early call leaves the refreshing flag and the
     * list header as they are.
     */
    final void finishRefresh() {
        if (adapter != null) {
            refreshing = false;
            listView.stopRefresh();
        }
    }

    final void finishLoadMore() {
        if (adapter != null && listView != null) {
            adapter.setLoadingMore(false);
            listView.stopLoadMore();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initUI() {
        adId = getIntent().getStringExtra("id");
        setNavTitle(getIntent().getStringExtra("title"));
        initListView();
        loadData();
    }

    @Override
    protected boolean isBtnBackVisible() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // Adapter positions count header views, so the header count is subtracted before indexing
        // items: with one header, position 1 maps to items[0].
        int headerViewCount = listView.getHeaderViewsCount();
        String url = items.get(index - headerViewCount).getGo_url();
        LogUtil.logInfo(TAG, "go_url:" + url);
        StrategyDetailActivity.startWithUrl(this,
                "", url);
    }

    @Override
    public void onLoadMore() {
        // Skipped while a page load or a refresh is in flight, so two requests never race on page.
        if (adapter.isLoadingMore() || refreshing)
            return;
        // Example: with loadMode 0 and five items the footer is enabled; with two items it is
        // disabled. Either way no request is made.
        if (loadMode == 0 && items.size() >= 3)
            listView.setPullLoadEnable(true);
        else if (loadMode == 0)
            listView.setPullLoadEnable(false);
        else {
            page++;
            adapter.setLoadingMore(true);
            ApiHelper.loadRaiders(this, adId, page, responseCallback);
        }
    }

    @Override
    public void onRefresh() {
        if (refreshing)
            return;
        page = 1;
        refreshing = true;
        ApiHelper.loadRaiders(this, adId, page, responseCallback);
    }

}
