/*
 * Lists the user's collected gifts with pull refresh and load-more. Page 1 is loaded in initViews
 * and again on every onResume, and GiftCollectCallback fills the list fields. isRefreshing guards
 * refresh and the adapter's load-more flag guards load-more; the callback clears them through
 * stopRefreshing and stopLoadingMore. The fragment registers with EventBus in initViews and
 * unregisters in onDestroy.
 */
package com.app.gift.fragment;

import android.os.Bundle;
import android.view.View;

import com.app.gift.R;
import com.app.gift.Entity.GiftCollectData;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.adapter.GiftCollectAdapter;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public class GiftCollectFragment extends BaseFragment implements
		PullRefreshListView.IXListViewListener {

	PullRefreshListView listView;
	List<GiftCollectData.DataEntity.ListEntity> gifts;
	GiftCollectAdapter adapter;
	int currentPage;
	int nextPage;
	/**
	 * Collection type sent with every request; StrategyCollectFragment sends "2" for its list.
	 */
	private final String collectType = "1";
	boolean isRefreshing = false;
	private LoadServiceCallback requestCallback = new GiftCollectCallback(this);

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_collect_gift;
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		EventBus.getDefault().register(this);
		initListView(rootView);
		loadFirstPage();
	}

	private void initListView(View view) {
		listView = (PullRefreshListView) view.findViewById(R.id.gift_listView);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		setupLoadMore(listView, 1);
	}

	private void loadFirstPage() {
		currentPage = 1;
		setLoading(true);
		ApiHelper.loadCollections(getActivity(), currentPage, collectType,
				requestCallback);
	}

	final void stopLoadingMore() {
		if (adapter != null && listView != null) {
			adapter.setLoadingMore(false);
			listView.stopLoadMore();
		}
	}

	final void stopRefreshing() {
		// Needs both an adapter and a running refresh; this is the only place isRefreshing is
		// cleared.
		if (adapter != null) {
			if (isRefreshing) {
				isRefreshing = false;
				listView.stopRefresh();
				LogUtil.logInfo(tag, "stop了");
			}
		}
	}

	@Override
	public void onRefresh() { // 下拉刷新
		// Further pulls are ignored until stopRefreshing clears isRefreshing.
		if (!isRefreshing) {
			currentPage = 1;
			isRefreshing = true;
			LogUtil.logInfo(tag, "onRefresh");
			ApiHelper.loadCollections(getActivity(), currentPage, collectType,
					requestCallback);
		}
	}

	@Override
	public void onLoadMore() { // 上拉加载
		// Needs the adapter, which the callback creates on a non-empty first page or on status 2
		// or 3.
		if (!adapter.isLoadingMore()) {
			adapter.setLoadingMore(true);
			// The page is stepped before the nextPage check, e.g. from 2 to 3, even when no
			// request follows.
			currentPage++;
			LogUtil.logInfo(tag, "当前页数:" + currentPage);
			// Unlike the refresh path, the load-more flag is left set here, so later load-more calls are
			// ignored.
			if (nextPage == 0) {
				listView.setPullLoadEnable(true);
				listView.setFootNoMoreText("暂无更多内容", null, true);
			} else {
				ApiHelper.loadCollections(getActivity(), currentPage,
						collectType, requestCallback);
			}
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading page 1 on each resume replaces the list, so collection changes made on other
		// screens show up here.
		loadFirstPage();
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
