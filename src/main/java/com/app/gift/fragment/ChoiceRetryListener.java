/*
 * Retry button for the no-cache error view. It hides the error, shows loading and requests page 1
 * from the server through the fragment's shared callback, whatever the source flag says.
 */
package com.app.gift.fragment;

import android.view.View;

import com.app.gift.R;
import com.app.gift.helper.ApiHelper;

class ChoiceRetryListener implements View.OnClickListener {
	final ChoiceFragment fragment;
	ChoiceRetryListener(ChoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showNetworkError(false);
		fragment.setLoading(true);
		fragment.setLoadingBackground(fragment.getActivity().getResources().getColor(R.color.color_f5f5f5));
		fragment.currentPage = 1;
		ApiHelper.loadIndex(fragment.getActivity(), fragment.currentPage, fragment.requestCallback);
	}

}
