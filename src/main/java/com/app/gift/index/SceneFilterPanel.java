/*
 * Drop-down grid of scenes that reuses the price_filter layout and reports a tapped scene to an
 * OnSceneSelectedListener. bindData fills scenes from the AgeFilterView source, adds a 全部 entry
 * with id "0" at the front when it is missing, and creates the SceneAdapter once. It must
 * therefore run after createView and before any load or select call. loadScenes and loadAgeScenes
 * swap the adapter's items for the scenes of a group's first age or of a chosen age, resize the
 * panel to the new row count and select item 0. show and hide move the panel through its top
 * margin and toggle the shared mask view.
 */
package com.app.gift.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout.LayoutParams;

import com.app.gift.Entity.IndexAllData.DataEntity.SelectGroupEntity;
import com.app.gift.Entity.IndexAllData.DataEntity.SelectGroupEntity.AgeEntity.ScenesEntity;
import com.app.gift.R;
import com.app.gift.adapter.SceneAdapter;
import com.app.gift.animation.TopMarginAnimation;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SceneFilterPanel extends BaseView<SelectGroupEntity> implements
		OnItemClickListener {
	private GridView sceneGrid;
	private LinearLayout panelLayout;
	private ImageView indicatorView;
	private SceneAdapter sceneAdapter;
	/**
	 * Starts at -1, so the first selectIndex(0) after a load does reach the adapter.
	 */
	private int selectedIndex = -1;
	private OnSceneSelectedListener sceneListener = null;
	private AgeFilterView dataSource;
	private List<ScenesEntity> scenes = new ArrayList<ScenesEntity>();
	private boolean animated;
	private View maskView;

	public SceneFilterPanel(Context context, AgeFilterView source,
			LinearLayout layout, View view, boolean animated) {
		super(context);
		dataSource = source;
		panelLayout = layout;
		maskView = view;
		this.animated = animated;
	}

	/**
	 * Sets the panel height to dp2px of 49 plus the grid's row heights, e.g. 7 items visit 0, 3
	 * and 6, and three rows of 40 px add 120 px; if no adapter is set yet the height is left
	 * alone.
	 */
	private void adjustHeight(GridView grid) {
		ListAdapter adapter = grid.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i = i + 3) {
			View listItem = adapter.getView(i, null, grid);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 每行取首项，累加各行高度
		}
		ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
		params.height = CommonUtil.dp2px(context, 49) + totalHeight;
		panelLayout.setLayoutParams(params);
	}

	@Override
	protected View createView() {
		View proxy;
		proxy = View.inflate(context, R.layout.price_filter, null);
		sceneGrid = (GridView) proxy.findViewById(R.id.price_grid);
		indicatorView = (ImageView) proxy.findViewById(R.id.price_indicator);
		sceneGrid.setOnItemClickListener(this);
		return proxy;
	}

	public void selectIndex(int index) {
		if (index != selectedIndex) {
			sceneAdapter.setSelectedIndex(index);
			selectedIndex = index;
		}
	}

	/**
	 * groupWhere follows CategoryPanel's tab indexes: 0 all, 1 woman, 2 man groups. position
	 * indexes that list and only the group's first age is used, so the group needs at least one
	 * age; other groupWhere values change nothing.
	 */
	public void loadScenes(int groupWhere, int position) {
		switch (groupWhere) {
		case 0:
			List<ScenesEntity> data = DatabaseHelper.getInstance(context)
					.getSelectAllGroups().get(position).getAge().get(0)
					.getScenes();
			sceneAdapter.replaceItems(data);
			adjustHeight(sceneGrid);
			selectIndex(0);
			break;
		case 1:
			data = DatabaseHelper.getInstance(context).getSelectWomanGroups()
					.get(position).getAge().get(0).getScenes();
			sceneAdapter.replaceItems(data);
			adjustHeight(sceneGrid);
			selectIndex(0);
			break;
		case 2:
			data = DatabaseHelper.getInstance(context).getSelectManGroups()
					.get(position).getAge().get(0).getScenes();
			sceneAdapter.replaceItems(data);
			adjustHeight(sceneGrid);
			selectIndex(0);
			break;
		}
	}

	@Override
	protected void bindData(SelectGroupEntity selectGroup) {
		List<ScenesEntity> dbscenes = dataSource.getScenes2();
		scenes.clear();
		scenes.addAll(dbscenes);
		// Requires at least one scene, since the first title is read; the check keeps repeated
		// binds from adding a second 全部 entry.
		if (!scenes.get(0).getTitle().equals("全部")) {
			ScenesEntity all = new ScenesEntity();
			all.setId("0");
			all.setTitle("全部");
			scenes.add(0, all);
			if (sceneAdapter != null) {
				sceneAdapter.notifyDataSetChanged();
			}
		}

		// The adapter is built once with scenes; later binds refill that list and notify the
		// adapter.
		if (sceneAdapter == null) {
			sceneAdapter = new SceneAdapter(context, scenes);
			sceneGrid.setAdapter(sceneAdapter);
		} else {
			sceneAdapter.notifyDataSetChanged();
		}
	}

	public void setSceneListener(OnSceneSelectedListener listener) {
		sceneListener = listener;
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Reads from scenes as filled by bindData, not from items swapped in by loadScenes or
		// loadAgeScenes.
		if (sceneListener != null) {
			String sceneTitlestr = scenes.get(position).getTitle();
			String sceneIdstr = scenes.get(position).getId();
			sceneListener.onSceneSelected(sceneIdstr, sceneTitlestr, position);
		}
	}

	public void selectItem(int index) {
		selectIndex(index);
	}

	/**
	 * position indexes the source's selected ages; the panel is then resized and item 0 is
	 * selected.
	 */
	public void loadAgeScenes(int position) {
		List<ScenesEntity> data = dataSource.getSelectedAges().get(position)
				.getScenes();
		sceneAdapter.replaceItems(data);
		adjustHeight(sceneGrid);
		selectIndex(0);
	}
}
