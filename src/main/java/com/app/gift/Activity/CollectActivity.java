/*
 * Shows the user's collected gifts and strategies on two pager tabs, each with a clickable header
 * and a count. The counts are requested with ApiHelper.loadAllCollections on every onResume and
 * arrive as CountedItem events on EventBus. The activity registers for these in initUI and
 * unregisters in onDestroy. Selecting a page recolors both headers and swaps the underline
 * indicators.
 */
package com.app.gift.Activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.gift.R;
import com.app.gift.Widget.ScrollViewPager;
import com.app.gift.adapter.CollectPagerAdapter;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.model.CountedItem;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public class CollectActivity extends BaseActivity implements OnPageChangeListener, View.OnClickListener {
    TextView giftCountView, strategyCountView;
    private TextView giftTabText, strategyTabText;
    private View giftIndicator, strategyIndicator;
    private ScrollViewPager pager;
    List<String> giftItems, strategyItems;
    private RelativeLayout giftTabLayout, strategyTabLayout;
    /**
     * The order must match the pager: index 0 is the gift tab and 1 the strategy tab, as onClick
     * and onPageSelected assume.
     */
    private String[] tabTitles = { "礼物", "攻略" };

    private void loadCollectCount() {
        ApiHelper.loadAllCollections(this, collectCallback);
    }

    /**
     * Built with this activity when the instance is constructed, and reused by each onResume.
     */
    private LoadServiceCallback collectCallback = new CollectCallback(this);

    private void initViews() {
        giftCountView = (TextView) findViewById(R.id.gift_count_txt);
        strategyCountView = (TextView) findViewById(R.id.strategy_count_txt);
        giftTabText = (TextView) findViewById(R.id.gift_tab_text);
        strategyTabText = (TextView) findViewById(R.id.strategy_tab_text);
        giftIndicator = findViewById(R.id.gift_indicator);
        strategyIndicator = findViewById(R.id.strategy_indicator);
        giftTabLayout = (RelativeLayout) findViewById(R.id.gift_tab_layout);
        strategyTabLayout = (RelativeLayout) findViewById(R.id.strategy_tab_layout);

        pager = (ScrollViewPager) findViewById(R.id.collect_pager);
        pager.setAdapter(new CollectPagerAdapter(getSupportFragmentManager(), tabTitles));
        pager.setOnPageChangeListener(this);
        giftTabLayout.setOnClickListener(this);
        strategyTabLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initUI() {
        EventBus.getDefault().register(this);
        setNavTitle(R.string.menu_collect);
        initViews();
    }

    @Override
    protected boolean isBtnBackVisible() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Header taps only move the pager. The colour changes happen in onPageSelected, which the
        // pager calls when the page actually changes.
        switch (v.getId()) {
            case R.id.gift_tab_layout:
                pager.setCurrentItem(0);
                break;
            case R.id.strategy_tab_layout:
                pager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(CountedItem event) {
        // Labels other than "up_gift" and "up_strategy" are ignored. The count is shown as plain
        // decimal text, so 12 becomes "12".
        if (event.getLabel().equals("up_gift"))
            giftCountView.setText(String.valueOf(event.getCount()));
        if (event.getLabel().equals("up_strategy"))
            strategyCountView.setText(String.valueOf(event.getCount()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab's text and count turn normal_red and its indicator shows, while the
        // other tab turns grey #909090 and hides its indicator. Positions other than 0 and 1
        // change nothing.
        if (position == 0) {
            strategyTabText.setTextColor(Color.parseColor("#909090"));
            strategyCountView.setTextColor(Color.parseColor("#909090"));
            giftTabText.setTextColor(getResources().getColor(R.color.normal_red));
            giftCountView.setTextColor(getResources().getColor(R.color.normal_red));
            giftIndicator.setVisibility(View.VISIBLE);
            strategyIndicator.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            giftIndicator.setVisibility(View.INVISIBLE);
            strategyIndicator.setVisibility(View.VISIBLE);
            giftTabText.setTextColor(Color.parseColor("#909090"));
            giftCountView.setTextColor(Color.parseColor("#909090"));
            strategyTabText.setTextColor(getResources().getColor(R.color.normal_red));
            strategyCountView.setTextColor(getResources().getColor(R.color.normal_red));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded here rather than in initUI, so the counts refresh each time the screen returns to
        // the front. By then initUI has already registered for the count events.
        loadCollectCount();
    }
}
