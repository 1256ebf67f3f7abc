/*
 * Shows woman groups from DatabaseHelper in a grid and, on a tap, posts an ItemInfo event on the
 * default EventBus instead of calling a listener. createView must run before bindData, which sets
 * the grid adapter. The event carries 1, the label 女性 and the tapped position; 1 is also the tab
 * index that loads woman groups in CategoryPanel.
 */
package com.app.gift.index;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.app.gift.Entity.IndexAllData.DataEntity.SelectGroupEntity;
import com.app.gift.R;
import com.app.gift.Widget.MyGridView;
import com.app.gift.adapter.GroupGridAdapter;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.model.ItemInfo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GenderPanel extends BaseView implements OnItemClickListener {
	private MyGridView genderGrid;

	public GenderPanel(Context context) {
		super(context);
	}

	@Override
	protected View createView() {
		View view = View.inflate(context, R.layout.gender_panel, null);
		genderGrid = (MyGridView) view.findViewById(R.id.gender_grid);
		genderGrid.setOnItemClickListener(this);
		return view;
	}

	@Override
	protected void bindData(Object data) {
		List<SelectGroupEntity> groups = DatabaseHelper.getInstance(context)
				.getSelectWomanGroups();
		GroupGridAdapter adapter = new GroupGridAdapter(context, groups);
		genderGrid.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		EventBus.getDefault().post(new ItemInfo(1, "女性", position));
	}
}
