/*
 * Tests the search screen against a stub server: hot-word tags, gift search with paging, refresh
 * and a sort popup, article search on the pager's second page, a failed page that loads on the
 * next scroll, and the hint area that opens the filtered gift list. Setup first lets MainActivity
 * load its index, because the shortcut reads the groups that load saves. Only then does it build
 * SearchActivity and keep its search box. The server, activity and box fields are shared by the
 * helpers. tags, goods, rows and firstTitle read the current view state. searchFor types a word
 * and taps the search button.
 */
package com.app.gift.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.gift.Entity.ScreenInfo;
import com.app.gift.Host;
import com.app.gift.R;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.helper.ApiUrls;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.GiftServer;

/** Search: hot words, gift search with its order, article search, the filtered-list shortcut. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private GiftServer server;
    private SearchActivity search;
    private EditText box;

    @Before
    public void open() throws Exception {
        server = Host.serve();
        // the home page's index load saves the groups that the shortcut reads
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the group grid exists and has an adapter, which marks the index load as
        // finished.
        Host.waitFor(() -> main.findViewById(R.id.gv_select_group) != null
                && ((android.widget.GridView) main.findViewById(R.id.gv_select_group)).getAdapter() != null);
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        box = (EditText) search.findViewById(R.id.edt_search);
    }

    @After
    public void stop() {
        Host.stop(server);
    }

    private ViewGroup tags() {
        return (ViewGroup) search.findViewById(R.id.tagview);
    }

    private PullRefreshListView goods() {
        return (PullRefreshListView) search.findViewById(R.id.search_gift);
    }

    /**
     * A null list or adapter counts as 0, so waits can poll before the result views exist;
     * otherwise it is the adapter count minus headers and footers.
     */
    private static int rows(ListView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private String firstTitle() {
        // Child views are numbered from the first visible position, and the first data row sits at
        // the adapter position equal to the header count. With one header and position 0 visible,
        // this is child 1. An index outside the laid-out children makes getChildAt return null.
        View row = goods().getChildAt(goods().getHeaderViewsCount() - goods().getFirstVisiblePosition());
        // a new adapter leaves the list without rows until its next layout
        return row == null ? null : ((TextView) row.findViewById(R.id.left_title)).getText().toString();
    }

    private void searchFor(String word) {
        box.setText(word);
        Host.tap(search.findViewById(R.id.btn_search_btn));
    }

    @Test
    public void hotWordTagFillsTheBoxAndSearches() {
        // The server offers 8 hot words; tapping the first copies its word into the box and
        // searches, which matches one good.
        assertTrue(Host.waitFor(() -> tags().getChildCount() == 8));
        Host.tap(tags().getChildAt(0));
        assertEquals("口红", box.getText().toString());
        assertTrue(search.findViewById(R.id.layout_search_result).isShown());
        assertTrue(Host.waitFor(() -> rows(goods()) == 1));
        assertEquals("口红礼盒", firstTitle());
    }

    @Test
    public void giftSearchShowsGoodsTwoToARowPagesAndOpensAGood() {
        searchFor("礼物");
        // 20 goods match: 10 on the first page, five rows of two
        assertTrue(Host.waitFor(() -> rows(goods()) >= 5));
        View row = goods().getChildAt(goods().getHeaderViewsCount() - goods().getFirstVisiblePosition());
        // The price is shown with the currency sign and one decimal place.
        assertEquals("¥ 199.0", ((TextView) row.findViewById(R.id.left_price)).getText().toString());
        // Each row holds two goods, so 10 rows means the second page of 10 goods is in; pulling
        // down goes back to the first page's 5 rows.
        assertTrue(Host.scrollForMore(goods(), () -> rows(goods()) == 10));
        Host.pullDown(goods());
        assertTrue(Host.waitFor(() -> rows(goods()) == 5));

        // The row captured before paging is tapped; its left half opens the detail of that good.
        Host.tap(row.findViewById(R.id.left_container));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void emptyBoxIsRefusedAndNoMatchShowsTheEmptyMessage() {
        // An empty box is refused with a toast, and the result layout stays hidden.
        Host.tap(search.findViewById(R.id.btn_search_btn));
        Host.settle();
        assertTrue(Host.toasted("搜索的内容不能为空!"));
        assertFalse(search.findViewById(R.id.layout_search_result).isShown());

        searchFor("不存在的东西");
        // errorText is checked for null first, since that view may not exist until an empty result
        // is shown.
        assertTrue(Host.waitFor(() -> search.findViewById(R.id.errorText) != null && search.findViewById(R.id.errorText).isShown()));
        assertEquals("没有搜到相关内容", ((TextView) search.findViewById(R.id.errorText)).getText().toString());

        // clearing the box goes back to the hot words
        Host.tap(search.findViewById(R.id.btn_search_cancel));
        assertTrue(search.findViewById(R.id.search_history_content).isShown());
        assertFalse(search.findViewById(R.id.layout_search_result).isShown());
    }

    @Test
    public void orderPopupReordersAndANewSearchStartsFromTheDefaultOrder() {
        searchFor("礼物");
        assertTrue(Host.waitFor(() -> rows(goods()) == 5));
        assertEquals("口红礼盒", firstTitle());

        // The order popup closes as soon as an option is chosen; the third option sorts by price
        // from low to high.
        Host.tap(search.findViewById(R.id.btn_search_order));
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        Host.tap(popup.getContentView().findViewById(R.id.third_layout));
        assertFalse(popup.isShowing());
        // price from low to high
        assertTrue(Host.waitFor(() -> "星空投影灯".equals(firstTitle())));
        Host.tap(search.findViewById(R.id.btn_search_order));
        // Reopening the popup shows the third option checked, so the chosen order holds for the
        // current search; tapping it again closes the popup.
        assertEquals(View.VISIBLE, latestPopup().getContentView().findViewById(R.id.third_check).getVisibility());
        Host.tap(latestPopup().getContentView().findViewById(R.id.third_layout));

        // A new search goes back to the default order: the default first title comes back and the
        // first option is checked.
        searchFor("礼");
        assertTrue(Host.waitFor(() -> "口红礼盒".equals(firstTitle())));
        Host.tap(search.findViewById(R.id.btn_search_order));
        assertEquals(View.VISIBLE, latestPopup().getContentView().findViewById(R.id.first_check).getVisibility());
        Host.tap(latestPopup().getContentView().findViewById(R.id.first_layout));
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void aNewOrderAfterASearchScrolledToItsEndPagesAgain() {
        searchFor("礼物");
        assertTrue(Host.waitFor(() -> rows(goods()) == 5));
        assertTrue(Host.scrollForMore(goods(), () -> rows(goods()) == 10));
        // After two pages the list is scrolled to its end. Choosing a new order must then restart
        // from page 1 with 5 rows and let paging reach 10 rows again.
        assertTrue(Host.scrollForMore(goods(), () -> goods().getLastVisiblePosition() == goods().getCount() - 1));
        Host.tap(search.findViewById(R.id.btn_search_order));
        Host.tap(latestPopup().getContentView().findViewById(R.id.third_layout));
        assertTrue(Host.waitFor(() -> rows(goods()) == 5 && "星空投影灯".equals(firstTitle())));
        assertTrue(Host.scrollForMore(goods(), () -> rows(goods()) == 10));
    }

    private static PopupWindow latestPopup() {
        // Robolectric records the most recent popup on the application's shadow, so each call
        // returns the popup from the latest tap.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void articleTabShowsMatchingArticlesWithTheirNextPage() {
        searchFor("礼");
        ViewPager pager = (ViewPager) search.findViewById(R.id.search_results_pagers);
        // Page 1 of the results pager holds the article list.
        pager.setCurrentItem(1);
        ListView articles = (ListView) search.findViewById(R.id.search_strategy);
        assertTrue(Host.waitFor(() -> rows(articles) >= 10));
        // 16 articles match: the last page comes on scrolling to the end, and no page after it
        assertTrue(Host.scrollForMore(articles, () -> rows(articles) == 16));
        // Three drags at the end of the list must not load any more pages. The server's request
        // log then proves that no request with st equal to 2 asked for a page above 2.
        for (int i = 0; i < 3; i++) {
            Host.dragUp(articles);
            Host.settle();
        }
        assertEquals(16, rows(articles));
        assertFalse(server.requests.stream().anyMatch(r -> "2".equals(r.get("st")) && Integer.parseInt(r.get("page")) > 2));
        // The 16th article sits at index 15 after the headers; its child index is taken relative
        // to the first visible position, as in firstTitle.
        int last = articles.getHeaderViewsCount() + 15;
        articles.performItemClick(articles.getChildAt(last - articles.getFirstVisiblePosition()), last, last);
        assertEquals(StrategyDetailActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anArticlePageThatFailsToLoadComesOnTheNextScroll() {
        searchFor("礼");
        ((ViewPager) search.findViewById(R.id.search_results_pagers)).setCurrentItem(1);
        ListView articles = (ListView) search.findViewById(R.id.search_strategy);
        assertTrue(Host.waitFor(() -> rows(articles) == 10));
        String base = ApiUrls.apiBase;
        // Sends the next request away from the stub server so that it fails with the network
        // toast; the base is put back before the retry scroll loads the last 6 articles.
        ApiUrls.apiBase = "http://127.0.0.1:9/?";
        assertTrue(Host.scrollForMore(articles, () -> Host.toasted("网络不给力，请检查网络")));
        ApiUrls.apiBase = base;
        assertTrue(Host.scrollForMore(articles, () -> rows(articles) == 16));
    }

    @Test
    public void hintAreaOpensTheFilteredListWithEveryFilterOnAll() {
        // Waits for the hot words, as the other tests do, before tapping the hint area.
        assertTrue(Host.waitFor(() -> tags().getChildCount() == 8));
        Host.tap(search.findViewById(R.id.ll_search_hint_container));
        Intent screen = shadowOf(search).getNextStartedActivity();
        assertEquals(GiftScreenActivity.class.getName(), screen.getComponent().getClassName());
        // The filtered list receives its filters as a JSON extra; each of people, age and scene is
        // "0".
        ScreenInfo info = new Gson().fromJson(screen.getStringExtra("json"), ScreenInfo.class);
        assertEquals("0", info.getPeopleID());
        assertEquals("0", info.getAgeID());
        assertEquals("0", info.getSceneID());
    }
}
