/*
 * Drives the app's entry screens under Robolectric against a stub gift server: the first-run guide
 * on the splash screen, the three main tabs, the back-twice exit, paging and refreshing of the
 * discover list, and the mine tab in its logged-out and logged-in states. A new server is started
 * before each test and stopped after it. Each test builds its own activity, acts through the Host
 * helpers, and then checks either the views or the next activity start that Robolectric recorded.
 * One test stops the server and starts a replacement, so the field always holds the instance that
 * the after-hook must stop.
 */
package com.app.gift.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.gift.Host;
import com.app.gift.R;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.Widget.RollPagerView;
import com.app.gift.util.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.GiftServer;

/** The start (guide), the three main tabs, back to exit, the discover list and the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Reassigned after a restart, so stop() shuts down the replacement rather than the server that
     * was already stopped.
     */
    private GiftServer server;

    @Before
    public void start() throws Exception {
        server = Host.serve();
    }

    @After
    public void stop() {
        Host.stop(server);
    }

    /**
     * Robolectric's getNextStartedActivity removes the oldest recorded start from its queue, so
     * successive calls see successive starts; if nothing was started, getComponent is called on
     * null and the test fails with an exception.
     */
    private static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunGuideLeadsToMainOnLastPageTapAndALaterLaunchGoesStraightOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The guide's ViewPager is read as the RollPagerView's first child; the cast fails if the
        // pager is not at child index 0.
        ViewPager guide = (ViewPager) ((RollPagerView) splash.findViewById(R.id.roll_pager)).getChildAt(0);
        assertEquals(4, guide.getAdapter().getCount());
        // only the last page goes on
        Host.shownPage(guide).findViewById(R.id.imageView).performClick();
        // Page 0 is the one shown at first, so the click before this must not leave the splash.
        assertFalse(splash.isFinishing());
        guide.setCurrentItem(3);
        // Lets the switch to page 3 finish, so shownPage returns the last page and not the one
        // before it.
        Host.settle();
        Host.shownPage(guide).findViewById(R.id.imageView).performClick();
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        // A second launch in the same test sees what the first run stored, so the splash starts
        // main without any tap on the guide.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(again));
    }

    @Test
    public void tabsSwitchFragmentsAndBackTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The looper must run before the first tab's pager is laid out; otherwise isShown could be
        // checked too early.
        Host.settle();
        assertTrue(main.findViewById(R.id.vp_category).isShown());
        Host.tap(main.findViewById(R.id.tabSecond));
        assertTrue(main.findViewById(R.id.lv_good_data).isShown());
        assertFalse(main.findViewById(R.id.vp_category).isShown());
        Host.tap(main.findViewById(R.id.tabThird));
        assertTrue(main.findViewById(R.id.login_hint).isShown());

        // The first back press only shows the exit toast and keeps the activity; the press that
        // follows it finishes the activity.
        pressBack(main);
        Host.settle();
        assertTrue(Host.toasted("再按一次退出礼物世界"));
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    private static void pressBack(android.app.Activity activity) {
        // A full down and up pair, as a real key press delivers, so the activity sees a complete
        // back press whether it handles key down or key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void discoverListsGoodsPagesAndRefreshes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.tap(main.findViewById(R.id.tabSecond));
        PullRefreshListView list = (PullRefreshListView) main.findViewById(R.id.lv_good_data);
        // The first page holds 10 rows, scrolling to the end appends a second page for 20, and
        // pulling down reloads only the first page, bringing the count back to 10.
        assertTrue(Host.waitFor(() -> rows(list) == 10));
        assertFalse(main.findViewById(R.id.empty_text).isShown());
        assertTrue(Host.scrollForMore(list, () -> rows(list) == 20));
        Host.pullDown(list);
        assertTrue(Host.waitFor(() -> rows(list) == 10));
    }

    @Test
    public void discoverFallsBackToTheCachedPageWhenTheServerFails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.tap(main.findViewById(R.id.tabSecond));
        PullRefreshListView list = (PullRefreshListView) main.findViewById(R.id.lv_good_data);
        assertTrue(Host.waitFor(() -> rows(list) == 10));
        // Stopped after the first page is in, so the next-page request fails: the toast appears
        // and the list keeps its 10 rows.
        server.stop();
        assertTrue(Host.scrollForMore(list, () -> Host.toasted("网络不给力，请检查网络")));
        Host.settle();
        assertEquals(10, rows(list));
        // the failed page is asked again on the next scroll
        server = restart();
        assertTrue(Host.scrollForMore(list, () -> rows(list) == 20));
    }

    private GiftServer restart() {
        // Host.serve throws a checked exception, so it is wrapped in AssertionError for use in a
        // test method that declares none.
        try {
            return Host.serve();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Counts data rows only, because the adapter count includes the list's header and footer
     * views: an adapter count of 12 with one header and one footer gives 10. A missing adapter
     * counts as 0, so waits can poll before the first load.
     */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void mineOffersLoginWhenLoggedOutAndShowsTheUserWhenLoggedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.tap(main.findViewById(R.id.tabThird));
        // While logged out, both collection and the login panel lead to login, while feedback and
        // settings open directly.
        main.findViewById(R.id.collection).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));
        main.findViewById(R.id.login_panel).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));
        main.findViewById(R.id.feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), next(main));
        main.findViewById(R.id.setting_button).performClick();
        assertEquals(SettingActivity.class.getName(), next(main));

        // Writes the login preferences directly instead of logging in; switching to the first tab
        // and back makes the mine tab show them.
        PrefUtil.putString("token_and_uid", "token=t&u=1");
        PrefUtil.putString("local_name", "小明");
        PrefUtil.putString("login_type", "qq");
        Host.tap(main.findViewById(R.id.tabFirst));
        Host.tap(main.findViewById(R.id.tabThird));
        assertEquals("小明", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals("QQ登录", ((TextView) main.findViewById(R.id.login_type)).getText().toString());
        // When logged in, the login hint is INVISIBLE and not GONE, so it still keeps its place in
        // the layout.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.login_hint).getVisibility());
        main.findViewById(R.id.changepwd).performClick();
        // With a login type other than local, the password row opens phone binding; once the type
        // is local, it opens password change.
        assertEquals(BindPhoneActivity.class.getName(), next(main));
        main.findViewById(R.id.collection).performClick();
        assertEquals(CollectActivity.class.getName(), next(main));

        PrefUtil.putString("login_type", "local");
        PrefUtil.putString("local_mobile", "13800000000");
        Host.tap(main.findViewById(R.id.tabFirst));
        Host.tap(main.findViewById(R.id.tabThird));
        assertEquals("手机登录", ((TextView) main.findViewById(R.id.login_type)).getText().toString());
        main.findViewById(R.id.changepwd).performClick();
        assertEquals(ChangeWordActivity.class.getName(), next(main));
    }
}
