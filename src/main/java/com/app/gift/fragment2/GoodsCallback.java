/*
 * Handles responses to goods-list requests from GoodsListFragment, writing directly into that
 * fragment's page, list, adapter and list view fields. A page-1 response with status 100 is cached
 * under the key "find", replaces the list and installs a new adapter. A later page is appended
 * only while the adapter is flagged as loading. Empty, unparsable and other-status responses clear
 * the loading overlay and load-more state, and a network failure hands off to showCachedGoods.
 */
package com.app.gift.fragment2;

import android.text.TextUtils;

import com.app.gift.R;
import com.app.gift.Entity.FindGoodsData;
import com.app.gift.adapter.GoodsAdapter;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

import java.util.List;

class GoodsCallback implements LoadServiceCallback {

	final GoodsListFragment fragment;

	GoodsCallback(GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, String response) {
		LogUtil.logInfo(fragment.TAG, "statusCode:" + statusCode
				+ "-------response:" + response);
		// An empty body is treated as a parse error and returns before JSON parsing is attempted.
		if (TextUtils.isEmpty(response)) {
			ToastUtil.showToast(R.string.parse_error);
			fragment.finishLoadMore();
			fragment.showLoading(false);
			return;
		}
		FindGoodsData goodsData = JsonUtil.fromJson(FindGoodsData.class,
				response);
		if (goodsData == null) {
			fragment.finishLoadMore();
			fragment.showLoading(false);
			LogUtil.logInfo(fragment.TAG, "object:空");
		} else {
			switch (goodsData.getStatus()) {
			case 100:
				// nextPage is stored for onLoadMore, which sends no further request when it reads
				// 0.
				fragment.nextPage = goodsData.getData().getNextpage();
				if (fragment.page == 1) {
					// 数据缓存
					String json = new com.google.gson.Gson().toJson(goodsData);
					// Only page 1 is cached, so showCachedGoods can restore the first page after a
					// later failure.
					DatabaseHelper.getInstance(fragment.getActivity())
							.saveJson("find", json);
					fragment.goodsList = goodsData.getData().getList();
					if (fragment.goodsList.size() > 0) {
						String title = fragment.goodsList.get(0).getTitle();
						LogUtil.logInfo(fragment.TAG, "title:" + title);
						fragment.adapter = new GoodsAdapter(fragment
								.getActivity(), fragment.goodsList);
						fragment.listView.setAdapter(fragment.adapter);
						fragment.showLoading(false);
						fragment.listView.stopRefresh();
					} else {
						fragment.showLoading(false);
						fragment.listView.stopRefresh();
					}
				} else {
					// Rows are appended to the list the adapter already holds, so
					// notifyDataSetChanged suffices. If the loading flag is already cleared, the
					// response is ignored and finishLoadMore is not called.
					if (fragment.adapter.isLoading()) {
						List<FindGoodsData.DataEntity.ListEntity> list = goodsData
								.getData().getList();
						fragment.goodsList.addAll(list);
						fragment.adapter.notifyDataSetChanged();
						fragment.finishLoadMore();
					}
				}
				break;
			default:
				ToastUtil.showToast(goodsData.getMsg());
				fragment.showLoading(false);
				fragment.finishLoadMore();
				break;
			}
		}
	}

	@Override
	public void onFailure(Throwable error, String response) {
		LogUtil.logInfo(fragment.TAG, "error:" + error + "----response:"
				+ response);
		// The page counter is left untouched here; showCachedGoods decides between cached data and
		// the error overlay and rolls page back for later pages.
		ToastUtil.showToast(R.string.network_tips);
		fragment.showCachedGoods();
	}
}
