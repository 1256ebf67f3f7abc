/*
 * Handles the gift collection responses for GiftCollectFragment and writes its fields directly.
 * Status 100 on page 1 replaces the list and adapter and posts a CountedItem "up_gift" count over
 * EventBus. Later pages are appended while the adapter's load-more flag is set. Statuses 2 and 3
 * clear the login and open LoginActivity, but only for a refresh or load-more in progress.
 * Failures end the loading, refresh and load-more states.
 */
package com.app.gift.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.app.gift.Entity.AllCollectIDData;
import com.app.gift.R;
import com.app.gift.Activity.LoginActivity;
import com.app.gift.Entity.GiftCollectData;
import com.app.gift.adapter.GiftCollectAdapter;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.model.CountedItem;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

class GiftCollectCallback implements LoadServiceCallback {
	final GiftCollectFragment fragment;
	
	GiftCollectCallback(GiftCollectFragment giftcollectfragment) {
		this.fragment = giftcollectfragment;
	}
	

	@Override
	public void onSuccess(int statusCode, String response) {
		LogUtil.logInfo(fragment.tag, "statusCode:" + statusCode
				+ "-------response:" + response);
		// An empty body ends load-more and the spinner; isRefreshing is left as it is.
		if (TextUtils.isEmpty(response)) {
			ToastUtil.showToast(R.string.refresh_fail);
			fragment.stopLoadingMore();
			fragment. setLoading(false);
		} else {
			GiftCollectData giftCollect = JsonUtil.fromJson(
					com.app.gift.Entity.GiftCollectData.class, response);
			if (giftCollect == null) {
				fragment.stopLoadingMore();
				ToastUtil.showToast(R.string.refresh_faile);
				fragment. setLoading(false);
				return;
			}
			switch (giftCollect.getStatus()) {
			case 100: // 成功
				fragment.hideError(false);
				fragment.nextPage = giftCollect.getData().getNextpage();
				LogUtil.logInfo(fragment.tag, "currentPage:" + fragment.currentPage);
				if (fragment.currentPage == 1) {
					fragment.gifts = giftCollect.getData().getList();
					if (fragment.gifts.size() > 0) {
						fragment.adapter = new GiftCollectAdapter(fragment.getActivity(),
								fragment.gifts);
						fragment.listView.setAdapter(fragment.adapter);
						fragment.setLoading(false);
						fragment.stopRefreshing();
						fragment.stopLoadingMore();
						DatabaseHelper databaseHelper = DatabaseHelper.getInstance(fragment.getActivity());
						// The posted count comes from the local collect data, not from this
						// response; on a first open it may not have arrived yet.
						AllCollectIDData ids = databaseHelper.getCollectData();
						if (ids != null) {
							// e.g. 4 cached gift ids post CountedItem("up_gift", 4), even when
							// this page holds fewer rows.
							int giftCount = ids.getData().getGifts().size();
							EventBus.getDefault().post(
									new CountedItem("up_gift",giftCount));
						}
					} else {
						// An empty first page shows the empty text and posts a count of 0; the
						// previous adapter, if any, stays on the list.
						fragment.setLoading(false);
						fragment.stopRefreshing();
						fragment.showErrorText("您当前没有收藏礼物信息");
						EventBus.getDefault().post(
								new CountedItem("up_gift",0));
					}
				} else {
					// A later page is appended only while the load-more flag is set; otherwise it
					// is dropped.
					if (fragment.adapter.isLoadingMore()) {
						List<GiftCollectData.DataEntity.ListEntity> giftItems = giftCollect
								.getData().getList();
						fragment.gifts.addAll(giftItems);
						fragment.adapter.notifyDataSetChanged();
						fragment.stopLoadingMore();
					}
				}
				break;
			case 2:
				// An adapter is created only so isLoadingMore can be read; it is never set on the
				// list.
				if(fragment.adapter==null){
					fragment.adapter=new GiftCollectAdapter(fragment.getActivity(), fragment.gifts);
				}
				// The login redirect needs a pull refresh in progress or the load-more flag set; a
				// plain loadFirstPage with neither only clears the spinner.
				if (fragment.isRefreshing || fragment.adapter.isLoadingMore()) {
					ToastUtil.showToast(giftCollect.getMsg());
					UserUtil.clearLoginInfo();
					Intent intent = new Intent(fragment.getActivity(),
							LoginActivity.class);
					fragment.startActivity(intent);
				}
				fragment.setLoading(false);
				break;
			// Status 3 takes exactly the same path as status 2.
			case 3:
				if(fragment.adapter==null){
					fragment.adapter=new GiftCollectAdapter(fragment.getActivity(), fragment.gifts);
				}
				if (fragment.isRefreshing || fragment.adapter.isLoadingMore()) {
					ToastUtil.showToast(giftCollect.getMsg());
					UserUtil.clearLoginInfo();
					Intent intent = new Intent(fragment.getActivity(),
							LoginActivity.class);
					fragment.startActivity(intent);
				}
				fragment.setLoading(false);
				break;
			default:
				ToastUtil.showToast(giftCollect.getMsg());
				fragment.setLoading(false);
				break;
			}
		}
	}

	@Override
	public void onFailure(Throwable error, String response) {
		LogUtil.logInfo(fragment.tag, "error:" + error 
				+ "-------response:" + response);
		// No cache fallback here, unlike the index list: the list keeps whatever it showed.
		fragment.setLoading(false);
		fragment.stopRefreshing();
		fragment.stopLoadingMore();
	}

}
