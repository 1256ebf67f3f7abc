/*
 * Forwards a tap on a banner image to the adapter's OnBannerClickListener, and does nothing when
 * no listener was supplied.
 */
package com.app.gift.adapter;

import android.view.View;

class BannerClickListener implements View.OnClickListener {

    final BannerPagerAdapter adapter;

    BannerClickListener(BannerPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if(adapter.clickListener != null) {
            adapter.clickListener.onBannerClick();
        }
    }
}
