/*
 * Shows the index list with a header view in a pull-to-refresh list. initViews builds the list and
 * header, starts loading page 1, then attaches the refresh, load-more and click listeners. Every
 * request goes through ApiHelper.loadIndex with one shared ChoiceCallback, which fills this
 * fragment's fields. currentPage, nextPage, itemList, isRefreshing and the adapter's load-more
 * flag are the state they share, and that flag also marks a refresh as busy. A static flag picks
 * between a server request and the copy cached in the database.
 */
package com.app.gift.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.app.gift.R;
import com.app.gift.Activity.StrategyDetailActivity;
import com.app.gift.Entity.IndexAllData;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.adapter.StartTimeListAdapter;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.index.IndexHeaderView;
import com.app.gift.settings.StoragePaths;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

import java.util.List;

/**
 * 首页--精选板块
 *
 */
public class ChoiceFragment extends BaseFragment implements PullRefreshListView.IXListViewListener,AdapterView.OnItemClickListener{
    
    PullRefreshListView listView;
    StartTimeListAdapter adapter;
    IndexHeaderView headerView;
    
    /**
     * Page last asked for; 1 tells the callback to replace the list and header instead of
     * appending.
     */
    int currentPage;
    /**
     * Next page as reported by the server; 0 means there is no further page.
     */
    int nextPage;
    
    List<IndexAllData.DataEntity.ListEntity> itemList;
    /**
     * Set by onRefresh and cleared by the callback; while it is set, onLoadMore does nothing.
     */
    boolean isRefreshing = false;
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choice;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        LogUtil.logInfo(tag, "iniUI--ChoiceFragment");
        initListView(view);
        loadFirstPage();
        initListListeners();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 初始化PullRefreshListView
     */
    private void initListView(View view){
        listView = (PullRefreshListView) view.findViewById(R.id.listView);
        headerView = new IndexHeaderView(getActivity());
        // The header takes the first list positions, so onItemClick subtracts getHeaderViewsCount
        // to reach itemList.
        listView.addHeaderView(headerView.getRootView());
    }   
    
    private void initListListeners(){
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        // Called after loadFirstPage, so the first request may already be running when the
        // listeners are attached.
        setupLoadMore(listView, 3);
    }
    
    private void loadFirstPage(){
        setLoading(true);
        setLoadingBackground(getActivity().getResources().getColor(R.color.color_f5f5f5));
        currentPage = 1;
        // When this flag is true the page is requested from the server; otherwise the cached index
        // is shown.
        boolean isNetworkReachable = StoragePaths.logEnabled;
        if(isNetworkReachable){
            ApiHelper.loadIndex(getActivity(), currentPage, requestCallback);
        }else{
            ToastUtil.showToast(R.string.d_items);
            showCachedIndex();
        }
    }
    
    /**
     * Field initializers run at construction, before initViews, so the callback exists when
     * loadFirstPage first uses it.
     */
    LoadServiceCallback requestCallback = new ChoiceCallback(this);
    
