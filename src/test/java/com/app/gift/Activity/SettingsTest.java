/*
 * Exercises the settings screen, the feedback form and the log viewer against a stub server. The
 * settings flows cover the version check, an update download up to the install intent, refused and
 * failed downloads, cache clearing, help and about pages, and logout. settings() builds a fresh
 * SettingActivity and waits until the version text is filled in. askForUpdate and agree confirm
 * each dialog through its OK button. The update test gives the installed package and every
 * downloaded file the same signature on the shadow package manager, which lets the app's
 * comparison pass; the failure test leaves the download without one.
 */
package com.app.gift.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.gift.Host;
import com.app.gift.R;
import com.app.gift.util.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import stubserver.GiftServer;

/** Settings (version check, update, cache, logout, help, about), feedback and the log viewer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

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
     * Builds a new activity on each call, so data changed since the last screen is read fresh;
     * returns once the version check has filled its text.
     */
    private SettingActivity settings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> ((TextView) settings.findViewById(R.id.version_name)).length() > 0));
        return settings;
    }

    /** The update row, then yes to the update (and to the mobile-network question, if asked). */
    private static void askForUpdate(SettingActivity settings) {
        Host.tap(settings.findViewById(R.id.layout_update));
        agree();
        // If a second dialog is showing after the first yes, it is the mobile-network question.
        // Otherwise the latest dialog is still the first one, now closed.
        if (ShadowDialog.getLatestDialog().isShowing()) {
            agree();
        }
    }

    private static void agree() {
        // Asserts that the latest dialog is open before its OK button is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Host.tap(dialog.findViewById(R.id.custom_btn_ok));
    }

    @Test
    public void versionCheckAndUpdateEndWithTheInstaller() throws Exception {
        SettingActivity settings = settings();
        // The stub server reports a newer version than the installed one.
        assertEquals("V1.0.0 有可更新版本", ((TextView) settings.findViewById(R.id.version_name)).getText().toString());
        // The system's part: the installed app and the downloaded package carry the same signature
        // (the package manager under Robolectric reads none from files).
        PackageInfo installed = shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName());
        // The installed package gets a signature, and the loop below gives the same array to each
        // downloaded file, so the two match.
        installed.signatures = new Signature[] {new Signature("0102")};
        askForUpdate(settings);
        File cache = settings.getCacheDir();
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds until an activity start is recorded. Each pass runs pending
        // main-looper work and registers archive info for every file in the cache directory,
        // whichever of them is the download. The 2 ms sleep gives the download time to progress.
        while (shadowOf(settings).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            File[] downloads = cache.listFiles();
            for (int i = 0; downloads != null && i < downloads.length; i++) {
                PackageInfo archive = new PackageInfo();
                archive.packageName = settings.getPackageName();
                archive.signatures = installed.signatures;
                shadowOf(settings.getPackageManager()).setPackageArchiveInfo(downloads[i].getAbsolutePath(), archive);
            }
            Thread.sleep(2);
        }
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent carries the package-archive MIME type and points at a non-empty file
        // ending in Version/101.apk.
        assertTrue(install.getData().getPath().endsWith("Version/101.apk"));
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void aRefusedOrFailedUpdateSaysSoAndHidesTheSpinner() {
        SettingActivity settings = settings();
        // With no archive info registered, the download has no signature, so it is refused: a
        // toast, a hidden spinner and no install start.
        askForUpdate(settings);
        // the download carries no signature: the code refuses it
        assertTrue(Host.waitFor(() -> Host.toasted("加载失败")));
        assertFalse(Host.find(settings, R.id.hinttext).isShown());
        assertTrue(shadowOf(settings).peekNextStartedActivity() == null);

        // the server is gone when the user agrees
        shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().clear();
        server.stop();
        askForUpdate(settings);
        assertTrue(Host.waitFor(() -> Host.toasted("加载失败")));
        assertFalse(Host.find(settings, R.id.hinttext).isShown());
    }

    @Test
    public void clearCacheLogoutHelpAndAbout() throws Exception {
        // Signs in first so that the logout row is shown.
        Host.signInWithQq();
        SettingActivity settings = settings();
        File cached = new File(com.app.gift.settings.StoragePaths.CACHE_DIR + "x.jpg");
        cached.getParentFile().mkdirs();
        // Writes 2048 bytes into the cache directory; a new settings screen then measures it and
        // shows the size in kB.
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        SettingActivity again = settings();
        assertTrue(((TextView) again.findViewById(R.id.text_cache_size)).getText().toString().endsWith("kB"));
        Host.tap(again.findViewById(R.id.layout_clear_cache));
        // Clearing deletes the file and shows the size as "0.00 B".
        assertEquals("0.00 B", ((TextView) again.findViewById(R.id.text_cache_size)).getText().toString());
        assertFalse(cached.exists());

        Host.tap(again.findViewById(R.id.layout_helper));
        Intent help = shadowOf(again).getNextStartedActivity();
        // The help intent is fed into a real HelperCenterActivity; the WebView shadow's last
        // loaded URL shows which page it asked for.
        HelperCenterActivity helper = Robolectric.buildActivity(HelperCenterActivity.class, help).setup().get();
        assertTrue(shadowOf((WebView) helper.findViewById(R.id.helper_webView)).getLastLoadedUrl().contains("op=helpcenter"));
        Host.tap(again.findViewById(R.id.layout_about));
        aboutUsActivity about = Robolectric.buildActivity(aboutUsActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertTrue(shadowOf((WebView) about.findViewById(R.id.webPage)).getLastLoadedUrl().contains("ac=about_us"));

        assertTrue(again.findViewById(R.id.layout_logout).isShown());
        // Logout clears the login token and finishes the screen, and a new settings screen no
        // longer shows the logout row.
        Host.tap(again.findViewById(R.id.layout_logout));
        assertFalse(UserUtil.hasLoginToken());
        assertTrue(again.isFinishing());
        assertFalse(settings().findViewById(R.id.layout_logout).isShown());
    }

    private static void type(BaseActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackAsksForTheCaptchaAndStoresTheSuggestionWithTheRightCode() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        View submit = Host.find(feedback, R.id.other_btn);
        // Submitting with both fields empty, and then with only the feedback filled, must give the
        // toast and store nothing.
        Host.tap(submit);
        type(feedback, R.id.activity_feed_back_et_input_feedback, "希望多一些送老师的礼物");
        Host.tap(submit);
        Host.settle();
        assertTrue(Host.toasted("请填写意见和联系方式！"));
        assertTrue(server.suggestions.isEmpty());

        type(feedback, R.id.activity_feed_back_et_input_contact, "13900001111");
        // With both fields filled, the first submit shows the captcha row instead of sending.
        Host.tap(submit);
        assertTrue(Host.waitFor(() -> feedback.findViewById(R.id.activity_feed_back_rl_secret_code).isShown()));
        assertTrue(((ImageView) feedback.findViewById(R.id.activity_feed_back_iv_secret_code)).getDrawable() != null);

        type(feedback, R.id.activity_feed_back_et_input_secret_code, "ZZZZZ");
        // A wrong code gives its toast, empties the code field and stores nothing.
        Host.tap(submit);
        assertTrue(Host.waitFor(() -> Host.toasted("验证码错误!")));
        assertTrue(Host.waitFor(() -> ((EditText) feedback.findViewById(R.id.activity_feed_back_et_input_secret_code)).length() == 0));
        assertTrue(server.suggestions.isEmpty());

        // The server's current captcha text is accepted: exactly one suggestion is stored, and the
        // feedback field is emptied.
        type(feedback, R.id.activity_feed_back_et_input_secret_code, server.captchaText());
        Host.tap(submit);
        assertTrue(Host.waitFor(() -> server.suggestions.size() == 1));
        assertEquals("希望多一些送老师的礼物", server.suggestions.get(0));
        assertTrue(Host.waitFor(() -> ((EditText) feedback.findViewById(R.id.activity_feed_back_et_input_feedback)).length() == 0));

        // a submit that cannot reach the server says so and ends the spinner
        server.stop();
        type(feedback, R.id.activity_feed_back_et_input_feedback, "再多一些");
        Host.tap(submit);
        assertTrue(Host.waitFor(() -> Host.toasted("没有网络连接")));
        // The spinner text's parent is the loading container, which is GONE once the failed submit
        // ends.
        assertEquals(View.GONE, ((View) Host.find(feedback, R.id.hinttext).getParent()).getVisibility());
    }

    @Test
    public void logViewerShowsTodaysLogFiltersAndClears() {
        // Two lines are logged before the viewer opens; both must show until the filter keeps only
        // the line with "pear".
        com.app.gift.util.LogUtil.logInfo("Test", "第一行 apple");
        com.app.gift.util.LogUtil.logInfo("Test", "第二行 pear");
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        TextView text = (TextView) log.findViewById(R.id.tv_local_log);
        assertTrue(Host.waitFor(() -> text.getText().toString().contains("apple") && text.getText().toString().contains("pear")));
        type(log, R.id.edt_search, "pear");
        assertFalse(text.getText().toString().contains("apple"));
        assertTrue(text.getText().toString().contains("pear"));
        type(log, R.id.edt_search, "");
        // The button handlers take a View and are called here with null. After clearing, a newly
        // logged line shows only once refreshLog runs.
        log.clearLog(null);
        assertTrue(Host.waitFor(() -> !text.getText().toString().contains("apple")));
        com.app.gift.util.LogUtil.logInfo("Test", "第三行 plum");
        log.refreshLog(null);
        assertTrue(Host.waitFor(() -> text.getText().toString().contains("plum")));
    }
}
