/*
 * Builds the home screen: a ViewPager of category pages with a tab strip, plus a sort panel shown
 * and hidden through SortFilterView. initViews finds the views and requests the category list.
 * SortCallback then calls addSortTabs and applySortInfo with data from the server or, when the
 * request fails, from the cached copy. Clicks on the sort button, the overlay view and the panel
 * header open or close the panel. Each page change is posted on the default EventBus as a
 * CodeHolder carrying the position, and a separate error layout with its own retry button is shown
 * when neither source yields categories.
 */
package com.app.gift.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.gift.R;
import com.app.gift.Activity.SearchActivity;
import com.app.gift.Entity.IndexSortInfo;
import com.app.gift.Other.Indicator.PagerSlidingTabStrip;
import com.app.gift.adapter.SortPagerAdapter;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.FragmentStatusHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.index.SortFilterView;
import com.app.gift.model.CodeHolder;
import com.app.gift.settings.StoragePaths;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	private PagerSlidingTabStrip tabStrip;
	/**
	 * Grows across calls: addSortTabs appends to it rather than replacing it, and its size sets
	 * the pager's offscreen limit, the status count and retryCount.
	 */
	private List<IndexSortInfo.DataEntity> sortInfos = new ArrayList<>();
	/**
	 * One callback instance, created at field initialization, serves every category request this
	 * fragment makes.
	 */
	private LoadServiceCallback callback = new SortCallback(this);
	SortFilterView sortPopup;
	LinearLayout sortButton, filterLayout, sortBar;
	View overlay;
	RelativeLayout errorLayout;
	ViewPager viewPager;
	private RelativeLayout searchButton;
	private LinearLayout headerLayout;

	/**
	 * Needs sortPopup, which initIndexViews creates, and is called by SortCallback right after
	 * addSortTabs. It adds the panel's root into sortBar and pushes filterLayout up by the bar's
	 * height.
	 */
	void applySortInfo(IndexSortInfo info) {
		sortPopup.setData(info);
		sortPopup.setOnSortItemClickListener(new SortItemClickListener(this));
		sortBar.addView(sortPopup.getRootView());
		sortBar.setOnClickListener(this);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) filterLayout
				.getLayoutParams();
		// measure(0, 0) passes two UNSPECIFIED specs, so the bar reports its natural height before
		// any layout pass; e.g. a bar measuring 120 px gives filterLayout a top margin of -120.
		sortBar.measure(0, 0);
		// keep the sort bar hidden above the filter area
		params.topMargin = -sortBar.getMeasuredHeight();
		filterLayout.setLayoutParams(params);
		// Clicks on the panel header are routed to onClick below, alongside the sort button and
		// overlay.
		sortPopup.getHeaderContainer().setOnClickListener(this);
	}

	/**
	 * One fixed tab is prepended before the server categories, so the pager has data.size() + 1
	 * pages; e.g. 5 categories give 6 tabs, an offscreen limit of 6, 6 fragment statuses and a
	 * retryCount of 6.
	 */
	void addSortTabs(List<IndexSortInfo.DataEntity> data) {
		IndexSortInfo.DataEntity highQuality = new IndexSortInfo.DataEntity();
		highQuality.setTitle("精选");
		highQuality.setId("10001");
		sortInfos.add(highQuality);
		sortInfos.addAll(data);
		LogUtil.logInfo(TAG, "开始创建分类Fragment");
		viewPager.setAdapter(new SortPagerAdapter(getFragmentManager(),
				sortInfos));
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeListener(this);
		// With the limit equal to the page count, every category page stays alive instead of being
		// recreated when it scrolls off screen.
		viewPager.setOffscreenPageLimit(sortInfos.size());
		FragmentStatusHelper.getInstance(sortInfos.size()).initStatuses();
		StoragePaths.retryCount = sortInfos.size();
	}

	final void loadSortTypes() {
		showLoading(true);
		ApiHelper.loadRaiderTypes(getActivity(), callback);
	}

	private void initIndexViews() {
		viewPager = (ViewPager) findView(R.id.vp_category);
		tabStrip = (PagerSlidingTabStrip) findView(R.id.indicator);
		sortButton = (LinearLayout) findView(R.id.sort_button);
		filterLayout = (LinearLayout) findView(R.id.ll_filter);
		sortBar = (LinearLayout) findView(R.id.sort_bar);
		overlay = findView(R.id.overlay);
		errorLayout = (RelativeLayout) findView(R.id.rl_error_layout);
		searchButton = (RelativeLayout) findView(R.id.search_button);
		headerLayout = (LinearLayout) findView(R.id.title_content);
		sortButton.setOnClickListener(this);
		overlay.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		tabStrip.setIndicatorColor(getResources().getColor(R.color.red_tv));
		tabStrip.setIndicatorHeight(CommonUtil.dp2px(getActivity(), 2.0F));
		tabStrip.setUnderlineHeight(0);
		tabStrip.setBackgroundColor(getResources().getColor(R.color.white));
		tabStrip.setTextSize(CommonUtil.dp2px(getActivity(), 14.0F));
		tabStrip.setDividerColor(getResources().getColor(R.color.white));
		tabStrip.setTabPaddingLeftRight(CommonUtil.dp2px(getActivity(), 10.0F));
		sortPopup = new SortFilterView(getActivity());
		initErrorLayout();
	}

	/**
	 * The category error view lives inside the subclass layout, separate from BaseFragment's
	 * overlay. Its retry button reloads the category list, and SortCallback makes the layout
	 * visible only when no cached categories exist.
	 */
	private void initErrorLayout() {
		View error = View.inflate(getActivity(),
				R.layout.layout_network_error, null);
		error.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Button button = (Button) error.findViewById(R.id.btn_reload_data);
		errorLayout.addView(error);
		errorLayout.setVisibility(View.GONE);
		button.setOnClickListener(new TabRetryClickListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_index;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		initIndexViews();
		loadSortTypes();
	}

	@Override
	protected boolean hasTopBar() {
		return false;
	}

	/**
	 * The overlay and the panel header both close the panel; sort_button opens it for the page the
	 * pager currently shows.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.overlay:
			sortPopup.hidePanel(filterLayout, overlay, sortBar);
			break;
		case R.id.sort_button:
			sortPopup.showPanel(filterLayout, overlay, sortBar,
					viewPager.getCurrentItem());
			break;
		case R.id.search_button:
			Intent intent = new Intent(getActivity(), SearchActivity.class);
			// Starts the activity through the context saved by BaseFragment, then records a
			// "search" analytics event.
			context.startActivity(intent);
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "search");
			break;
		case R.id.ll_header_container:
			sortPopup.hidePanel(filterLayout, overlay, sortBar);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		// retryFlag is a static shared flag: SortCallback.onFailure clears it, and destruction of
		// this fragment sets it back to true.
		StoragePaths.retryFlag = true;
		super.onDestroy();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		LogUtil.logInfo(TAG, "IndexFragment position:" + position);
		// Every selected position is posted to the default EventBus wrapped in a CodeHolder, so
		// subscribers learn which category page is now shown.
		EventBus.getDefault().post(new CodeHolder(position));
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.logInfo(TAG, "IndexFragment--OnPause");

	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.logInfo(TAG, "IndexFragment--OnResume");
	}

	/**
	 * Left empty without a super call, so nothing is added to outState here.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {

	}
}
