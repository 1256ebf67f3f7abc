/*
 * Shows a list topped by two header views, a gender panel and a gender grid, over a gift adapter
 * given no data, and logs how long building them took. Pull-to-refresh and load-more are switched
 * off. The lifecycle overrides only add log lines around the base behaviour.
 */
package com.app.gift.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.gift.R;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.adapter.GiftAdapter;
import com.app.gift.index.GenderGridView;
import com.app.gift.index.GenderPanel;
import com.app.gift.util.LogUtil;

public class HeaderListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private PullRefreshListView listView;
    // 初始化view
    private void initViews(View view) {
        listView = (PullRefreshListView) view.findViewById(R.id.header_listview);
        // Both pulling directions are switched off, so the list scrolls like a plain list.
        disablePull();
    }

    private void disablePull() {
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
    }

    // 初始化数据
    private void addGenderHeaders() {
        // Wall-clock timing, in milliseconds, of building both headers and setting the adapter.
        long start = System.currentTimeMillis();
        GenderPanel genderPanel = new GenderPanel(getActivity());
        genderPanel.setData(null);
        GenderGridView genderGridView = new GenderGridView(getActivity());
        genderGridView.setData(null);
        // Headers are added before the adapter is set and appear in insertion order: the panel
        // first, then the grid.
        listView.addHeaderView(genderPanel.getRootView());
        listView.addHeaderView(genderGridView.getRootView());
        listView.setAdapter(new GiftAdapter(getActivity(), null, null));
        long end = System.currentTimeMillis();
        LogUtil.logInfo(tag, "嵌套耗时:" + (end - start));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_header_list;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Must run first: addGenderHeaders uses the listView field that this call assigns.
        initViews(rootView);
        addGenderHeaders();
        LogUtil.logInfo(tag, "initUI");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logInfo(tag, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logInfo(tag, "onResume");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
