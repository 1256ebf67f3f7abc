/*
 * Lists collected strategies, collect type "2", with pull refresh and load-more. Page 1 is loaded
 * in initViews and on each onResume, and StrategyCollectCallback fills the list fields.
 * isRefreshing guards refresh and the adapter's load-more flag guards load-more. Unlike the gift
 * list, loadFirstPage shows no loading state, and onLoadMore steps currentPage only when it sends
 * a request.
 */
package com.app.gift.fragment;

import android.os.Bundle;
import android.view.View;

import com.app.gift.R;
import com.app.gift.Entity.CollectData;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.adapter.CollectAdapter;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public class StrategyCollectFragment extends BaseFragment implements PullRefreshListView.IXListViewListener{
	
	PullRefreshListView listView;
	CollectAdapter adapter;
	List<CollectData.DataEntity.ListEntity> strategies;
	int currentPage;
	int nextPage;
	private final String collectType = "2";
	private boolean isFirstLoad = true;
	private LoadServiceCallback requestCallback = new StrategyCollectCallback(this);
	boolean isRefreshing = false;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_collect_strategy;
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		EventBus.getDefault().register(this);
		initListView(rootView);
		loadFirstPage();
	}
	
	private void initListView(View view){
		listView = (PullRefreshListView) view.findViewById(R.id.strategy_listView);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		setupLoadMore(listView,3);
	}
	
	private void loadFirstPage(){
		currentPage = 1;
		ApiHelper.loadCollections(getActivity(), currentPage, collectType, requestCallback);
	}
	
	
	/**
	 * Needs both an adapter and a running refresh; this is the only place isRefreshing is cleared.
	 */
	final void stopRefreshing(){
		if(adapter!=null){
			if(isRefreshing){
				isRefreshing = false;
				listView.stopRefresh();
				LogUtil.logInfo(tag, "stop了");
			}
		}
	}
	
	final void stopLoadingMore(){
		if(adapter!=null&&listView!=null){
			adapter.setLoadingMore(false);
			listView.stopLoadMore();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume reloads page 1, which replaces the list in the callback.
		loadFirstPage();
	}
	
	@Override
	public void onRefresh() { //下拉刷新
		// Further pulls are ignored until stopRefreshing clears isRefreshing.
		if(!isRefreshing){
			isRefreshing = true;
			currentPage = 1;
			ApiHelper.loadCollections(getActivity(), currentPage,collectType, requestCallback);
		}
	}

	@Override
	public void onLoadMore() { //上拉加载
		// Needs the adapter, which the callback creates on a non-empty first page or on status 2
		// or 3.
		if(!adapter.isLoadingMore()){
			adapter.setLoadingMore(true);
			LogUtil.logInfo(tag, "当前页数:"+currentPage);
			// With nextPage 0 the no-more footer appears and the flag stays set, so later
			// load-more calls do nothing until a non-empty page-1 response clears it.
			if(nextPage == 0){
				listView.setPullLoadEnable(true);
				LogUtil.logInfo(tag, "1111111111111");
				listView.setFootNoMoreText("暂无更多内容",null ,true);
			}else{
				// Stepped only here, so currentPage always names the page last requested, e.g. 1
				// becomes 2.
				currentPage++;
				ApiHelper.loadCollections(getActivity(), currentPage, collectType, requestCallback);
			}
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	/**
	 * CollectCallback posts "collect" once the collected ids are cached: the hearts are drawn again
	 * from them.
	 */
	@Subscribe
	public void onEvent(String event) {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
