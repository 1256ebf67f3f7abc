/*
 * Sort options panel made of a grid of sort entries plus a toggle button. bindData puts a 精选 entry
 * with id 10001 ahead of the server's entries and installs SortAdapter and a SortItemClickListener
 * that forwards taps to listener. showPanel remembers the panel, background and header container
 * it is given, selects an entry and slides the panel down. The toggle button's onClick hides the
 * panel using those remembered views, so showPanel must have run before the button is pressed.
 */
package com.app.gift.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.gift.Entity.IndexSortInfo;
import com.app.gift.R;
import com.app.gift.Widget.NoScrollGridView;
import com.app.gift.adapter.SortAdapter;
import com.app.gift.animation.TopMarginAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 *         <p>智能排序视图
 */

public class SortFilterView extends BaseView<IndexSortInfo> implements
        View.OnClickListener {
    private NoScrollGridView gridView;
    private RelativeLayout toggleButton;
    private SortAdapter adapter;
    private List<IndexSortInfo.DataEntity> sortEntities = new ArrayList<>();
    /**
     * Package-private so that SortItemClickListener can read it at click time.
     */
    OnSortItemClickListener listener = null;
    private int selectedIndex = -1;
    private LinearLayout headerContainer;
    private LinearLayout mask;
    private LinearLayout panel;
    private View background;

    public SortFilterView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sort_filter, null);
        gridView = (NoScrollGridView) view.findViewById(R.id.gv_sort);
        headerContainer = (LinearLayout) view.findViewById(R.id.ll_header_container);
        RelativeLayout sortHeader = (RelativeLayout) view.findViewById(R.id.rl_sort_header);
        toggleButton = (RelativeLayout) view.findViewById(R.id.fl_toggle_button);
        toggleButton.setOnClickListener(this);
        return view;
    }

    /**
     * Requires bindData to have created the adapter. Unlike AgeFilterView.selectAge, it passes
     * repeated indexes on too.
     */
    public void selectSort(int index) {
        adapter.setSelectedPosition(index);
    }

    /** 隐藏panel
     *
     * @param backgroundParent
     *            遮罩的父容器背景
     * @param headerContainer
     *            整个头部的容器
     */
    public  void hidePanel(LinearLayout panel, View backgroundParent,
                                 LinearLayout headerContainer) {
        // The slide distance is the header container's measured height, not the panel's. The
        // background is switched to translucent before the 300 ms animation starts.
        backgroundParent
                .setBackgroundColor(context.getResources().getColor(R.color.translucent));
        TopMarginAnimation animation = new TopMarginAnimation(panel, 0,  -headerContainer.getMeasuredHeight(), 300);
        panel.startAnimation(animation);
        panel.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示panel
     *
     * @param mPanel
     *            真正的panel视图
     * @param parentBack
     *            mask的父容器背景
     * @param mParent
     *            整个头部容器
     */
    public void showPanel(LinearLayout mPanel, View parentBack,
                                 LinearLayout mParent,int index) {
        // mParent is kept in the mask field, and onClick later passes it to hidePanel as the
        // header container.
        panel=mPanel;
        background=parentBack;
        mask=mParent;
        selectSort(index);
        mPanel.setVisibility(View.VISIBLE);
        parentBack
                .setBackgroundColor(context.getResources().getColor(R.color.darkgray));
        // Runs from minus mParent's measured height to 0 over 300 ms, the same distance hidePanel
        // uses in reverse.
        TopMarginAnimation animation = new TopMarginAnimation(panel,
                -mParent.getMeasuredHeight(), 0,300);
        panel.startAnimation(animation);
    }

    @Override
    protected void bindData(IndexSortInfo sort) {
        // Position 0 of the grid is the local 精选 entry, so server entry k appears at position k+1.
        List<IndexSortInfo.DataEntity> entities = sort.getData();
        IndexSortInfo.DataEntity entity = new IndexSortInfo.DataEntity();
        entity.setTitle("精选");
        entity.setId("10001");
        sortEntities.add(entity);
        sortEntities.addAll(entities);
        adapter = new SortAdapter(context, sortEntities);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new SortItemClickListener(this));
    }

    public void setOnSortItemClickListener(OnSortItemClickListener l) {
        this.listener = l;
    }

    public LinearLayout getHeaderContainer(){
        return headerContainer;
    }

    @Override
    public void onClick(View view) {
        // Uses the views saved by the most recent showPanel.
        hidePanel(panel,background,mask);
    }
}
