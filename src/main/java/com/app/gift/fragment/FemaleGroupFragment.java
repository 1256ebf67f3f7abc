/*
 * Lists the women's gift groups read from the local database and broadcasts a tap on any group
 * through EventBus. initViews finds the list before bindGroups attaches the adapter and this
 * fragment as click listener, so that order must be kept.
 */
package com.app.gift.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.gift.Entity.IndexAllData;
import com.app.gift.R;
import com.app.gift.Widget.MyListView;
import com.app.gift.adapter.GroupListAdapter;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.model.ItemInfo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FemaleGroupFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private MyListView listView;


    private void initViews(View view) {
        listView = (MyListView) view.findViewById(R.id.female_group_listview);
    }

    private void bindGroups() {
        List<IndexAllData.DataEntity.SelectGroupEntity> groups
                = DatabaseHelper.getInstance(getActivity()).getSelectWomanGroups();
        listView.setAdapter(new GroupListAdapter(getActivity(), groups));
        listView.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_female;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initViews(view);
        bindGroups();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Posts an ItemInfo with 1, the label "女性" and the tapped position, so the third row posts
        // position 2. The male list posts the same 1 with a different label, so the label is what
        // tells the two apart.
        EventBus.getDefault().post(new ItemInfo(1, "女性", position));
    }
}
