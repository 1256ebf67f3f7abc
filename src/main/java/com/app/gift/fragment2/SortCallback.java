/*
 * Handles the category-list response for IndexFragment. A status-100 response with a non-null data
 * list is cached under the key "sort" and passed to addSortTabs and then applySortInfo, after
 * which the sort button is shown. On network failure it reads the cached copy and repeats the same
 * steps, showing the fragment's error layout only when nothing is cached. Other statuses show the
 * server's message.
 */
package com.app.gift.fragment2;

import android.text.TextUtils;
import android.view.View;

import com.app.gift.R;
import com.app.gift.Entity.IndexSortInfo;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.settings.StoragePaths;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

import java.util.List;

class SortCallback implements LoadServiceCallback {

	final IndexFragment fragment;

	SortCallback(IndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, String response) {
		LogUtil.logInfo(fragment.TAG, "statusCode:" + statusCode + "response:"
				+ response);
		if (TextUtils.isEmpty(response)) {
			ToastUtil.showToast(R.string.parse_error);
			fragment.showLoading(false);
			return;
		}
		IndexSortInfo sortInfo = JsonUtil.fromJson(IndexSortInfo.class,
				response);
		// A body that parses to null gets a fixed toast text instead of the parse-error string
		// used for an empty body.
		if (sortInfo == null) {
			ToastUtil.showToast("服务器正在维护");
			fragment.showLoading(false);
		} else {
			switch (sortInfo.getStatus()) {
			case 100:
				List<IndexSortInfo.DataEntity> data = sortInfo.getData();
				if (data == null) {
					ToastUtil.showToast(R.string.parse_error);
					fragment.showLoading(false);
					return;
				}
				String json = new com.google.gson.Gson().toJson(sortInfo);
				DatabaseHelper.getInstance(fragment.getActivity())
						.saveJson("sort", json);
				fragment.addSortTabs(data);
				fragment.applySortInfo(sortInfo);
				fragment.showLoading(false);
				// The sort button is made visible only on this path and its cached counterpart
				// below.
				fragment.sortButton.setVisibility(View.VISIBLE);
				break;

			default:
				ToastUtil.showToast(sortInfo.getMsg());
				fragment.showLoading(false);
				break;
			}
		}
	}

	@Override
	public void onFailure(Throwable error, String response) {
		LogUtil.logInfo(fragment.TAG, "error:" + error + "response:" + response);
		fragment.showLoading(false);
		ToastUtil.showToast(R.string.network_tips);
		// retryFlag is cleared on every failure; IndexFragment.onDestroy sets it back to true.
		StoragePaths.retryFlag = false;
		// fall back to the cached sort info
		IndexSortInfo info = DatabaseHelper.getInstance(fragment.getActivity())
				.getSortInfo();
		if (info != null) {
			switch (info.getStatus()) {
			case 100:
				List<IndexSortInfo.DataEntity> data = info.getData();
				if (data == null) {
					ToastUtil.showToast(R.string.parse_error);
					fragment.showLoading(false);
					return;
				}
				String json = new com.google.gson.Gson().toJson(info);
				// The cached copy is serialized and saved again under the same key, so the stored
				// value is rewritten with its own content.
				DatabaseHelper.getInstance(fragment.getActivity())
						.saveJson("sort", json);
				fragment.addSortTabs(data);
				fragment.applySortInfo(info);
				fragment.showLoading(false);
				fragment.sortButton.setVisibility(View.VISIBLE);
				break;
			default:
				ToastUtil.showToast(info.getMsg());
				fragment.showLoading(false);
				break;
			}
		} else {
			ToastUtil.showToast(R.string.network_tips);
			// The error layout's retry button calls loadSortTypes, which shows the loading overlay
			// and requests the categories again.
			fragment.errorLayout.setVisibility(View.VISIBLE);
		}
	}
}
