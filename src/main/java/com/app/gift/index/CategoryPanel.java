/*
 * Drop-down panel that lists gift groups beside a gender tab list and reports the tapped group to
 * an OnGroupSelectedListener. createView wires TabClickListener and ItemClickListener to the two
 * lists. bindData must follow it, because it sets adapters on those lists. Tab 0 shows all groups,
 * tab 1 woman groups and tab 2 man groups, each read from DatabaseHelper, and both listeners read
 * tabAdapter, groupAdapter, currentIndex and groupListener straight from this panel. showAndSelect
 * starts a top-margin animation, shows the mask and highlights a group by id; hide undoes that and
 * resets the tab to 0.
 */
package com.app.gift.index;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.app.gift.Entity.IndexAllData.DataEntity.SelectGroupEntity;
import com.app.gift.R;
import com.app.gift.adapter.GenderFilterAdapter;
import com.app.gift.adapter.GroupAdapter;
import com.app.gift.animation.TopMarginAnimation;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryPanel extends BaseView<SelectGroupEntity> {
	private ListView categoryList;
	private ListView subCategoryList;
	private RelativeLayout contentLayout;
	GenderFilterAdapter tabAdapter;
	GroupAdapter groupAdapter;
	OnGroupSelectedListener groupListener = null;
	private LinearLayout panelLayout;
	private View maskView;
	private int selectedIndex = 0;
	/**
	 * Position in the all-groups list last passed to selectIndex; TabClickListener reuses it as
	 * the highlight when tab 0 is picked.
	 */
	int currentIndex = 0;
	/**
	 * Copy of the all-groups list made by selectById; hide puts it back into groupAdapter, so that
	 * list stays empty until selectById has run once.
	 */
	private List<SelectGroupEntity> groups = new ArrayList<SelectGroupEntity>();

	public CategoryPanel(Context context, LinearLayout layout, View view) {
		super(context);
		panelLayout = layout;
		maskView = view;
	}

	private void initAdapter() {
		DatabaseHelper.getInstance(context).getSelectAllGroups().size();
		groupAdapter = new GroupAdapter(context,
				DatabaseHelper.getInstance(context).getSelectAllGroups());
		subCategoryList.setAdapter(groupAdapter);
	}

	@Override
	protected View createView() {
		View view = View.inflate(context, R.layout.category_panel, null);
		categoryList = (ListView) view.findViewById(R.id.sub_tab);
		subCategoryList = (ListView) view.findViewById(R.id.sub_category);
		contentLayout = (RelativeLayout) view
				.findViewById(R.id.category_content);
		categoryList.setOnItemClickListener(new TabClickListener(this));
		subCategoryList.setOnItemClickListener(new ItemClickListener(this));
		view.setMinimumHeight(CommonUtil.dp2px(context, 274));
		return view;
	}

	/**
	 * Called by TabClickListener; positions other than 0 to 2 leave the adapter unchanged.
	 */
	void loadTabData(int position) {
		switch (position) {
		case 0:
			groupAdapter.replaceItems(DatabaseHelper.getInstance(context)
					.getSelectAllGroups());
			break;
		case 1:
			groupAdapter.replaceItems(DatabaseHelper.getInstance(context)
					.getSelectWomanGroups());
			break;
		case 2:
			groupAdapter.replaceItems(DatabaseHelper.getInstance(context)
					.getSelectManGroups());
			break;

		}
	}

	@Override
	protected void bindData(SelectGroupEntity data) {
		tabAdapter = new GenderFilterAdapter(context);
		categoryList.setAdapter(tabAdapter);
		initAdapter();
	}

	public void setGroupListener(OnGroupSelectedListener listener) {
		groupListener = listener;
	}

	/**
	 * currentIndex starts at 0, so a first call with 0 does nothing; with currentIndex 0,
	 * selectIndex(3) highlights and scrolls to row 3 and stores 3.
	 */
	public void selectIndex(int index) {
		if (index != currentIndex) {
			groupAdapter.selectPosition(index);
			subCategoryList.setSelection(index);
			currentIndex = index;
		}
	}

	public void showAndSelect(String id) {
		LayoutParams layoutParams = (LayoutParams) panelLayout
				.getLayoutParams();
		// Parks the panel one full height above its slot before the animation is started, e.g. a
		// measured height of 600 gives a top margin of -600 and a fixed height of 600.
		layoutParams.topMargin = -panelLayout.getMeasuredHeight();
		layoutParams.height = panelLayout.getMeasuredHeight();
		panelLayout.setLayoutParams(layoutParams);
		panelLayout.setVisibility(View.VISIBLE);
		TopMarginAnimation animation = new TopMarginAnimation(panelLayout,
				-panelLayout.getMeasuredHeight(), 0, 400);
		panelLayout.startAnimation(animation);
		maskView.setVisibility(View.VISIBLE);
		int color = context.getResources().getColor(R.color.mask);
		maskView.setBackgroundColor(color);
		selectById(id);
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
		// Leaves the panel on tab 0 with the all-groups list, which is the list ItemClickListener
		// reads for tab 0.
		tabAdapter.setSelectedIndex(0);
		groupAdapter.replaceItems(groups);
	}

	public RelativeLayout getContentLayout() {
		return contentLayout;
	}

	public void selectById(String categoryId) {
		if (groups.size() >= 0) {
			groups.clear();
		}
		// Reloaded on every call; the first group whose id equals categoryId is selected, and no
		// match leaves the selection unchanged.
		groups.addAll(DatabaseHelper.getInstance(context).getSelectAllGroups());
		for (int i = 0; i < groups.size(); i++) {
			if (groups.get(i).getId().equals(categoryId)) {
				selectIndex(i);
				break;
			}
		}
	}

	public void clearSelection() {
		groupAdapter.selectPosition(99999999);
		subCategoryList.setSelection(0);
	}
}
