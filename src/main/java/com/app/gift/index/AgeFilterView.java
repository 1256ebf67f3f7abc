/*
 * Drop-down panel that shows age choices in a grid for the home filter. BaseView's constructor
 * calls createView, and setData then runs bindData. bindData loads ages and the scenes of one age
 * from DatabaseHelper, puts a 全部 entry first and creates or refreshes the adapter. selectGroupItem
 * swaps the grid to another group, and measureGridHeight sizes the outer panel to the grid.
 * showPanel and hidePanel slide that panel with TopMarginAnimation and toggle the mask. Taps
 * report the age id, title and position to OnAgeSelectListener.
 */
package com.app.gift.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.app.gift.Entity.IndexAllData;
import com.app.gift.R;
import com.app.gift.Widget.NoScrollGridView;
import com.app.gift.adapter.AgeFilterAdapter;
import com.app.gift.animation.TopMarginAnimation;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *         <p>年龄筛选面板
 */

public class AgeFilterView extends
        BaseView<IndexAllData.DataEntity.SelectGroupEntity> implements
        AdapterView.OnItemClickListener {
    private NoScrollGridView gridView;
    private ImageView arrowView;
    private AgeFilterAdapter ageAdapter;
    private View rootView;
    /**
     * Starts at -1 so the first selectAge call reaches the adapter whatever index it gets.
     */
    private int selectedIndex = -1;
    private List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity> ages = new ArrayList<>();
    private List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity.ScenesEntity> scenes = new ArrayList<>();
    private OnAgeSelectListener listener = null;
    private String gender;
    private LinearLayout panel;
    private View mask;
    private int ageIndex;
    private int groupIndex;
    private int sceneIndex;
    private boolean fromAll;

    /**
     * Only context is set when createView runs inside super(context), so createView must not read
     * gender, panel, mask or the index fields.
     */
    public AgeFilterView(Context context, String gender, int groupIndex, int ageIndex, int sceneIndex,
                         LinearLayout panel, View mask, boolean fromAll) {
        super(context);
        this.gender = gender;
        this.groupIndex = groupIndex;
        this.panel = panel;
        this.mask = mask;
        this.ageIndex = ageIndex;
        this.sceneIndex = sceneIndex;
        this.fromAll = fromAll;
    }

    @Override
    protected View createView() {
        rootView = View.inflate(context, R.layout.layout_age_filter, null);
        gridView = (NoScrollGridView) rootView.findViewById(R.id.gridview);
        arrowView = (ImageView) rootView.findViewById(R.id.iv_up_arrow);

        gridView.setOnItemClickListener(this);
        return rootView;
    }

    /**
     * Skips the adapter when the index equals the last one selected. Requires bindData to have
     * created ageAdapter.
     */
    public void selectAge(int index) {
        if (index != selectedIndex) {
            ageAdapter.setSelectedPosition(index);
            selectedIndex = index;
        }
    }

    /**
     * Gender 0 reads all groups, 1 woman groups and 2 man groups; any other value does nothing.
     * The adapter gets the group's ages with no 全部 entry added, and the panel is resized. Index 0
     * is then selected, which is skipped if 0 was already the selection.
     */
    public void selectGroupItem(int gender, int index) {
        switch (gender) {
            case 0:
                ageAdapter.setData(DatabaseHelper.getInstance(context)
                        .getSelectAllGroups().get(index).getAge());
                measureGridHeight(gridView);
                selectAge(0);
                break;
            case 1:
                ageAdapter.setData(DatabaseHelper.getInstance(context)
                        .getSelectWomanGroups().get(index).getAge());
                measureGridHeight(gridView);
                selectAge(0);
                break;
            case 2:
                ageAdapter.setData(DatabaseHelper.getInstance(context)
                        .getSelectManGroups().get(index).getAge());
                measureGridHeight(gridView);
                selectAge(0);
                break;
        }
    }

    /*** 计算gridview的高度，设置给panel */
    public void measureGridHeight(GridView gv) {
        // 取gridview对应的adapter(即数据适配器)
        ListAdapter adapter = gv.getAdapter();
        if (adapter != null) {
            int totalHeight = 0;
            // Steps by 3 to measure one item per row, treating the grid as three columns. For 7
            // items it measures items 0, 3 and 6, which is three rows.
            for (int i = 0; i < adapter.getCount(); i += 3) {
                // 获取gridview的每一个item
                View listItem = adapter.getView(i, null, gv);
                // 获取item的高度和
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = panel.getLayoutParams();
            // A fixed 49dp is added on top of the summed row heights before the height is set on
            // panel.
            params.height = totalHeight + CommonUtil.dp2px(context, 49);
            LogUtil.logInfo(tag, "totalHeight:" + totalHeight);
            panel.setLayoutParams(params);
        }
    }

    @Override
    protected void bindData(IndexAllData.DataEntity.SelectGroupEntity selectGroupEntity) {
        // ages is the list the adapter holds, so it is refilled in place rather than replaced.
        ages.clear();
        // A gender of 男性 reads man groups; any other value reads woman groups, both at groupIndex.
        // Scenes come from age ageIndex+1, so an ageIndex of 0 reads the second stored age.
        if (!fromAll) {
            if (gender.equals("男性")) {
                List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity> ages2 = DatabaseHelper
                        .getInstance(context).getSelectManGroups().get(groupIndex)
                        .getAge();

                List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity.ScenesEntity> scenes2 = ages2
                        .get(ageIndex+1).getScenes();
                // Scenes and ages are replaced each time, so repeated binds add no entries.
                if(scenes.size()>0) {
                    scenes.clear();
                }
                scenes.addAll(scenes2);
                ages.addAll(ages2);
            } else {
                List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity> ages2 = DatabaseHelper
                        .getInstance(context).getSelectWomanGroups().get(groupIndex)
                        .getAge();
                List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity.ScenesEntity> scenes2 = ages2
                        .get(ageIndex+1).getScenes();
                if(scenes.size()>0) {
                    scenes.clear();
                }
                scenes.addAll(scenes2);
                ages.addAll(ages2);
            }
        } else {
            // fromAll ignores gender and the indexes. It reads group 0 of all groups and the
            // scenes of that group's first age.
            List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity> ages2 = DatabaseHelper
                    .getInstance(context).getSelectAllGroups().get(0)
                    .getAge();
            List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity.ScenesEntity> scenes2 = ages2
                    .get(0).getScenes();
            if(scenes.size()>0) {
                scenes.clear();
            }
            scenes.addAll(scenes2);
            ages.addAll(ages2);
        }
        // Requires at least one age. A 全部 entry with id "0" is prepended unless the first title is
        // already 全部, so grid position 0 stands for all ages.
        if (!ages.get(0).getTitle().equals("全部")) {
            IndexAllData.DataEntity.SelectGroupEntity.AgeEntity entity = new IndexAllData.DataEntity.SelectGroupEntity.AgeEntity();
            entity.setId("0");
            entity.setTitle("全部");
            ages.add(0, entity);
            if (ageAdapter != null) {
                ageAdapter.notifyDataSetChanged();
            }
        }
        // The first bind creates the adapter over the ages list itself, and later binds only
        // notify it.
        if (ageAdapter == null) {
            ageAdapter = new AgeFilterAdapter(context, ages);
            gridView.setAdapter(ageAdapter);
        } else {
            ageAdapter.notifyDataSetChanged();
        }
    }

    public void setOnAgeSelectListener(OnAgeSelectListener l) {
        listener = l;
    }

    public void hidePanel(boolean anim) {
        // The animated hide slides the top margin from 0 to minus the panel's measured height over
        // 300 ms. The other branch jumps straight there. In both cases the panel becomes invisible
        // and the mask is cleared.
        if (anim) {
            TopMarginAnimation animation = new TopMarginAnimation(panel, 0,
                    -panel.getMeasuredHeight(), 300);
            panel.startAnimation(animation);
            panel.setVisibility(View.INVISIBLE);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) panel.getLayoutParams();
            params.topMargin = -panel.getMeasuredHeight();
            panel.setLayoutParams(params);
            panel.setVisibility(View.INVISIBLE);
        }
        mask.setBackgroundColor(context.getResources().getColor(R.color.translucent));
        mask.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns the live list, which each bindData clears and refills.
     */
    public List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity.ScenesEntity> getScenes2() {
        return scenes;
    }

    public void selectAgeAt(int pos) {
        selectAge(pos);
    }

    /** 显示panel */
    public void showPanel() {
        // Parks the panel one measured height above its place and fixes its height to that
        // measurement. It then animates the margin back to 0 over 200 ms while darkening the mask.
        // A panel not yet measured has height 0 and does not move.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) panel.getLayoutParams();
        params.topMargin = -panel.getMeasuredHeight();
        params.height = panel.getMeasuredHeight();
        panel.setLayoutParams(params);
        panel.setVisibility(View.VISIBLE);

        TopMarginAnimation animation = new TopMarginAnimation(panel,
                -(panel.getMeasuredHeight()), 0, 200);
        panel.startAnimation(animation);
        mask.setVisibility(View.VISIBLE);
        mask.setBackgroundColor(context.getResources().getColor(R.color.darkgray));
    }

    /**
     * Reads the adapter's data, which after selectGroupItem can differ from the ages field.
     */
    public List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity> getSelectedAges() {
        return ageAdapter.getData();
    }

    /**
     * position indexes ages, where 0 is the 全部 entry. Without a listener, taps do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            String name = ages.get(position).getTitle();
            String ageId = ages.get(position).getId();
            listener.onAgeSelected(ageId, name, position);
        }
    }
}
