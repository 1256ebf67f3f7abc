package com.app.gift.fragment;

import android.view.View;

import com.app.gift.R;
import com.app.gift.helper.ApiHelper;

/**
 * Retry after a failed request with no cache or an unparseable response; always restarts from
 * page 1.
 */
class ChoiceFailRetryListener implements View.OnClickListener {
	final ChoiceCallback callback;
	ChoiceFailRetryListener(ChoiceCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.fragment.setLoading(true);
		callback.fragment.showNetworkError(false);
		callback.fragment.setLoadingBackground(callback.fragment.getActivity().getResources().getColor(R.color.color_f5f5f5));
		callback.fragment.currentPage = 1;
		ApiHelper.loadIndex(callback.fragment.getActivity(), callback.fragment.currentPage, callback.fragment.requestCallback);
	}

}
