/*
 * Covers the product and article detail pages, the banner ad list and the outbound purchase page
 * under Robolectric with a local server. Detail pages are reached as the app reaches them: a plain
 * Activity calls the page's static start, and the captured intent is replayed into a built
 * activity. The share and purchase SDK classes record their last call in static fields that the
 * tests read, and the two share fields are cleared before each test so a value left by an earlier
 * test cannot pass an assertion. Sign-in uses Host.signInWithQq, and an expired login is made by
 * overwriting the stored token_and_uid preference.
 */
package com.app.gift.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.app.gift.Entity.AllCollectIDData;
import com.app.gift.Host;
import com.app.gift.R;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.UserUtil;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.GiftServer;

/** Product and article detail (collect, share, buy), the banner ad list and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private GiftServer server;

    @Before
    public void start() throws Exception {
        server = Host.serve();
        Tencent.lastShare = null;
        WXAPIFactory.lastRequest = null;
    }

    @After
    public void stop() {
        Host.stop(server);
    }

    /** A product as a goods tap opens it. */
    private CommodityDetailActivity product(String id) {
        // The intent is taken from the launcher activity rather than built by hand, so its extras
        // are exactly the ones start puts.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).create().get();
        CommodityDetailActivity.start(from, "", server.base() + "goods.html?id=" + id);
        Intent intent = shadowOf(from).getNextStartedActivity();
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
        Host.settle();
        return detail;
    }

    /**
     * The tests wait on this label: it changes once the product info has loaded, for example to
     * 去天猫购买 for product 102.
     */
    private static String buyLabel(CommodityDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.commoditydetailactivity_textview_collect)).getText().toString();
    }

    /**
     * The collected state shows as the cancel-collect layout being VISIBLE.
     */
    private static boolean collectedShown(CommodityDetailActivity detail) {
        return detail.findViewById(R.id.commoditydetailactivity_relativelayout_cancel_collect).getVisibility() == View.VISIBLE;
    }

    @Test
    public void productPageLoadsItsUrlAndSetsTheBottomBar() {
        CommodityDetailActivity detail = product("102");
        WebView web = (WebView) detail.findViewById(R.id.commoditydetailactivity_webview);
        // The loaded URL has is_app=1 added, so only its start is compared.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.base() + "goods.html?id=102&is_app=1"));
        assertTrue(Host.waitFor(() -> "去天猫购买".equals(buyLabel(detail))));
        assertTrue(detail.findViewById(R.id.commoditydetailactivity_relativelayout_collect).hasOnClickListeners());

        // a link in the page with good_id moves to that product and asks again
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.base() + "goods.html?from=page&good_id=101");
        // The override switches the page's productId and loads the linked product, whose label
        // then changes.
        assertEquals("101", detail.productId);
        assertTrue(Host.waitFor(() -> "去淘宝购买".equals(buyLabel(detail))));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("good_id=101"));

        // back walks the page history (the WebView's own, played here), then closes
        shadowOf(web).pushEntryToHistory(server.base() + "goods.html?id=102");
        shadowOf(web).pushEntryToHistory(server.base() + "goods.html?from=page&good_id=101");
        Host.tap(detail.findViewById(R.id.commoditydetailactivity_imageview_back));
        // With two history entries, the first back calls goBack once and keeps the page open; the
        // second back finishes it.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(detail.isFinishing());
        Host.tap(detail.findViewById(R.id.commoditydetailactivity_imageview_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aDeletedProductGreysThePageAndLeavesTheBarDead() {
        CommodityDetailActivity detail = product("118");
        // Product 118 is the deleted one: the web container is dimmed below full alpha, and
        // neither collect nor buy gets a click listener.
        assertTrue(Host.waitFor(() -> detail.findViewById(R.id.commdoty_detail_webcontainer).getAlpha() < 1f));
        assertFalse(detail.findViewById(R.id.commoditydetailactivity_relativelayout_collect).hasOnClickListeners());
        assertFalse(detail.findViewById(R.id.commoditydetailactivity_relativelayout_share).hasOnClickListeners());
    }

    @Test
    public void collectingAProductFollowsTheServerAndTheCachedIds() {
        CommodityDetailActivity out = product("103");
        assertTrue(Host.waitFor(() -> "去天猫购买".equals(buyLabel(out))));
        // While signed out, a collect tap opens LoginActivity.
        Host.tap(out.findViewById(R.id.commoditydetailactivity_relativelayout_collect));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        Host.signInWithQq();
        CommodityDetailActivity detail = product("103");
        // Both the product info and the not-collected state must be in before the tap, so the tap
        // acts on a loaded page.
        assertTrue(Host.waitFor(() -> !collectedShown(detail) && "去天猫购买".equals(buyLabel(detail))));
        Host.tap(detail.findViewById(R.id.commoditydetailactivity_relativelayout_collect));
        assertTrue(Host.waitFor(() -> collectedShown(detail)));
        // Collecting also adds the id to DatabaseHelper's cached gift ids.
        AllCollectIDData cached = DatabaseHelper.getInstance(detail).getCollectData();
        assertTrue(cached.getData().getGifts().contains("103"));

        // re-opening the product shows its state
        CommodityDetailActivity again = product("103");
        assertTrue(Host.waitFor(() -> collectedShown(again)));
        // Cancelling on the reopened page hides the collected state and drops 103 from the cache.
        Host.tap(again.findViewById(R.id.commoditydetailactivity_relativelayout_cancel_collect));
        assertTrue(Host.waitFor(() -> !collectedShown(again)));
        assertFalse(DatabaseHelper.getInstance(again).getCollectData().getData().getGifts().contains("103"));
    }

    @Test
    public void anExpiredTokenClearsTheLoginAndOpensLogin() {
        Host.signInWithQq();
        CommodityDetailActivity detail = product("103");
        assertTrue(Host.waitFor(() -> "去天猫购买".equals(buyLabel(detail))));
        // The token is overwritten after the page has loaded, so only the collect call sees the
        // expired token.
        PrefUtil.putString("token_and_uid", "token=expired&u=1000");
        Host.tap(detail.findViewById(R.id.commoditydetailactivity_relativelayout_collect));
        assertTrue(Host.waitFor(() -> !UserUtil.hasLoginToken()));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyHandsTheItemToTheTaobaoPageAndOpensItsOutboundLink() {
        CommodityDetailActivity detail = product("101");
        assertTrue(Host.waitFor(() -> "去淘宝购买".equals(buyLabel(detail))));
        // The buy tap passes the item id to AlibabaSDK, and GoTaoBaoActivity is started
        // afterwards, so the test waits for it before reading the intent.
        Host.tap(detail.findViewById(R.id.commoditydetailactivity_relativelayout_share));
        assertEquals(500000L, AlibabaSDK.lastItemId);
        assertTrue(Host.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoTaoBaoActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.base() + "out/item.html?id=101", web.getStringExtra("url"));

        // The outbound page loads its url extra as given, and its close button finishes it.
        GoTaoBaoActivity page = Robolectric.buildActivity(GoTaoBaoActivity.class, web).setup().get();
        assertEquals(server.base() + "out/item.html?id=101",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        Host.tap(page.findViewById(R.id.btn_close));
        assertTrue(page.isFinishing());
    }

    private static void share(int option) {
        // Works on the most recent dialog, which must have four options and must close after the
        // click. Position 0 sends to a WeChat chat, and positions 2 and 3 go through Tencent, as
        // the tests here assert.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView options = (GridView) dialog.findViewById(R.id.share_options);
        assertEquals(4, options.getAdapter().getCount());
        options.performItemClick(options.getChildAt(option), option, option);
        Host.settle();
        assertFalse(dialog.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharingAProductSendsItToQqAndWeChat() {
        CommodityDetailActivity detail = product("101");
        assertTrue(Host.waitFor(() -> "去淘宝购买".equals(buyLabel(detail))));
        Host.tap(detail.findViewById(R.id.commoditydetailactivity_textview_share));
        share(2);
        assertEquals("口红礼盒", Tencent.lastShare.getString("title"));
        assertEquals(server.base() + "goods.html?id=101", Tencent.lastShare.getString("targetUrl"));

        Host.tap(detail.findViewById(R.id.commoditydetailactivity_textview_share));
        share(0);
        assertTrue(Host.waitFor(() -> WXAPIFactory.lastRequest != null));
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
        // WXSceneSession sends the page to a chat, with the product URL as its webpage.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(server.base() + "goods.html?id=101", req.message.mediaObject.webpageUrl);
        // the product's picture (the server's are 120 px), not the app icon
        assertEquals(120, req.message.thumb.getWidth());
    }

    @Test
    public void withTheServerGoneACollectAndAWeChatShareEndTheirSpinner() {
        Host.signInWithQq();
        CommodityDetailActivity detail = product("101");
        View loading = (View) Host.find(detail, R.id.hinttext).getParent();
        // The first load's overlay must be hidden before the server stops, so the later GONE
        // checks reflect how each failure was handled.
        assertTrue(Host.waitFor(() -> "去淘宝购买".equals(buyLabel(detail)) && loading.getVisibility() != View.VISIBLE));
        server.stop();
        Host.tap(detail.findViewById(R.id.commoditydetailactivity_relativelayout_collect));
        assertTrue(Host.waitFor(() -> Host.toasted("网络连接失败")));
        assertEquals(View.GONE, loading.getVisibility());

        Host.tap(detail.findViewById(R.id.commoditydetailactivity_textview_share));
        share(0);
        // The WeChat share fetches its data first, and that failure toasts and hides the overlay
        // too.
        assertTrue(Host.waitFor(() -> Host.toasted("获取分享数据失败.")));
        assertEquals(View.GONE, loading.getVisibility());
    }

    private StrategyDetailActivity article(String id) {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).create().get();
        StrategyDetailActivity.start(from, "", server.base() + "article.html?id=" + id, id);
        Intent intent = shadowOf(from).getNextStartedActivity();
        StrategyDetailActivity detail = Robolectric.buildActivity(StrategyDetailActivity.class, intent).setup().get();
        Host.settle();
        return detail;
    }

    @Test
    public void articleDetailSharesCollectsAndUncollects() {
        Host.signInWithQq();
        StrategyDetailActivity detail = article("203");
        WebView web = (WebView) detail.findViewById(R.id.web_strategy_detail);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.base() + "article.html?id=203"));
        // The share is tried only after shareTitle has been set from the loaded page info.
        assertTrue(Host.waitFor(() -> detail.shareTitle != null));

        Host.tap(detail.findViewById(R.id.rel_share));
        share(3);
        assertEquals("情人节礼物清单", Tencent.lastShare.getString("title"));
        assertEquals(server.base() + "article.html?id=203", Tencent.lastShare.getString("targetUrl"));

        Host.tap(detail.findViewById(R.id.rel_collect));
        assertTrue(Host.waitFor(() -> DatabaseHelper.getInstance(detail).getCollectData().getData().getStrategys().contains("203")));
        // A second tap on the same button uncollects, removes 203 from the cache and toasts the
        // cancel message.
        Host.tap(detail.findViewById(R.id.rel_collect));
        assertTrue(Host.waitFor(() -> !DatabaseHelper.getInstance(detail).getCollectData().getData().getStrategys().contains("203")));
        assertTrue(Host.toasted("已取消收藏"));

        // back closes the page when it has no history
        Host.tap(Host.find(detail, R.id.btn_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void articleCollectWithoutAValidLoginOpensLogin() {
        StrategyDetailActivity out = article("203");
        // With no login at all, collect opens login at once; with the expired token, the login is
        // cleared first and then login opens.
        Host.tap(out.findViewById(R.id.rel_collect));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        Host.signInWithQq();
        StrategyDetailActivity detail = article("203");
        PrefUtil.putString("token_and_uid", "token=expired&u=1000");
        Host.tap(detail.findViewById(R.id.rel_collect));
        assertTrue(Host.waitFor(() -> !UserUtil.hasLoginToken()));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLinkFollowedBeforeTheCollectedIdsArriveStillLoads() {
        Host.signInWithQq();
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).create().get();
        CommodityDetailActivity.start(from, "", server.base() + "goods.html?id=102");
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        WebView web = (WebView) detail.findViewById(R.id.commoditydetailactivity_webview);
        // The link is followed straight after setup with no settle, so it may beat the
        // collected-ids answer, and it must still load.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.base() + "goods.html?from=page&good_id=101");
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("good_id=101"));
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void bannerAdListShowsItsArticlesPagesAndOpensOne() {
        // The ad list is opened with an id and a title extra.
        Intent intent = new Intent().putExtra("id", "3").putExtra("title", "创意专题");
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        PullRefreshListView list = (PullRefreshListView) ad.findViewById(R.id.lv_list);
        // Ten articles fill the first page, and scrolling brings the eleventh.
        assertTrue(Host.waitFor(() -> rows(list) >= 10));
        assertTrue(Host.scrollForMore(list, () -> rows(list) == 11));
        Host.pullDown(list);
        // After the refresh, either ten or eleven rows are accepted.
        assertTrue(Host.waitFor(() -> rows(list) == 10 || rows(list) == 11));
        // The first data row sits just after the headers, and the click uses the same
        // visible-child shift as the other helpers.
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(first - list.getFirstVisiblePosition()), first, first);
        assertEquals(StrategyDetailActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
    }
}
