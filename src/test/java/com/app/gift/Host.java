package com.app.gift;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.support.v4.view.ViewPager;


import com.app.gift.helper.ApiUrls;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.GiftServer;

/**
 * The host's part under Robolectric: the stub server with the app pointed at it, waiting for its
 * answers, and screenshots. Robolectric keeps the app's static singletons between tests, so
 * {@link #serve()} also gives each test a fresh process state.
 */
public final class Host {

    private Host() {
    }

    /** Starts a stub server, points the app's four hosts at it and clears what a new process would not have. */
    public static GiftServer serve() throws Exception {
        GiftServer server = GiftServer.start();
        // a phone's windows start in touch mode (no list row is selected until a key is pressed)
        android.app.ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(true);
        // The three API bases end with "?" so the query strings append to the server's address.
        ApiUrls.apiBase = server.base() + "?";
        ApiUrls.cdnBase = server.base() + "?";
        ApiUrls.loginBase = server.base() + "?";
        ApiUrls.weixinBase = server.base();
        Context app = RuntimeEnvironment.getApplication();
        set("com.app.gift.util.PrefUtil", "prefs", app.getSharedPreferences("xm4399_project", Context.MODE_PRIVATE));
        set("com.app.gift.util.PrefUtil", "editor", app.getSharedPreferences("xm4399_project", Context.MODE_PRIVATE).edit());
        set("com.app.gift.util.ToastUtil", "context", app);
        // Cleared so that no helper instance from an earlier test, holding its context, is reused.
        for (String helper : new String[] {"DatabaseHelper", "LoadServiceHelper", "ImageLoaderHelper", "FileDownloadHelper",
                "AppUpdateHelper", "FragmentStatusHelper", "ProductManager"}) {
            set("com.app.gift.helper." + helper, "instance", null);
        }
        // Cached pages are dropped so fragments of earlier tests are not handed out again.
        for (String pages : new String[] {"indexPages", "sexPages", "collectPages", "searchPages"}) {
            Field field = Class.forName("com.app.gift.fragment.PageFactory").getDeclaredField(pages);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
        com.app.gift.Activity.LoginActivity.isThirdLogin = false;
        // screens of earlier tests are never destroyed here: their fragments leave the event bus
        set("de.greenrobot.event.EventBus", "defaultInstance", null);
        return server;
    }

    /** Ends a test: drops the app's requests still under way, so that no late answer reaches the next test, and stops the server. */
    public static void stop(GiftServer server) {
        // Cancels requests already running too, and does so before the server stops.
        com.app.gift.helper.LoadServiceHelper.getInstance(RuntimeEnvironment.getApplication()).getClient().cancelAllRequests(true);
        server.stop();
    }

    private static void set(String type, String name, Object value) throws Exception {
        Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds (server answers come back on it), at most 10 s: a failed request is retried once after 7 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        // The 10 s outlast the one retry after 7 s.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // the app's clock moves on with the real one, so delayed work runs too
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as not met.
                return false;
            }
        }
        return false;
    }

    /** Signs in as the user would from the login page's QQ button (the QQ stand-in agrees at once). */
    public static void signInWithQq() {
        com.app.gift.Activity.LoginActivity login = org.robolectric.Robolectric.buildActivity(com.app.gift.Activity.LoginActivity.class).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) login.findViewById(R.id.webView);
        // The client's handler is called directly with the app's own scheme address, as the page's
        // button would send it.
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://protocol//thirdqq");
        if (!waitFor(() -> com.app.gift.util.UserUtil.hasLoginToken())) {
            throw new AssertionError("QQ login did not finish");
        }
    }

    /**
     * The sign-in page's part, which the WebView does not run here: posts its form to the server
     * and gives back the address the server sends the page on to.
     */
    public static String postLoginForm(GiftServer server, String mobile, String password) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server.base() + "login").openConnection();
        // Redirects are not followed, so the Location header can be read.
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        // The values go in unencoded, so they must hold no "&", "=" or "%".
        connection.getOutputStream().write(("mobile=" + mobile + "&password=" + password).getBytes("utf-8"));
        // getResponseCode sends the request and waits for the answer.
        connection.getResponseCode();
        return connection.getHeaderField("Location");
    }

    /** What the signed-in user collected earlier (type 1 goods, 2 articles), straight on the server. */
    public static void collectedBefore(GiftServer server, String type, String... ids) throws Exception {
        for (String id : ids) {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server.base()
                    + "?m=user_center&op=collections&ac=add_collection").openConnection();
            connection.setDoOutput(true);
            // Same unencoded form: ids and token must hold no "&" or "=".
            connection.getOutputStream().write(("u=" + com.app.gift.util.UserUtil.getUid() + "&token="
                    + com.app.gift.util.UserUtil.getToken() + "&type=" + type + "&id=" + id).getBytes("utf-8"));
            connection.getResponseCode();
        }
    }

    /** A view anywhere in the activity's window (BaseActivity.findViewById sees only its own layout). */
    public static View find(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** A tap on a view, then the frame after it (fragment changes and posted work run). */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger dragging the list up, again and again, as a user keeps scrolling for more, until the condition holds. */
    public static boolean scrollForMore(ListView list, BooleanSupplier condition) {
        return waitFor(() -> {
            // One drag for each poll, until the condition holds or 10 s pass.
            dragUp(list);
            return condition.getAsBoolean();
        });
    }

    /** A finger dragging the list up by nearly its height and letting go. */
    public static void dragUp(ListView list) {
        // Drags from 10 px above the bottom to 10 px below the top. For an 800 px list that is 780
        // px in 26 steps.
        drag(list, list.getHeight() - 10, 10);
    }

    /** Lets pending requests answer: runs the main looper for a short while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        // Polls a condition that is only time, so the looper runs for 600 ms.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The page a ViewPager shows (or scrolls to) now: the child laid out at its current item. */
    public static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page's left edge is item × (width + margin). With width 480, margin 0 and item 2
            // it is 960. No child there gives null.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the app has shown a toast with this text (its toasts carry their own layout). */
    public static boolean toasted(String text) {
        for (Toast toast : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Toasts without a view or without the app's text view are skipped.
            TextView view = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.txt_toast_text);
            if (view != null && text.equals(view.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** A finger pulling the list down from its top and letting go, after dragging it back to its top as a user does. */
    public static void pullDown(ListView list) {
        waitFor(() -> {
            // Drags down until the first row is at the top. The extra pull below then starts the
            // refresh.
            if (list.getFirstVisiblePosition() == 0) {
                return true;
            }
            drag(list, 10, 400);
            return false;
        });
        // From 10 to 400: 13 steps of 30 px, ending exactly at 400.
        drag(list, 10, 400);
    }

    /** A finger on the view from one height to another, 30 px each 30 ms, then lifted. */
    private static void drag(View view, int from, int to) {
        long down = android.os.SystemClock.uptimeMillis();
        long now = down;
        int step = from < to ? 30 : -30;
        int y = from;
        view.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Stops before passing the target. If the distance is not a multiple of 30, the last point
        // falls short by less than one step.
        while (step > 0 ? y + step <= to : y + step >= to) {
            y += step;
            now += 30;
            view.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The finger lifts 100 ms after the last move.
        view.dispatchTouchEvent(MotionEvent.obtain(down, now + 100, MotionEvent.ACTION_UP, 100, y, 0));
    }

    /** Draws the activity's window into target/screens/NAME.png and returns the file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window must be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
