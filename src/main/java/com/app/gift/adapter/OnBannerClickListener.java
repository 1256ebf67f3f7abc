/*
 * Callback that BannerPagerAdapter invokes through BannerClickListener when its last banner page
 * is tapped.
 */
package com.app.gift.adapter;

/**
 * 横幅点击事件
 */
public interface OnBannerClickListener {
    void onBannerClick();
}
