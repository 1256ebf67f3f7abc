/*
 * Drop-down grid of price ranges read from DatabaseHelper that records the tapped range and
 * reports it to an OnPriceSelectedListener. createView builds the grid and must run before
 * bindData, which copies the database rows into prices and sets a new PriceAdapter. onItemClick
 * reads prices by the tapped position, so the grid and that list share indexes. show and hide move
 * the panel through its top margin and toggle the shared mask view.
 */
package com.app.gift.index;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.app.gift.Entity.IndexAllData.DataEntity.PriceWhereEntity;
import com.app.gift.Entity.IndexAllData.DataEntity.SelectGroupEntity;
import com.app.gift.R;
import com.app.gift.adapter.PriceAdapter;
import com.app.gift.animation.TopMarginAnimation;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PriceFilterPanel extends BaseView<SelectGroupEntity> implements
		OnItemClickListener {
	private GridView priceGrid;
	private ImageView indicatorView;
	private PriceAdapter priceAdapter;
	/**
	 * Starts at 0, so selectIndex(0) before any other index changes nothing in the adapter.
	 */
	private int selectedIndex = 0;
	private OnPriceSelectedListener priceListener = null;
	private List<PriceWhereEntity> prices = new ArrayList<PriceWhereEntity>();
	/**
	 * Id of the last tapped range; it stays 0 until the first tap and is stored even when no
	 * listener is set.
	 */
	private int selectedPriceId;
	private View maskView;
	private LinearLayout panelLayout;

	public PriceFilterPanel(Context context, LinearLayout layout, View view) {
		super(context);
		panelLayout = layout;
		maskView = view;
	}

	@Override
	protected View createView() {
		View proxy = View.inflate(context, R.layout.price_filter, null);
		priceGrid = (GridView) proxy.findViewById(R.id.price_grid);
		indicatorView = (ImageView) proxy.findViewById(R.id.price_indicator);
		priceGrid.setOnItemClickListener(this);
		return proxy;
	}

	public void selectIndex(int index) {
		if (index != selectedIndex) {
			priceAdapter.setSelectedIndex(index);
			selectedIndex = index;
		}
	}

	@Override
	protected void bindData(SelectGroupEntity data) {
		List<PriceWhereEntity> dbPrices = DatabaseHelper.getInstance(context)
				.getPriceGroups();
		// Cleared on each bind, so repeated binds do not append duplicate rows.
		if (prices.size() > 0) {
			prices.clear();
		}
		prices.addAll(dbPrices);
		priceAdapter = new PriceAdapter(context, prices);
		priceGrid.setAdapter(priceAdapter);
	}

	public void setPriceListener(OnPriceSelectedListener listener) {
		priceListener = listener;
	}

	public void hide(boolean isAnimation) {
		if (isAnimation) {
			TopMarginAnimation animation = new TopMarginAnimation(panelLayout,
					0, -panelLayout.getMeasuredHeight(), 300);
			panelLayout.startAnimation(animation);
			panelLayout.setVisibility(View.INVISIBLE);
		} else {
			LayoutParams layoutParams = (LayoutParams) panelLayout
					.getLayoutParams();
			// Without animation the margin is set straight to minus the measured height; in both
			// branches the mask is made transparent and hidden.
			layoutParams.topMargin = -panelLayout.getMeasuredHeight();
			panelLayout.setLayoutParams(layoutParams);
			panelLayout.setVisibility(View.INVISIBLE);
		}
		int color = context.getResources().getColor(R.color.transparent);
		maskView.setBackgroundColor(color);
		maskView.setVisibility(View.INVISIBLE);
	}

	public void show() {
		LayoutParams layoutParams = (LayoutParams) panelLayout
				.getLayoutParams();
		// Puts the panel one measured height above its slot and pins its height, e.g. -400 for a
		// 400 px panel, before starting a TopMarginAnimation given -400, 0 and 200.
		layoutParams.topMargin = -panelLayout.getMeasuredHeight();
		layoutParams.height = panelLayout.getMeasuredHeight();
		panelLayout.setLayoutParams(layoutParams);
		panelLayout.setVisibility(View.VISIBLE);
		TopMarginAnimation animation = new TopMarginAnimation(panelLayout,
				-panelLayout.getMeasuredHeight(), 0, 200);
		panelLayout.startAnimation(animation);
		maskView.setVisibility(View.VISIBLE);
		int color = context.getResources().getColor(R.color.mask);
		maskView.setBackgroundColor(color);
	}

	public int getSelectedPriceId() {
		return selectedPriceId;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The listener gets the id as a String together with the position; getSelectedPriceId
		// returns the stored int.
		selectedPriceId = prices.get(position).getId();
		LogUtil.logInfo(tag, "priceID:" + selectedPriceId);
		if (priceListener != null) {
			String pricTitle = prices.get(position).getTitle();
			String priceId = String.valueOf(prices.get(position).getId());
			priceListener.onPriceSelected(priceId, pricTitle, position);
		}
	}
}
