/*
 * Exercises the collections screen under Robolectric: each test starts a local server, signs in,
 * and seeds collected gift ids (kind "1") or article ids (kind "2") through Host.collectedBefore.
 * It then builds CollectActivity and reads its two paged lists. Collect state is checked both on
 * the rows and in the ids cached by DatabaseHelper, and heart taps are awaited on that cache
 * because the server call completes later. Unreachable-server cases swap the static
 * ApiUrls.apiBase and restore it afterwards, so the order of swap, tap and restore matters.
 */
package com.app.gift.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.gift.Host;
import com.app.gift.R;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.GiftServer;

/** My collections: the two tabs with their counts, collected gifts and collected articles. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    /**
     * Assigned anew by start for every test.
     */
    private GiftServer server;

    @Before
    public void start() throws Exception {
        server = Host.serve();
        // A stored QQ login gives the screen a token to load with; anExpiredTokenOpensLogin
        // overwrites it with a rejected one.
        Host.signInWithQq();
    }

    @After
    public void stop() {
        Host.stop(server);
    }

    private CollectActivity open() {
        // Builds the screen through resume and lets its first loads settle before any row is read.
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        Host.settle();
        return collect;
    }

    private static int rows(ListView list) {
        // Also returns 0 for a null list, so it can be polled on a view that may not have been
        // found yet.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int index) {
        // Headers are added and the first visible position is subtracted: with one header, index 1
        // and no scrolling, it reads child 2. The result is null when the row is off screen.
        return list.getChildAt(list.getHeaderViewsCount() + index - list.getFirstVisiblePosition());
    }

    @Test
    public void tabsShowTheirCountsAndSwitchByTapAndSwipe() throws Exception {
        // Three gifts and two articles are seeded, so the two tab counts read 3 and 2.
        Host.collectedBefore(server, "1", "101", "102", "103");
        Host.collectedBefore(server, "2", "201", "202");
        CollectActivity collect = open();
        // Only the gift count is awaited; the article count is read right after it with no
        // separate wait.
        assertTrue(Host.waitFor(() -> "3".equals(((TextView) collect.findViewById(R.id.gift_count_txt)).getText().toString())));
        assertEquals("2", ((TextView) collect.findViewById(R.id.strategy_count_txt)).getText().toString());
        ViewPager pager = (ViewPager) collect.findViewById(R.id.collect_pager);
        // A tap on the article tab moves the pager to page 1; setting page 0 back acts as a swipe,
        // after which the gift indicator is visible.
        Host.tap(collect.findViewById(R.id.strategy_tab_layout));
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        Host.settle();
        assertEquals(View.VISIBLE, collect.findViewById(R.id.gift_indicator).getVisibility());
    }

    @Test
    public void collectedGiftsTwoToARowWithAnOddCountASoldOutItemAndTheHeart() throws Exception {
        // newest first: 118 (deleted, no price), 105, 104
        Host.collectedBefore(server, "1", "104", "105", "118");
        CollectActivity collect = open();
        ListView gifts = (ListView) collect.findViewById(R.id.gift_listView);
        // Three gifts at two to a row make two rows. The second row's right slot is INVISIBLE,
        // which keeps its space so the left item stays in place.
        assertTrue(Host.waitFor(() -> rows(gifts) == 2));
        View last = row(gifts, 1);
        assertEquals(View.VISIBLE, last.findViewById(R.id.left_item).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.right_item).getVisibility());
        // Row 0 left is 118, which keeps its title but shows an empty price and a hidden image.
        assertEquals("游戏手柄", ((TextView) row(gifts, 0).findViewById(R.id.left_title)).getText().toString());
        assertEquals("", ((TextView) row(gifts, 0).findViewById(R.id.left_price)).getText().toString());
        assertEquals(View.INVISIBLE, row(gifts, 0).findViewById(R.id.left_image).getVisibility());

        // the heart removes a gift on the server and in the cached ids, and adds it back
        assertTrue(Host.waitFor(() -> DatabaseHelper.getInstance(collect).getCollectData() != null));
        // Row 0's right heart is 105's; it is tapped twice, and each tap is awaited on the cached
        // ids rather than on the row.
        Host.tap(row(gifts, 0).findViewById(R.id.right_kind_sign));
        assertTrue(Host.waitFor(() -> !DatabaseHelper.getInstance(collect).isGiftCollected("105")));
        Host.tap(row(gifts, 0).findViewById(R.id.right_kind_sign));
        assertTrue(Host.waitFor(() -> DatabaseHelper.getInstance(collect).isGiftCollected("105")));

        // A tap on a gift's image opens the product detail page.
        Host.tap(row(gifts, 0).findViewById(R.id.right_image));
        assertEquals(CommodityDetailActivity.class.getName(), shadowOf(collect).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tap on a heart while the server can't be reached: its failure says so and ends the spinner. */
    private static void tapWithoutNetwork(CollectActivity collect, View heart) {
        // apiBase is static and read by every later request, so the saved value is put back once
        // the failure has been seen.
        String base = com.app.gift.helper.ApiUrls.apiBase;
        com.app.gift.helper.ApiUrls.apiBase = "http://127.0.0.1:9/?";
        // Counting toasts before the tap lets the wait tell a new toast from earlier ones.
        int toasts = ShadowToast.shownToastCount();
        Host.tap(heart);
        assertTrue(Host.waitFor(() -> ShadowToast.shownToastCount() > toasts));
        assertTrue(Host.toasted("加载失败"));
        // The loading overlay, which is the hint text's parent, must be GONE once the failure is
        // handled.
        assertEquals(View.GONE, ((View) Host.find(collect, R.id.hinttext).getParent()).getVisibility());
        com.app.gift.helper.ApiUrls.apiBase = base;
    }

    @Test
    public void aHeartTapThatCannotReachTheServerEndsItsSpinner() throws Exception {
        // Newest first, row 0 holds 105 on the left and 104 on the right.
        Host.collectedBefore(server, "1", "104", "105");
        CollectActivity collect = open();
        ListView gifts = (ListView) collect.findViewById(R.id.gift_listView);
        assertTrue(Host.waitFor(() -> rows(gifts) == 1 && DatabaseHelper.getInstance(collect).getCollectData() != null));
        // Both hearts fail in turn while the server cannot be reached.
        tapWithoutNetwork(collect, row(gifts, 0).findViewById(R.id.right_kind_sign));
        tapWithoutNetwork(collect, row(gifts, 0).findViewById(R.id.left_kind_sign));
        // With the base restored, the right heart removes 104; a further offline tap, which would
        // add it back, must also end its spinner.
        Host.tap(row(gifts, 0).findViewById(R.id.right_kind_sign));
        assertTrue(Host.waitFor(() -> !DatabaseHelper.getInstance(collect).isGiftCollected("104")));
        tapWithoutNetwork(collect, row(gifts, 0).findViewById(R.id.right_kind_sign));
    }

    @Test
    public void giftsPageAndPullToRefreshRecoversFromAFailure() throws Exception {
        // Eleven gifts give five full rows on the first page and a sixth row after the next page.
        Host.collectedBefore(server, "1", "101", "102", "103", "104", "105", "106", "107", "108", "109", "110", "111");
        CollectActivity collect = open();
        PullRefreshListView gifts = (PullRefreshListView) collect.findViewById(R.id.gift_listView);
        assertTrue(Host.waitFor(() -> rows(gifts) >= 5));
        Host.settle(); // the first page is asked twice on a first show (initViews and onResume)
        assertTrue(Host.scrollForMore(gifts, () -> rows(gifts) == 6));

        String base = com.app.gift.helper.ApiUrls.apiBase;
        // A pull with the base broken shows the header spinner, and the spinner must hide once the
        // refresh fails.
        com.app.gift.helper.ApiUrls.apiBase = "http://127.0.0.1:9/?";
        Host.pullDown(gifts);
        assertTrue(gifts.findViewById(R.id.xlistview_header_progressbar).isShown());
        assertTrue(Host.waitFor(() -> !gifts.findViewById(R.id.xlistview_header_progressbar).isShown()));
        com.app.gift.helper.ApiUrls.apiBase = base;
        // A twelfth gift, collected last, is seeded only after the base is restored, so a good
        // refresh puts it first in row 0.
        Host.collectedBefore(server, "1", "112");
        Host.pullDown(gifts);
        assertTrue(Host.waitFor(() -> rows(gifts) >= 5 && row(gifts, 0) != null
                && "剃须刀".equals(((TextView) row(gifts, 0).findViewById(R.id.left_title)).getText().toString())));
    }

    @Test
    public void collectedArticlesListPageRemoveAndOpen() throws Exception {
        // Eleven articles at one per row give ten rows on the first page and the eleventh after
        // scrolling.
        Host.collectedBefore(server, "2", "201", "202", "203", "204", "205", "206", "207", "208", "209", "210", "211");
        CollectActivity collect = open();
        Host.tap(collect.findViewById(R.id.strategy_tab_layout));
        PullRefreshListView articles = (PullRefreshListView) collect.findViewById(R.id.strategy_listView);
        assertTrue(Host.waitFor(() -> rows(articles) >= 10));
        Host.settle(); // the first page is asked twice on a first show (initViews and onResume)
        assertTrue(Host.scrollForMore(articles, () -> rows(articles) == 11));
        assertTrue(Host.waitFor(() -> DatabaseHelper.getInstance(collect).getCollectData() != null));
        // newest first: the last row is the first collected
        Host.tap(row(articles, 10).findViewById(R.id.CollectImage));
        assertTrue(Host.waitFor(() -> !DatabaseHelper.getInstance(collect).isStrategyCollected("201")));
        // A tap on row 9's image opens the article detail page.
        Host.tap(row(articles, 9).findViewById(R.id.imageview));
        assertEquals(StrategyDetailActivity.class.getName(), shadowOf(collect).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProductCollectedOnItsPageShowsHereAndRemovingItHereShowsOnItsPage() {
        // A plain Activity calls the page's static start, so the test gets the same intent the app
        // would build and replays it.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).create().get();
        CommodityDetailActivity.start(from, "", server.base() + "goods.html?id=104");
        android.content.Intent open = shadowOf(from).getNextStartedActivity();
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class, open).setup().get();
        assertTrue(Host.waitFor(() -> detail.findViewById(R.id.commoditydetailactivity_relativelayout_collect).hasOnClickListeners()
                && DatabaseHelper.getInstance(detail).getCollectData() != null));
        // the page may ask for the collected ids twice (on resume and after its share info); the
        // user taps once it has settled, so a late answer does not overwrite the new collection
        Host.settle();
        // The collect tap comes after the settle, and its result is awaited on the cached ids.
        Host.tap(detail.findViewById(R.id.commoditydetailactivity_relativelayout_collect));
        assertTrue(Host.waitFor(() -> DatabaseHelper.getInstance(detail).isGiftCollected("104")));

        // The collections screen then lists 104 alone, in the left slot of row 0.
        CollectActivity collect = open();
        ListView gifts = (ListView) collect.findViewById(R.id.gift_listView);
        assertTrue(Host.waitFor(() -> rows(gifts) == 1));
        Host.tap(row(gifts, 0).findViewById(R.id.left_kind_sign));
        assertTrue(Host.waitFor(() -> !DatabaseHelper.getInstance(collect).isGiftCollected("104")));

        // Rebuilding the detail page from the same intent must show the collect button again,
        // because the gift was removed on the collections screen.
        CommodityDetailActivity again = Robolectric.buildActivity(CommodityDetailActivity.class, open).setup().get();
        assertTrue(Host.waitFor(() -> again.findViewById(R.id.commoditydetailactivity_relativelayout_collect).getVisibility() == View.VISIBLE));
    }

    @Test
    public void anExpiredTokenOpensLogin() {
        // The server rejects this token as expired; loading the screen must clear the stored login
        // and open LoginActivity.
        PrefUtil.putString("token_and_uid", "token=expired&u=1000");
        CollectActivity collect = open();
        assertTrue(Host.waitFor(() -> !UserUtil.hasLoginToken()));
        assertEquals(LoginActivity.class.getName(), shadowOf(collect).getNextStartedActivity().getComponent().getClassName());
    }
}
