package com.app.gift;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.app.gift.Activity.MainActivity;
import com.app.gift.Activity.SplashActivity;
import com.app.gift.Widget.RollPagerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.GiftServer;

/**
 * The app's start, as the system and a first-time user would do it: launch SplashActivity with
 * the stub server running, swipe to the last guide page, tap it, and let the home page load.
 * Run with: mvn -q test -Dtest=StartApp. It writes a screenshot of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        GiftServer server = Host.serve();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The launcher intent makes this the same start the system would make. setup() runs the
        // splash screen through create, start and resume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        say(Host.screenshot(splash, "1-guide"));

        RollPagerView roll = (RollPagerView) splash.findViewById(R.id.roll_pager);
        // The pager is taken to be the roll view's first child.
        ViewPager guide = (ViewPager) roll.getChildAt(0);
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        Host.settle();
        say(Host.screenshot(splash, "2-guide-last"));
        Host.shownPage(guide).findViewById(R.id.imageView).performClick();

        // Robolectric records the activity that the tap asked for but does not start it, so
        // MainActivity is built from that intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Host.settle();
        Host.settle();
        say(Host.screenshot(main, "3-home"));
        server.stop();
    }

    private static void say(java.io.File file) {
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
