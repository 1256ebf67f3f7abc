/*
 * Base for the tab fragments: it wraps each subclass layout in a vertical LinearLayout holding a
 * RelativeLayout, which stacks the inflated content under an error overlay and a loading overlay
 * that subclasses toggle. onCreate builds the two wrappers and both overlays once per fragment
 * instance. onCreateView then inflates getLayoutId(), calls initViews and attaches the three
 * layers. findView works only from initViews onward, because contentView is assigned just before
 * initViews is called.
 */
package com.app.gift.fragment2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.gift.R;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ViewUtils;

public abstract class BaseFragment extends Fragment {

	/**
	 * Computed per instance from the runtime class, so each subclass logs under its own simple
	 * name rather than BaseFragment's.
	 */
	protected final String TAG = getClass().getSimpleName();
	/**
	 * Set to the hosting activity in onCreate; subclasses start activities through it.
	 */
	protected Context context;
	private View contentView, loadingView, errorView;
	private RelativeLayout rootLayout;
	private LinearLayout contentLayout;
	private TextView emptyTextView;
	private Button retryButton;

	/**
	 * Inflates the network error layout with no parent and starts it hidden. It also looks up
	 * retryButton so setRetryListener can attach a handler later. hasTopBar is called here, during
	 * onCreate, so subclass implementations cannot depend on their views existing yet.
	 */
	private void initErrorView() {
		errorView = View.inflate(getActivity(), R.layout.layout_network_error,
				null);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		if (hasTopBar()) {
			layoutParams.topMargin = CommonUtil.dp2px(getActivity(), 47.0F);
		} else {
			layoutParams.topMargin = CommonUtil.dp2px(getActivity(), 94.0F);

		}
		errorView.setLayoutParams(layoutParams);
		errorView.setVisibility(View.GONE);
		retryButton = (Button) errorView.findViewById(R.id.btn_reload_data);
	}

	/**
	 * The loading overlay fills the root layout. No visibility is set here, so whether it shows at
	 * first depends on the inflated layout; a subclass that loads nothing calls showLoading(false)
	 * itself.
	 */
	private void initLoadingView() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		loadingView = View.inflate(getActivity(), R.layout.loading_layout, null);
		loadingView.setLayoutParams(params);
		emptyTextView = (TextView) loadingView.findViewById(R.id.empty_text);
	}

	protected abstract int getLayoutId();

	/**
	 * Searches only the subclass's inflated layout, not the overlays; contentView is null before
	 * onCreateView, so an earlier call throws.
	 */
	protected View findView(int id) {
		return contentView.findViewById(id);
	}

	protected abstract void initViews(Bundle savedInstanceState);

	/**
	 * retryButton exists from onCreate on; each call replaces the listener set by the previous
	 * one.
	 */
	protected void setRetryListener(View.OnClickListener clickListener) {
		retryButton.setOnClickListener(clickListener);
	}

	/**
	 * Installs a LoadMoreScrollListener that calls listView.startLoadMore once the last visible
	 * row is within preloadThreshold rows of the end; it replaces any scroll listener already on
	 * the list.
	 */
	public void setLoadMoreListener(final PullRefreshListView listView,
			final int preloadThreshold) {
		listView.setOnScrollListener(new LoadMoreScrollListener(this,
				preloadThreshold, listView));
	}

	public void showErrorView(boolean visible) {
		if (visible) {
			errorView.setVisibility(View.VISIBLE);
		} else {
			errorView.setVisibility(View.GONE);
		}
	}

	/**
	 * The label is reset to the loading text on every show, so text set elsewhere on emptyTextView
	 * does not survive a new loading phase.
	 */
	protected void showLoading(boolean show) {
		if (show) {
			emptyTextView.setText(R.string.loading_text);
			loadingView.setVisibility(View.VISIBLE);
		} else {
			loadingView.setVisibility(View.GONE);
		}
	}

	protected abstract boolean hasTopBar();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.logInfo(TAG, getClass().getSimpleName() + "onCreate");
		context = getActivity();
		// Wrappers and overlays are created once here and reused by every onCreateView, which is
		// why onCreateView detaches and re-adds them rather than building new ones.
		contentLayout = new LinearLayout(getActivity());
		contentLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setBackgroundColor(Color.parseColor("#ECEAEB"));
		initErrorView();
		rootLayout = new RelativeLayout(getActivity());
		rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		initLoadingView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(getLayoutId(), container, false);
		initViews(savedInstanceState);
		// Order sets the z-order: content first, then error, then loading on top. Reordering would
		// let the content cover the overlays. A recreated view first drops the earlier ones.
		rootLayout.removeAllViews();
		rootLayout.addView(contentView);
		rootLayout.addView(errorView);
		rootLayout.addView(loadingView);
		// rootLayout may still sit in contentLayout from an earlier view; a View can have only one
		// parent, so addView would throw IllegalStateException without this removal.
		if (rootLayout.getParent() != null) {
			ViewUtils.removeFromParent(rootLayout);
		}
		contentLayout.addView(rootLayout);
		return contentLayout;
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}
}
