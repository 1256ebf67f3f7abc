/*
 * Shows a paged gift list filtered by gender, age, scene and price, with a tab row to change each
 * filter. initUI parses a ScreenInfo from the "json" extra, copies its labels and ids into fields,
 * builds the four tab titles, sets up the views and requests page 1. Each filter panel sits in its
 * own container, parked above its place by a negative top margin equal to its height. A top margin
 * of 0 is taken to mean the panel is open, and tab taps and the mask use that test to toggle
 * panels. Further pages are requested with the same filter ids as pageNum grows.
 */
package com.app.gift.Activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.gift.R;
import com.app.gift.Entity.GiftRecData.DataEntity.ListEntity;
import com.app.gift.Entity.ScreenInfo;
import com.app.gift.Entity.SortInfo;
import com.app.gift.Widget.HorizontalListView;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.adapter.GiftListAdapter;
import com.app.gift.adapter.SortInfoAdapter;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.index.AgeFilterView;
import com.app.gift.index.CategoryPanel;
import com.app.gift.index.PriceFilterPanel;
import com.app.gift.index.SceneFilterPanel;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftScreenActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullRefreshListView.IXListViewListener {
    /**
     * 性别
     */
    String people;
    /**
     * 年龄
     */
    String age;
    /**
     * 场景
     */
    String scene;
    /**
     * 性别id
     */
    String peopleId;
    /**
     * 年龄id
     */
    String ageId;
    /**
     * 场景id
     */
    String sceneId;
    /**
     * 筛选列表
     */
    private HorizontalListView tabList;
    /**
     * 性别视图层
     */
    private LinearLayout peopleFilterLayout;
    /**
     * 年龄视图层
     */
    private LinearLayout ageFilterLayout;
    /**
     * 场景视图层
     */
    private LinearLayout sceneFilterLayout;
    /**
     * 价格视图层
     */
    private LinearLayout priceFilterLayout;
    /**
     * 筛选选项栏视图层
     */
    private RelativeLayout tabLayout;
    /**
     * 礼物列表
     */
    PullRefreshListView listView;
    /**
     * 遮罩视图
     */
    private View maskView;
    /**
     * 年龄面板
     */
    AgeFilterView ageFilter;
    /**
     * 场景面板
     */
    SceneFilterPanel sceneFilter;
    /**
     * 价格面板
     */
    PriceFilterPanel priceFilter;
    /**
     * 筛选列表返回数据
     */
    private ScreenInfo screenInfo;
    /**
     * 是否由index传入的参数
     */
    private boolean fromIndex;
    /**
     * 当前页
     */
    int pageNum;
    /**
     * 筛选列表adapter
     */
    SortInfoAdapter sortAdapter;
    /**
     * 礼物列表数据
     */
    List<ListEntity> giftList;

    /**
     * 服务器给的下一页标记,0 表示没有更多
     */
    int nextPage;
    /**
     * 价格id
     */
    String priceId = "0";
    /**
     * 价格str
     */
    String priceTitle = "价格";
    /**
     * 礼物列表数据adapter
     */
    GiftListAdapter giftAdapter;
    /**
     * 性别面板
     */
    CategoryPanel peopleFilter;
    /**
     * 筛选结果栏筛选项集合
     */
    List<SortInfo> sortInfos = new ArrayList<SortInfo>();
    /**
     * 延时任务handler
     */
    Handler handler = new Handler();
    /**
     * 筛选面板布局层
     */
    RelativeLayout filterContainer;
    /**
     * 礼物列表请求回调结果
     */
    LoadServiceCallback giftCallback = new GiftRecCallback(this);

    @Override
    protected int getLayoutID() {
        return R.layout.gift_screen_activity;
    }

    @Override
    protected boolean hasScreenView() {
        return true;
    }

    /**
     * 按筛选信息设置各面板选中项
     */
    final void restoreFilters() {
        // The panels are first set from the incoming ScreenInfo. The age and scene panels take the
        // stored index plus one, so an ageIndex of 2 selects position 3.
        peopleFilter.selectById(screenInfo.getPeopleID());
        ageFilter.selectAgeAt(screenInfo.getAgeIndex() + 1);
        sceneFilter.selectItem(screenInfo.getSceneIndex() + 1);
        LogUtil.logInfo(TAG, "ageIndex:" + screenInfo.getAgeIndex());
        LogUtil.logInfo(TAG, "sceneIndex:" + screenInfo.getSceneIndex());
        // These calls run after the ones above, so with fromIndex set they override them: gender
        // is cleared and age and scene go back to position 0.
        if (fromIndex) {
            peopleFilter.clearSelection();
            ageFilter.selectAge(0);
            sceneFilter.selectIndex(0);
        }
    }

    /**
     * 根据筛选项点击弹出筛选面板
     */
    private void onFilterTabClick(int position) {
        // Positions match the tab order built by buildSortInfos: 0 gender, 1 age, 2 scene, 3
        // price. Tapping the tab of the open panel closes it. Any other tab first closes the open
        // panel and then opens its own.
        switch (position) {
            case 0:
                if (isFilterAtTop(position)) {
                    peopleFilter.hide(true);
                } else {
                    hideFilters();
                    peopleFilter.showAndSelect(peopleId);
                }
                break;
            case 1:
                if (isFilterAtTop(position)) {
                    ageFilter.hidePanel(true);
                } else {
                    hideFilters();
                    ageFilter.showPanel();
                }
                break;
            case 2:
                if (isFilterAtTop(position)) {
                    sceneFilter.hide(true);
                } else {
                    hideFilters();
                    sceneFilter.show();
                }
                break;
            case 3:
                if (isFilterAtTop(position)) {
                    priceFilter.hide(true);
                } else {
                    hideFilters();
                    priceFilter.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 构建筛选list列表
     */
    private void buildSortInfos() {
        // There is one SortInfo per tab, titled with the current label. The order of the adds
        // below fixes the positions that onFilterTabClick handles.
        SortInfo genderInfo = new SortInfo();
        genderInfo.setTitle(people);
        SortInfo ageInfo = new SortInfo();
        ageInfo.setTitle(age);
        SortInfo sceneInfo = new SortInfo();
        sceneInfo.setTitle(scene);
        SortInfo priceInfo = new SortInfo();
        priceInfo.setTitle(priceTitle);

        // Cleared first so a rebuild replaces the four tabs instead of adding four more.
        sortInfos.clear();
        sortInfos.add(genderInfo);
        sortInfos.add(ageInfo);
        sortInfos.add(sceneInfo);
        sortInfos.add(priceInfo);
    }

    /**
     * 判断筛选框是否在顶部
     */
    private boolean isFilterAtTop(int position) {
        // Each container is hidden with topMargin = -height and shown at 0, so 0 means open.
        // Positions outside 0 to 3 never count as open. The casts require each container's parent
        // to be a RelativeLayout.
        if (position == 0) {
            return ((RelativeLayout.LayoutParams) peopleFilterLayout.getLayoutParams()).topMargin == 0;
        } else if (position == 1) {
            return ((RelativeLayout.LayoutParams) ageFilterLayout.getLayoutParams()).topMargin == 0;
        } else if (position == 2) {
            return ((RelativeLayout.LayoutParams) sceneFilterLayout.getLayoutParams()).topMargin == 0;
        } else if (position == 3) {
            return ((RelativeLayout.LayoutParams) priceFilterLayout.getLayoutParams()).topMargin == 0;
        } else {
            return false;
        }
    }

    private void initViews() {
        tabList = getHListView();
        filterContainer = (RelativeLayout) findViewById(R.id.activity_gift_screen_rl_filters);
        tabLayout = (RelativeLayout) findViewById(R.id.activity_gift_screen_rl_tab);
        listView = (PullRefreshListView) findViewById(R.id.activity_gift_screen_prl);
        peopleFilterLayout = (LinearLayout) findViewById(R.id.sort_common_left_container);
        ageFilterLayout = (LinearLayout) findViewById(R.id.sort_age_year_right_container);
        sceneFilterLayout = (LinearLayout) findViewById(R.id.sort_venue_right_contaner);
        priceFilterLayout = (LinearLayout) findViewById(R.id.sort_price_selector_right_container);
        maskView = findViewById(R.id.mask_view);
        sortAdapter = new SortInfoAdapter(this, sortInfos);
        tabList.setAdapter(sortAdapter);
        tabList.setOnItemClickListener(this);
        maskView.setOnClickListener(this);

        // 手动加载
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        // Pull-to-refresh is off, and onRefresh only stops a refresh that does start.
        listView.setPullRefreshEnable(false);
        setPRListViewAutoLoadMore(listView, 3, true);

        listView.getViewTreeObserver().addOnGlobalLayoutListener(new GiftScreenLayoutListener(this));
    }

    /**
     * 初始化筛选条件面板
     */
    final void initPeopleFilter() {
        // 性别面板
        peopleFilter = new CategoryPanel(this, peopleFilterLayout, maskView);
        peopleFilter.setData(null);
        peopleFilterLayout.addView(peopleFilter.getRootView());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) peopleFilterLayout.getLayoutParams();
        // measure(0, 0) measures with an unspecified size, which gives the container's natural
        // height before any layout pass. With a height of 300 px the top margin becomes -300, so
        // the panel sits fully above its place, and it is also made invisible.
        peopleFilterLayout.measure(0, 0);
        int height = peopleFilterLayout.getMeasuredHeight();
        params.topMargin = -height;
        peopleFilterLayout.setLayoutParams(params);
        peopleFilterLayout.setVisibility(View.INVISIBLE);
        // Clicks on the panel's content area reach onClick as R.id.category_content and close this
        // panel.
        peopleFilter.getContentLayout().setOnClickListener(this);
        peopleFilter.setGroupListener(new SortLeftSelectListener(this));
    }

    final void initAgeFilter() {
        // 年龄面板
        ageFilter = new AgeFilterView(this, screenInfo.getSex(), screenInfo.getEntityIndex(), screenInfo.getAgeIndex(), screenInfo.getSceneIndex(),
                ageFilterLayout, maskView, fromIndex);
        // Reads screenInfo, so initUI must have parsed it before this runs. The container is
        // hidden the same way as the gender container.
        ageFilter.setData(null);
        ageFilterLayout.addView(ageFilter.getRootView());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ageFilterLayout.getLayoutParams();
        ageFilterLayout.measure(0, 0);
        int height = ageFilterLayout.getMeasuredHeight();
        params.topMargin = -height;
        ageFilterLayout.setLayoutParams(params);
        ageFilterLayout.setVisibility(View.INVISIBLE);
        ageFilter.setOnAgeSelectListener(new SortAgeSelectListener(this));
    }

    /**
     * 初始化场景面板
     */
    final void initSceneFilter() {
        // 场景面板
        sceneFilter = new SceneFilterPanel(this, ageFilter, sceneFilterLayout, maskView, fromIndex);
        // The scene panel is built with ageFilter, so initAgeFilter must run before this.
        sceneFilter.setData(null);
        sceneFilterLayout.addView(sceneFilter.getRootView());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sceneFilterLayout.getLayoutParams();
        sceneFilterLayout.measure(0, 0);
        int height = sceneFilterLayout.getMeasuredHeight();
        params.topMargin = -height;
        sceneFilterLayout.setLayoutParams(params);
        sceneFilterLayout.setVisibility(View.INVISIBLE);
        sceneFilter.setSceneListener(new SortSceneSelectListener(this));
    }

    /**
     * 初始化价格面板
     */
    final void initPriceFilter() {
        // 价格面板
        priceFilter = new PriceFilterPanel(this, priceFilterLayout, maskView);
        priceFilter.setData(null);
        priceFilterLayout.addView(priceFilter.getRootView());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) priceFilterLayout.getLayoutParams();
        priceFilterLayout.measure(0, 0);
        final int height = priceFilterLayout.getMeasuredHeight();
        params.topMargin = -height;
        priceFilterLayout.setLayoutParams(params);
        priceFilterLayout.setVisibility(View.INVISIBLE);
        priceFilter.setPriceListener(new SortPriceSelectListener(this));
    }


    @Override
    protected void initUI() {
        long t1 = System.currentTimeMillis();
        setNavTitle("礼物推荐");
        // The parsed result is used without a check, so the "json" extra must hold a ScreenInfo.
        screenInfo = JsonUtil.fromJson(ScreenInfo.class, getIntent().getStringExtra("json"));
        people = screenInfo.getPeople();
        age = screenInfo.getAge();
        scene = screenInfo.getScene();
        peopleId = screenInfo.getPeopleID();
        ageId = screenInfo.getAgeID();
        sceneId = screenInfo.getSceneID();
        fromIndex = screenInfo.isfromIndex();
        LogUtil.logInfo(TAG, "people:" + screenInfo.getPeople() + "----age:" + screenInfo.getAge() + "----scene:" + screenInfo.getScene()
                + "--sex" + screenInfo.getSex() + "----entityIndex:" + screenInfo.getEntityIndex() + "AgeIndex" + screenInfo.getAgeIndex() + "sceneIndex:" + screenInfo.getSceneIndex());
        LogUtil.logInfo(TAG, "peopleID:" + screenInfo.getPeopleID() + "----ageID:" + screenInfo.getAgeID() + "----sceneID:" + screenInfo.getSceneID());
        // Tab titles are built before initViews hands sortInfos to the adapter, so the tab row
        // starts with four entries.
        buildSortInfos();
        initViews();
        loadGiftData();
        long t2 = System.currentTimeMillis();
        LogUtil.logInfo(TAG, "");
        long t3 = System.currentTimeMillis();
        LogUtil.logInfo(TAG, "加载耗时:" + (t3 - t2) + "总耗时:" + (t3 - t1));
    }

    /**
     * 获取接口礼物数据
     */
    private void loadGiftData() {
        showProgressBar(true);
        // Each call restarts at page 1 with the current filter ids and priceId, and onLoadMore
        // continues from there.
        pageNum = 1;
        ApiHelper.loadGoodsList(this, peopleId, ageId, sceneId, priceId, pageNum, giftCallback);
    }

    @Override
    protected boolean isBtnBackVisible() {
        return true;
    }

    /**
     * 停止加载更多监听
     */
    final void stopLoadingMore() {
        // giftAdapter is not created in initUI or initViews, so both references are checked before
        // use.
        if (giftAdapter != null && listView != null) {
            giftAdapter.setLoadingMore(false);
            listView.stopLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.category_content:
                peopleFilter.hide(true);
                break;
            case R.id.mask_view:
                // Tapping the mask closes whichever panel is open.
                hideFilters();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The gift list shares this listener, but only the tab row's id is handled, so item clicks
        // on the list do nothing here.
        switch (parent.getId()) {
            case R.id.hsv:
                onFilterTabClick(position);
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏所有筛选面板
     */
    private void hideFilters() {
        // Closes only the first open panel found in tab order. onFilterTabClick calls this before
        // opening a panel, so the new panel replaces the open one.
        if (isFilterAtTop(0)) {
            peopleFilter.hide(true);
        } else if (isFilterAtTop(1)) {
            ageFilter.hidePanel(true);
        } else if (isFilterAtTop(2)) {
            sceneFilter.hide(true);
        } else if (isFilterAtTop(3)) {
            priceFilter.hide(true);
        }
    }

    @Override
    public void onLoadMore() {
        // 此处用于加载更多 已做不允许重复加载
        if (!giftAdapter.isLoadingMore()) {
            // The flag is set before the request so that further scroll callbacks are ignored
            // until stopLoadingMore clears it.
            giftAdapter.setLoadingMore(true);
            // With no results no request is made and the page number stays; the footer
            // just shows that there is nothing more.
            if (nextPage == 0) {
                listView.setPullLoadEnable(true);
                listView.setFootNoMoreText("暂无更多内容", null, true);
            } else {
                // Example: after page 1 with a nonzero nextPage, pageNum becomes 2 and page 2 is
                // requested with the unchanged filter ids.
                pageNum += 1;
                LogUtil.logInfo(TAG, "peopleID:" + peopleId + "ageID:" + ageId + "sceneID:" + sceneId + "priceID:" + priceId);
                ApiHelper.loadGoodsList(this, peopleId, ageId, sceneId, priceId, pageNum, giftCallback);
            }
        }
    }

    @Override
    public void onRefresh() {
        listView.stopRefresh();
    }


}