    private void showCachedIndex(){
    	LogUtil.logInfo(tag, "ChoiceFragment使用了缓存");
    	ToastUtil.showToast(R.string.d_items);
		IndexAllData idata = DatabaseHelper.getInstance(getActivity()).getIndexData();
		// No cache: the error view gets ChoiceRetryListener, which requests page 1 from the
		// server.
		if(idata==null){
			setLoading(false);
			showNetworkError(true);
			setRetryListener(new ChoiceRetryListener(this));
			return;
		}else{
			switch (idata.getStatus()) {
			case 100:
				nextPage = idata.getData().getNextpage();
				if(currentPage == 1){
					
					headerView.setData(idata);
					//保存数据到数据库
                	com.google.gson.Gson g = new com.google.gson.Gson();
    				String json = g.toJson(idata);
    				DatabaseHelper.getInstance(getActivity()).saveJson("index",json);
					IndexAllData.DataEntity data = idata.getData();
                    itemList = data.getList();
                    if(itemList.size()>0){
                        // The adapter gets the main time value from the data next to the list.
                        adapter = new StartTimeListAdapter(getActivity(), itemList,listView,idata.getData().getMaintime());
                        listView.setAdapter(adapter);
                        setLoading(false);
                        setLoadingBackground(getActivity().getResources().getColor(R.color.bg_white));
                        listView.stopRefresh();
                    }else{
                        showErrorText("您当前没有收藏礼物信息");
                    }
				}else{
					// Appending only happens while the load-more flag is set.
					if(adapter.isLoadingMore()){
						List<IndexAllData.DataEntity.ListEntity> list = idata.getData().getList();
						itemList.addAll(list);
						adapter.notifyDataSetChanged();
						stopLoadingMore();
					}
				}
				
				
				break;
			default:
				ToastUtil.showToast(idata.getMsg());
				setLoading(false);
				break;
			}

		}
    	
    }
    
    
    /**
     * 当用户下拉刷新的时候执行
     */
    final void stopRefreshing(){
        // Acts only while the load-more flag is set, as onRefresh sets it; it then clears the flag
        // and closes the refresh header. With the flag clear it does nothing.
        if(adapter!=null&&adapter.isLoadingMore()){
            adapter.setLoadingMore(false);
            listView.stopRefresh();
        }
    }
    
    /**
     * 当用户上拉加载的时候执行
     */
    final void stopLoadingMore(){
        // Clears the flag whenever the adapter and list exist, so it also ends a refresh's busy
        // state.
        if(adapter!=null&&listView!=null){
            adapter.setLoadingMore(false);
            listView.stopLoadMore();
        }
    }

    @Override
    public void onRefresh() { //下拉刷新
        // The load-more flag stops a second refresh while any request is in flight.
        if(adapter != null && listView != null && !adapter.isLoadingMore()){
            adapter.setLoadingMore(true);
            isRefreshing = true;
            // Page 1 makes the callback replace the list and header rather than append.
            currentPage = 1;
            listView.setPullLoadEnable(false);
            LogUtil.logInfo(tag, "onRefresh");
            ApiHelper.loadIndex(getActivity(), currentPage, requestCallback);
        }
    }

    @Override
    public void onLoadMore() { //上拉加载
        // Needs an adapter, which exists only after a non-empty first page; skipped while a load
        // or a refresh is running.
        if(!adapter.isLoadingMore()&&!isRefreshing){
            adapter.setLoadingMore(true);
            currentPage++;
            LogUtil.logInfo(tag, "当前页数:"+currentPage);
            // nextPage 0 from the last response means no further page: the footer shows the
            // no-more text and the flag is cleared without a request, while currentPage keeps its
            // new value.
            if(nextPage == 0){
                listView.setPullLoadEnable(true);
                listView.setFootNoMoreText("暂无更多内容", null ,true);
                adapter.setLoadingMore(false);
            }else{
                ApiHelper.loadIndex(getActivity(), currentPage, requestCallback);
            }
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
    	// The list's header and footer rows are no articles.
    	if (position < listView.getHeaderViewsCount() || position - listView.getHeaderViewsCount() >= itemList.size()) {
    		return;
    	}
    	((ImageView) view.findViewById(R.id.new_flag))
				.setVisibility(View.INVISIBLE);
		DatabaseHelper
		.getInstance(getActivity())
		.updateTabShow(String.valueOf(itemList.get(position-listView.getHeaderViewsCount()).getId()));
		String title = itemList.get(position-listView.getHeaderViewsCount()).getTitle();
		String go_url = itemList.get(position-listView.getHeaderViewsCount()).getGo_url();
		String sharetitle=itemList.get(position-listView.getHeaderViewsCount()).getId();
		// The item's id goes in as the third argument, the share title.
		StrategyDetailActivity.start(getActivity(), title,go_url,sharetitle);
	}

    @Override
    public void onDestroyView() {
        LogUtil.logInfo(tag, "choiceFragment onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LogUtil.logInfo(tag, "choiceFragment onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logInfo(tag, "choiceFragment onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logInfo(tag, "choiceFragment onResume");
    }
    
}
