/*
 * Drives MainActivity's home tab against the stub server that Host.serve starts fresh before each
 * test and Host.stop ends after it. Each test first opens the activity and runs the main looper
 * until the 精选 list and the category tabs are filled. It then checks what the page shows, how
 * paging and pull-to-refresh change the article count, where taps lead (read from the intents the
 * activity starts), and how the page copes when the server is stopped or not reached.
 */
package com.app.gift.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.gift.Activity.AdActivity;
import com.app.gift.Activity.ChooseGiftActivity;
import com.app.gift.Activity.CommodityDetailActivity;
import com.app.gift.Activity.MainActivity;
import com.app.gift.Activity.SearchActivity;
import com.app.gift.Activity.StrategyDetailActivity;
import com.app.gift.Host;
import com.app.gift.R;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.Widget.RollPagerView;
import com.app.gift.helper.ApiUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.GiftServer;

/** The home tab: category tabs, the 精选 page (banner, shortcuts, articles) and its taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private GiftServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = Host.serve();
    }

    @After
    public void stop() {
        // Cancels the app's requests still under way before stopping the server, so no late answer
        // from this test lands in the next one.
        Host.stop(server);
    }

    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list's adapter appears only once the first page has loaded, and the indicator gets
        // its tab views from the category answer, so both are awaited before any test looks at
        // them.
        assertTrue(Host.waitFor(() -> choiceList() != null && choiceList().getAdapter() != null
                && tabs().getChildCount() == 4));
    }

    private ViewGroup tabs() {
        // The tab views sit one level down, inside the indicator's first child.
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0);
    }

    private PullRefreshListView choiceList() {
        return (PullRefreshListView) main.findViewById(R.id.listView);
    }

    private int articleRows() {
        ListView list = choiceList();
        // Headers (banner, shortcuts) and footers share the adapter's count, so both are
        // subtracted: an adapter of 13 entries with 2 headers and 1 footer gives 10 articles.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void homeShowsCategoriesBannerShortcutsAndArticles() {
        openHome();
        assertEquals("精选", ((TextView) tabs().getChildAt(0)).getText().toString());
        assertEquals("生日", ((TextView) tabs().getChildAt(1)).getText().toString());
        RollPagerView banner = (RollPagerView) main.findViewById(R.id.banner_pager);
        assertEquals(3000, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(5, ((GridView) main.findViewById(R.id.gv_select_group)).getAdapter().getCount());
        assertEquals(10, articleRows());
    }

    @Test
    public void scrollingToTheEndThenRefreshingPagesAgain() {
        openHome();
        PullRefreshListView list = choiceList();
        // the next pages on scrolling, then the end of the list
        assertTrue(Host.scrollForMore(list, () -> articleRows() == 25 && list.findViewById(R.id.pull_footer_hint_textview) != null
                && "暂无更多内容".equals(((TextView) list.findViewById(R.id.pull_footer_hint_textview)).getText().toString())));
        // Pulling down reloads from the first page, so the count falls back to one page and
        // scrolling must fetch the rest again.
        Host.pullDown(list);
        assertTrue(Host.waitFor(() -> articleRows() == 10));
        assertTrue(Host.scrollForMore(list, () -> articleRows() == 25));
    }

    @Test
    public void categoryTabLoadsItsArticlesAndSortPanelJumps() {
        openHome();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_category);
        // Tapping the second tab (生日) switches the pager; its page's list counts as loaded once it
        // holds more than two entries.
        tabs().getChildAt(1).performClick();
        assertTrue(Host.waitFor(() -> {
            ListView list = (ListView) Host.shownPage(pager).findViewById(R.id.listview);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 2;
        }));

        main.findViewById(R.id.sort_button).performClick();
        GridView grid = (GridView) main.findViewById(R.id.gv_sort);
        // Picking the fourth entry of the sort panel must move the pager to page 3.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        Host.settle();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void tapsOpenArticleBannerTargetsShortcutAndSearch() {
        openHome();
        ListView list = choiceList();
        int first = list.getHeaderViewsCount();
        // A list child's index is its adapter position minus the first visible position; the first
        // article's position equals the header count.
        list.performItemClick(list.getChildAt(first - list.getFirstVisiblePosition()), first, first);
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(StrategyDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("201", article.getStringExtra("id"));

        // the banner is held still while the test taps through it (it may have rolled on already)
        RollPagerView roll = (RollPagerView) main.findViewById(R.id.banner_pager);
        // A day in milliseconds (24 × 60 × 60 × 1000 = 86,400,000), so auto-play cannot move the
        // page between reading the current item and the tap.
        roll.setPlayDelay(24 * 60 * 60 * 1000);
        ViewPager banner = (ViewPager) roll.getChildAt(0);
        String[] targets = {CommodityDetailActivity.class.getName(), StrategyDetailActivity.class.getName(), AdActivity.class.getName()};
        for (int i = 0; i < targets.length; i++) {
            // Banner pages repeat the three banners in order, so item n maps to target n mod 3:
            // item 7 gives 7 % 3 = 1, a StrategyDetailActivity.
            String target = targets[banner.getCurrentItem() % targets.length];
            Host.shownPage(banner).performClick();
            assertEquals(target, shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // Moving one page on without animation, then settling, lets each of the three banners
            // be tapped once.
            banner.setCurrentItem(banner.getCurrentItem() + 1, false);
            Host.settle();
        }

        GridView shortcuts = (GridView) main.findViewById(R.id.gv_select_group);
        shortcuts.performItemClick(shortcuts.getChildAt(1), 1, 1);
        Intent choose = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseGiftActivity.class.getName(), choose.getComponent().getClassName());
        assertTrue(choose.getBooleanExtra("from_index", false));
        // The shortcut tapped at position 1 must arrive in ChooseGiftActivity as entry 2.
        assertEquals(2, choose.getIntExtra("current_entiy", 0));

        main.findViewById(R.id.search_button).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshFallsBackToTheCachedCopyWhenTheServerFails() {
        openHome();
        // With the server gone the refresh request fails, leaving the copy that openHome's load
        // stored as the only source.
        server.stop();
        Host.pullDown(choiceList());
        assertTrue(Host.waitFor(() -> Host.toasted("网络不可用，显示的是缓存内容")));
        assertEquals(10, articleRows());
        assertEquals("生日送什么最走心", titleOfFirstArticle());
    }

    private String titleOfFirstArticle() {
        // Same position arithmetic as the tap test: the first article row is the child at the
        // header count minus the first visible position.
        View row = choiceList().getChildAt(choiceList().getHeaderViewsCount() - choiceList().getFirstVisiblePosition());
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void withoutServerOrCacheTheRetryButtonLoadsAgain() {
        String base = ApiUrls.apiBase;
        // Both hosts are pointed away from the stub server before the activity's first load, so
        // that load gets no answer and the retry button is shown.
        ApiUrls.apiBase = ApiUrls.cdnBase = "http://127.0.0.1:9/?";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View retry = main.findViewById(R.id.btn_reload_data);
        assertTrue(Host.waitFor(() -> retry.isShown()));
        // Restored before the tap so the retry reaches the stub server; both hosts take the saved
        // apiBase, which Host.serve set to the same value as cdnBase.
        ApiUrls.apiBase = ApiUrls.cdnBase = base;
        retry.performClick();
        assertTrue(Host.waitFor(() -> choiceList() != null && choiceList().getAdapter() != null && articleRows() == 10));
        // A load that succeeded must hide the retry button again.
        assertFalse(retry.isShown());
    }
}
