/*
 * Shows a pull-to-refresh list of goods fetched page by page through ApiHelper.loadNiceFind.
 * GoodsCallback fills the list, and showCachedGoods falls back to the stored first page when a
 * request fails. page counts the requested page and is reset to 1 by the first load and by
 * refresh, while nextPage is taken from each status-100 response. The adapter's loading flag keeps
 * onLoadMore from issuing overlapping requests and decides whether a later-page response or
 * failure is applied.
 */
package com.app.gift.fragment2;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.gift.R;
import com.app.gift.Entity.FindGoodsData;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.Widget.PullRefreshListView.IXListViewListener;
import com.app.gift.adapter.GoodsAdapter;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

import java.util.List;

public class GoodsListFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, IXListViewListener {

	PullRefreshListView listView;
	GoodsAdapter adapter;
	/**
	 * Created during field initialization, so one callback instance serves every request this
	 * fragment makes.
	 */
	private LoadServiceCallback callback = new GoodsCallback(this);
	List<FindGoodsData.DataEntity.ListEntity> goodsList;
	/**
	 * page starts at 0 and is set to 1 by loadGoods before the first request.
	 */
	int page, nextPage;

	private void initListView() {
		listView = (PullRefreshListView) findView(R.id.lv_good_data);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		// A threshold of 1 starts load-more once the last row is visible, e.g. position 19 in a
		// list of 20 rows.
		setLoadMoreListener(listView, 1);
	}

	/**
	 * Also called by RetryClickListener after the error overlay is hidden, so a retry always
	 * restarts from page 1.
	 */
	final void loadGoods() {
		showLoading(true);
		page = 1;
		ApiHelper.loadNiceFind(getActivity(), page, callback);
	}

	// shows the cached data after a failed request
	final void showCachedGoods() {
		FindGoodsData goodsData = DatabaseHelper.getInstance(getActivity())
				.getFindData();
		// With nothing cached, the error overlay is shown and its retry button is wired to reload
		// page 1.
		if (goodsData == null) {
			finishLoadMore();
			showLoading(false);
			showErrorView(true);
			setRetryListener(new RetryClickListener(this));
		} else {
			switch (goodsData.getStatus()) {
			case 100:
				if (page == 1) {
					goodsList = goodsData.getData().getList();
					nextPage = goodsData.getData().getNextpage();
					if (goodsList.size() > 0) {
						adapter = new GoodsAdapter(getActivity(), goodsList);
						listView.setAdapter(adapter);
						showLoading(false);
						listView.stopRefresh();
					} else {
						showLoading(false);
						listView.stopRefresh();
						finishLoadMore();
					}
				} else {
					// The failed page is rolled back so the next onLoadMore asks for it again,
					// e.g. page 3 fails, page becomes 2, and the next load-more increments it back
					// to 3.
					if (adapter.isLoading()) {
						page--;
						finishLoadMore();
					}
				}
				break;

			default:
				ToastUtil.showToast(goodsData.getMsg());
				showLoading(false);
				finishLoadMore();
				break;
			}
		}
	}

	/**
	 * Does nothing while the adapter or list is still null, as before the first status-100
	 * response builds the adapter.
	 */
	final void finishLoadMore() {
		if (adapter != null && listView != null) {
			adapter.setLoading(false);
			listView.stopLoadMore();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_na_type;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		initListView();
		loadGoods();
	}

	@Override
	protected boolean hasTopBar() {
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onLoadMore() {
		// The flag is set before the request and cleared by finishLoadMore, so the repeated
		// onScroll triggers that arrive while a page is in flight are ignored.
		if (!adapter.isLoading()) {
			adapter.setLoading(true);
			page++;
			LogUtil.logInfo(TAG, "当前页数:" + page);
			if (nextPage == 0) {
				listView.setPullLoadEnable(true);
			} else {
				ApiHelper.loadNiceFind(getActivity(), page, callback);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onRefresh() {
		// Before the first adapter exists, a pull-to-refresh sends no request.
		if (adapter != null && listView != null) {
			adapter.setLoading(true);
			page = 1;
			ApiHelper.loadNiceFind(getActivity(), page, callback);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
