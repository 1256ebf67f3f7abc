/*
 * Handles the index request's responses for ChoiceFragment, reading and writing the fragment's
 * package-visible fields directly. A successful page 1 replaces the header data, the list and its
 * adapter, and caches the parsed data in the database under "index". Later pages are appended only
 * while the adapter's load-more flag is set. On a network failure it falls back to the cached
 * index; if none comes back, it shows the network error view with a retry that restarts from page
 * 1.
 */
package com.app.gift.fragment;

import android.text.TextUtils;

import com.app.gift.R;
import com.app.gift.Entity.IndexAllData;
import com.app.gift.adapter.StartTimeListAdapter;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.settings.CollectFirstRunReset;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

import java.util.List;

class ChoiceCallback implements LoadServiceCallback {
	final ChoiceFragment fragment;
	
	ChoiceCallback(ChoiceFragment choicefragment) {
		this.fragment = choicefragment;
	}

	@Override
	public void onSuccess(int statusCode, String response) {
		LogUtil.logInfo(fragment.tag, "statusCode:"+statusCode+"response:"+response);
		if(TextUtils.isEmpty(response)){
			ToastUtil.showToast(R.string.refresh_fail);
			fragment.setLoading(false);
		}else{
			// A null parse result is treated like a failed request: the error view gets a retry
			// listener built around this same callback.
			IndexAllData idata = JsonUtil.fromJson(IndexAllData.class, response);
			if(idata == null){
				fragment.setLoading(false);
				ToastUtil.showToast(R.string.refresh_fail);
				fragment.showNetworkError(true);
				fragment.setRetryListener(new ChoiceFailRetryListener(this));
				return;
			}
			// A page-1 response without select_group data stops the spinner and shows a
			// server-maintenance toast instead of building the list.
			if(idata.getData().getSelect_group()==null&&fragment.currentPage==1){
				fragment.setLoading(false);
				fragment.isRefreshing = false;
				fragment.stopRefreshing();
				ToastUtil.showToast("服务器正在维护,请稍后重试.");
				return;
			}
			// Status 100 is the only success code handled; any other status shows the server's
			// message and ends loading, refresh and load-more.
			switch (idata.getStatus()) {
			case 100:
				fragment.nextPage = idata.getData().getNextpage();
				// Both branches set the header; stopRefreshing only acts while the load-more flag
				// is set, which onRefresh sets.
				if(fragment.currentPage == 1){
					if(fragment.isRefreshing==false){
						fragment.headerView.setData(idata);
						fragment.stopRefreshing();
					}else{
						fragment.headerView.setData(idata);
						fragment.isRefreshing = false;
						fragment.stopRefreshing();
					}
					//保存数据到数据库
					com.google.gson.Gson g = new com.google.gson.Gson();
					String json = g.toJson(idata);
					DatabaseHelper.getInstance(fragment.getActivity()).saveJson("index",json);
					CollectFirstRunReset.firstRun = true;
					IndexAllData.DataEntity data = idata.getData();
					fragment.itemList = data.getList();
					// An empty first page shows the empty-collection text; no new adapter is set
					// on the list, so the previous one stays if there was one.
					if(fragment.itemList.size()>0){
						fragment.adapter = new StartTimeListAdapter(fragment.getActivity(), fragment.itemList,fragment.listView,idata.getData().getMaintime());
						fragment.listView.setAdapter(fragment.adapter);
						fragment.setLoading(false);
						fragment.setLoadingBackground(fragment.getActivity().getResources().getColor(R.color.bg_white));
						fragment.listView.stopRefresh();
					}else{
						fragment.showErrorText("您当前没有收藏礼物信息");
					}
				}else{
					// A later page that arrives after the load-more flag was cleared is dropped,
					// and its items are not appended.
					if(fragment.adapter.isLoadingMore()){
						List<IndexAllData.DataEntity.ListEntity> list = idata.getData().getList();
						fragment.itemList.addAll(list);
						fragment.adapter.notifyDataSetChanged();
						fragment.stopLoadingMore();
					}
				}
				break;
			default:
				ToastUtil.showToast(idata.getMsg());
				fragment.setLoading(false);
				fragment.isRefreshing = false;
				fragment.stopRefreshing();
				fragment.stopLoadingMore();
				break;
			}
		}
	}

	@Override
	public void onFailure(Throwable error, String response) {
		LogUtil.logInfo(fragment.tag, "error:"+error+"response:"+response);
		fragment.setLoading(false);
		ToastUtil.showToast(R.string.d_items);
		// On failure the cached index from the database stands in for the server's data.
		IndexAllData idata = DatabaseHelper.getInstance(fragment.getActivity()).getIndexData();
		if(idata==null){
			fragment.showNetworkError(true);
			fragment.setRetryListener(new ChoiceFailRetryListener(this));
			return;
		}else{
			switch (idata.getStatus()) {
			case 100:
				fragment.nextPage = idata.getData().getNextpage();
				if(fragment.currentPage == 1){
					if(fragment.isRefreshing==false){
						fragment.headerView.setData(idata);
						fragment.stopRefreshing();
					}else{
						fragment.headerView.setData(idata);
						fragment.isRefreshing = false;
						fragment.stopRefreshing();
					}
					IndexAllData.DataEntity data = idata.getData();
					fragment.itemList = data.getList();
					if(fragment.itemList.size()>0){
						fragment.adapter = new StartTimeListAdapter(fragment.getActivity(), fragment.itemList,fragment.listView,idata.getData().getMaintime());
						fragment.listView.setAdapter(fragment.adapter);
						fragment.setLoading(false);
						fragment.setLoadingBackground(fragment.getActivity().getResources().getColor(R.color.bg_white));
						fragment.listView.stopRefresh();
					}else{
						fragment.showErrorText("您当前没有收藏礼物信息");
					}
				}else{
					if(fragment.adapter.isLoadingMore()){
						// The page number is stepped back so the next load-more asks for the same
						// page again, e.g. 3 goes back to 2 and the next pull asks for 3. The
						// cached data itself is not appended.
						fragment.currentPage--;
						fragment.stopLoadingMore();
					}
				}
				break;
			default:
				ToastUtil.showToast(idata.getMsg());
				fragment.setLoading(false);
				break;
			}
		}
	}

}
