package com.app.gift.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.app.gift.R;
import com.app.gift.Widget.RollPagerView;
import com.app.gift.helper.ApiUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The start: first-run guide, then the main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void noOutsideHost() {
        // nothing listens here: every request fails fast instead of leaving this machine
        ApiUrls.apiBase = ApiUrls.cdnBase = ApiUrls.loginBase = "http://127.0.0.1:9/?";
    }

    @Test
    public void firstRunGuideLeadsToMainOnLastPageTap() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        RollPagerView roll = (RollPagerView) splash.findViewById(R.id.roll_pager);
        ViewPager pager = (ViewPager) roll.getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());

        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        View lastPage = ((ViewGroup) pager.getChildAt(pager.getChildCount() - 1)).findViewById(R.id.imageView);
        lastPage.performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // a later launch goes straight on
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainTabsSwitchFragments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((RadioButton) main.findViewById(R.id.tabThird)).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.findViewById(R.id.setting_button).isShown());
    }
}
