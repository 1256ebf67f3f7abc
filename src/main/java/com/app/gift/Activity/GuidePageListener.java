/*
 * Click handler for the last guide page: starts MainActivity from the splash activity, then
 * finishes the splash so Back does not return to it.
 */
package com.app.gift.Activity;

import android.content.Intent;

import com.app.gift.adapter.OnBannerClickListener;

/**
 * 点击最后一页引导图:进入首页并关闭启动页
 */
class GuidePageListener implements OnBannerClickListener {
    final SplashActivity activity;

    GuidePageListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerClick() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
