/*
 * Home page header with an auto-playing banner and a grid of group tiles. The first setData goes
 * through BaseView to bindData. bindData fills the banner from nav entries and saves price ranges
 * and select groups as JSON through DatabaseHelper under price and select_all. It also builds up
 * to five header tiles from the groups after a leading 全部 entry. Later setData calls redo the same
 * work with the existing banner adapter, and grid taps go to HeaderNavClickListener.
 */
package com.app.gift.index;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.app.gift.Entity.IndexAllData;
import com.app.gift.Entity.SelectGroup;
import com.app.gift.R;
import com.app.gift.Widget.NoScrollGridView;
import com.app.gift.Widget.RollPagerView;
import com.app.gift.Widget.hintview.ColorPointHintView;
import com.app.gift.adapter.IndexBannerAdapter;
import com.app.gift.adapter.SelectGroupAdapter;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *         首页头部视图
 */

public class IndexHeaderView extends BaseView<IndexAllData> {
    private List<IndexAllData.DataEntity.SelectGroupEntity> groupList = new ArrayList<>();
    private List<IndexAllData.DataEntity.SelectGroupEntity> filterGroups = new ArrayList<>();
    private RollPagerView bannerPager;
    private NoScrollGridView gridView;
    private IndexBannerAdapter navAdapter;
    /**
     * Tiles shown in the grid. Each holds only the title and picture copied from selectGroups
     * entries 1 to 5.
     */
    private List<IndexAllData.DataEntity.SelectGroupEntity> headerGroups = new ArrayList<>();
    private List<IndexAllData.DataEntity.SelectGroupEntity> selectGroups = new ArrayList<>();
    private List<IndexAllData.DataEntity.NavEntity> navEntities = new ArrayList<>();

    /**
     * Separate from BaseView's private rootView, though both hold the same inflated view because
     * BaseView stores createView's return value.
     */
    private View rootView;

    public IndexHeaderView(Context context) {
        super(context);
    }

    private void saveSelectGroups(
            List<IndexAllData.DataEntity.SelectGroupEntity> groupsList) {
        // Wraps the whole list, including any 全部 entry, in a SelectGroup and stores its Gson JSON
        // under the key select_all.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        SelectGroup group = new SelectGroup();
        group.setLists(groupsList);
        String json = gson.toJson(group);
        DatabaseHelper.getInstance(context).saveJson(
                "select_all", json);
    }

    /** 保存价格区间 */
    private void savePriceWhere(IndexAllData allData) {
        List<IndexAllData.DataEntity.PriceWhereEntity> priceWhereEntities = allData
                .getData().getPrice_where();
        // Only the price list is set on this SelectGroup before it is serialised under price.
        SelectGroup group = new SelectGroup();
        group.setPriceLists(priceWhereEntities);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(group);
        DatabaseHelper.getInstance(context).saveJson(
                "price", json);
    }

    @Override
    public View createView() {
        rootView = View.inflate(context, R.layout.layout_index_header2, null);
        bannerPager = (RollPagerView) rootView.findViewById(R.id.banner_pager);
        // The banner advances every 3000 ms with 500 ms page transitions.
        bannerPager.setPlayDelay(3000);
        bannerPager.setAnimationDuration(500);
        ColorPointHintView hintView = new ColorPointHintView(
                context, context.getResources().getColor(R.color.theme), Color.WHITE);
        bannerPager.setHintView(hintView);

        gridView = (NoScrollGridView) rootView.findViewById(R.id.gv_select_group);
        int w = DeviceUtil.getScreenWidth(context);
        bannerPager.getLayoutParams().width = w;
        // The banner spans the screen width at a 640:200 ratio. A 1080 px wide screen gives
        // 1080*200/640 = 337.5, which is truncated to 337 px.
        bannerPager.getLayoutParams().height = (int) (w * 200 * 1f / 640);
        return rootView;
    }

    @Override
    protected void bindData(IndexAllData indexAllData) {
        // navEntities is appended to, not cleared. The list is shared with navAdapter, and setData
        // later refills it in place.
        navEntities.addAll(indexAllData.getData().getNav());
        navAdapter = new IndexBannerAdapter(bannerPager, context, navEntities);
        bannerPager.setAdapter(navAdapter);
        savePriceWhere(indexAllData);
        selectGroups = indexAllData.getData().getSelect_group();
        saveSelectGroups(selectGroups);
        // Requires a non-empty list. Tiles are built only when entry 0 is 全部, copying entries 1
        // through 5; for example, 4 groups give 3 tiles.
        if (selectGroups.get(0).getTitle().equals("全部")) {
            for (int i = 1; i < 6; i++) {
                if (selectGroups.size() > i) {
                    IndexAllData.DataEntity.SelectGroupEntity entity = new IndexAllData.DataEntity.SelectGroupEntity();
                    entity.setIndex_title(selectGroups.get(i).getIndex_title());
                    entity.setPic_url(selectGroups.get(i).getPic_url());
                    headerGroups.add(entity);
                }
            }
        }
        // The adapter is set only when there are at least five groups, which with a leading 全部
        // means at least four tiles.
        if (selectGroups.size() >= 5) {
            SelectGroupAdapter adapter = new SelectGroupAdapter(context,
                    headerGroups);
            gridView.setAdapter(adapter);
        }
        gridView.setOnItemClickListener(new HeaderNavClickListener(this));
    }

    /**
     * Refresh path: clears and reloads the banner entries and the header groups; the first call
     * goes through bindData, which creates the adapters.
     */
    public void setData(IndexAllData indexAllData) {
        // A null navAdapter means bindData has not run yet.
        if (navAdapter == null) {
            super.setData(indexAllData);
            return;
        }
        // Refills the list the banner adapter already holds and notifies it, instead of building a
        // new adapter.
        List<IndexAllData.DataEntity.NavEntity> navEntities2=indexAllData.getData().getNav();
        if(this.navEntities.size()>0) {
            this.navEntities.clear();
        }
        this.navEntities.addAll(navEntities2);
        navAdapter.notifyDataSetChanged();
        savePriceWhere(indexAllData);
        selectGroups = indexAllData.getData().getSelect_group();
        saveSelectGroups(selectGroups);
        // headerGroups is cleared here, unlike in bindData, so repeated refreshes do not
        // accumulate tiles.
        headerGroups.clear();
        if (selectGroups.get(0).getTitle().equals("全部")) {
            for (int i = 1; i < 6; i++) {
                if (selectGroups.size() > i) {
                    IndexAllData.DataEntity.SelectGroupEntity entity = new IndexAllData.DataEntity.SelectGroupEntity();
                    entity.setIndex_title(selectGroups.get(i).getIndex_title());
                    entity.setPic_url(selectGroups.get(i).getPic_url());
                    headerGroups.add(entity);
                }
            }
        }
        // With fewer than five groups the earlier adapter stays on the grid. That adapter still
        // shares the headerGroups list that was just cleared and refilled.
        if (selectGroups.size() >= 5) {
            SelectGroupAdapter adapter = new SelectGroupAdapter(context,
                    headerGroups);
            gridView.setAdapter(adapter);
        }
        // A new listener replaces the previous one on every refresh.
        gridView.setOnItemClickListener(new HeaderNavClickListener(this));
    }
}
