/*
 * Handles the strategy collection responses for StrategyCollectFragment, along the same path
 * GiftCollectCallback follows for gifts. Status 100 on page 1 replaces the list and the
 * CollectAdapter, which also gets the list view, and posts the "up_strategy" count over EventBus.
 * Later pages are appended while the load-more flag is set. Statuses 2 and 3 clear the login and
 * open LoginActivity for a refresh or load-more in progress, and failures end all loading states.
 */
package com.app.gift.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.app.gift.Entity.AllCollectIDData;
import com.app.gift.R;
import com.app.gift.Activity.LoginActivity;
import com.app.gift.Entity.CollectData;
import com.app.gift.adapter.CollectAdapter;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.model.CountedItem;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

class StrategyCollectCallback implements LoadServiceCallback {
	final StrategyCollectFragment fragment;
	
	StrategyCollectCallback(StrategyCollectFragment strategycollectfragment) {
		this.fragment = strategycollectfragment;
	}
	

	@Override
	public void onSuccess(int statusCode, String response) {
		LogUtil.logInfo(fragment.tag, "statusCode:" + statusCode
				+ "-------response:" + response);
		if (TextUtils.isEmpty(response)) {
			ToastUtil.showToast(R.string.refresh_fail);
			fragment.stopLoadingMore();
			fragment.setLoading(false);
		} else {
			CollectData collect = JsonUtil.fromJson(CollectData.class,
					response);
			// An unparseable body ends load-more and the spinner without any toast, unlike the
			// empty-body case.
			if (collect == null) {
				fragment.stopLoadingMore();
				fragment.setLoading(false);
				return;
			}
			switch (collect.getStatus()) {
			case 100: // 成功
				fragment.hideError(false);
				fragment.nextPage = collect.getData().getNextpage();
				LogUtil.logInfo(fragment.tag, "CollectStrategyFragment nextPage:"+fragment.nextPage+"currentPage:"+fragment.currentPage);
				if (fragment.currentPage == 1) {
					fragment.strategies = collect.getData().getList();
					if (fragment.strategies.size() > 0) {
						fragment.adapter = new CollectAdapter(fragment.getActivity(),
								fragment.strategies,fragment.listView);
						fragment.listView.setAdapter(fragment.adapter);
						fragment.setLoading(false);
						fragment.stopRefreshing();
						fragment.stopLoadingMore();
						DatabaseHelper databaseHelper = DatabaseHelper.getInstance(fragment.getActivity());
						// The posted count comes from the local collect data, not from this
						// response; on a first open it may not have arrived yet.
						AllCollectIDData ids = databaseHelper.getCollectData();
						if (ids != null) {
							// e.g. 3 cached strategy ids post CountedItem("up_strategy", 3),
							// whatever this page's size.
							int strategyCount = ids.getData().getStrategys().size();
							EventBus.getDefault().post(
									new CountedItem("up_strategy",strategyCount));
						}
					} else {
						// An empty first page shows the empty text and posts a count of 0.
						fragment.setLoading(false);
						fragment.stopRefreshing();
						fragment.showErrorText("您当前没有收藏攻略信息");
						EventBus.getDefault().post(
								new CountedItem("up_strategy",0));
					}
				} else {
					// A later page is appended only while the load-more flag is set; otherwise it
					// is dropped.
					if (fragment.adapter.isLoadingMore()) {
						LogUtil.logInfo(fragment.tag, "加载了更多");
						List<CollectData.DataEntity.ListEntity> strategyItems = collect
								.getData().getList();
						fragment.strategies.addAll(strategyItems);
						fragment.adapter.notifyDataSetChanged();
						fragment.stopLoadingMore();
					}
				}
				break;
			case 2:
				// The adapter is built here only so its load-more flag can be read; it is not set
				// on the list.
				if(fragment.adapter==null){
					fragment.adapter=new CollectAdapter(fragment.getActivity(), fragment.strategies,fragment.listView);
				}
				// The login redirect needs a pull refresh in progress or the load-more flag set;
				// otherwise only the spinner is cleared.
				if(fragment.isRefreshing || fragment.adapter.isLoadingMore()){
					ToastUtil.showToast(collect.getMsg());
					UserUtil.clearLoginInfo();
					Intent intent = new Intent(fragment.getActivity(),
							LoginActivity.class);
					fragment.startActivity(intent);
				}
				fragment.setLoading(false);
				break;
			case 3:
				// Status 3 takes exactly the same path as status 2.
				if(fragment.adapter==null){
					fragment.adapter=new CollectAdapter(fragment.getActivity(), fragment.strategies,fragment.listView);
				}
				if(fragment.isRefreshing || fragment.adapter.isLoadingMore()){
					ToastUtil.showToast(collect.getMsg());
					UserUtil.clearLoginInfo();
					Intent intent = new Intent(fragment.getActivity(),
							LoginActivity.class);
					fragment.startActivity(intent);
				}
				fragment.setLoading(false);
				break;
			default:
				ToastUtil.showToast(collect.getMsg());
				fragment.setLoading(false);
				break;
			}
		}
	}

	@Override
	public void onFailure(Throwable error, String response) {
		LogUtil.logInfo(fragment.tag, "error:" + error
				+ "-------response:" + response);
		// A failed request keeps the list as it was and ends refresh and load-more.
		fragment.setLoading(false);
		fragment.stopRefreshing();
		fragment.stopLoadingMore();
	}
}
