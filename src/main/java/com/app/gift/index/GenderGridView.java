/*
 * Grid of group tiles. bindData ignores its argument and always loads the man groups from
 * DatabaseHelper into a GroupGridAdapter. Each tap posts an ItemInfo carrying 1, 男性 and the tapped
 * position to the default EventBus, for subscribers elsewhere to handle.
 */
package com.app.gift.index;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.app.gift.Entity.IndexAllData;
import com.app.gift.R;
import com.app.gift.Widget.MyGridView;
import com.app.gift.adapter.GroupGridAdapter;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.model.ItemInfo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GenderGridView extends BaseView implements AdapterView.OnItemClickListener {
    private MyGridView gridView;

    public GenderGridView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View rootView = View.inflate(context, R.layout.layout_gender_group, null);
        gridView = (MyGridView) rootView.findViewById(R.id.gv_gender_group);
        // The tap listener is set when the view is built, so it is in place before any data is
        // bound.
        gridView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    protected void bindData(Object o) {
        List<IndexAllData.DataEntity.SelectGroupEntity> entities=DatabaseHelper.getInstance(context).getSelectManGroups();
        gridView.setAdapter(new GroupGridAdapter(context,entities));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EventBus.getDefault().post(new ItemInfo(1, "男性", position));
    }
}
