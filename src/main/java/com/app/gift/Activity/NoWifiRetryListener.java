/*
 * Retry click handler that reaches the activity through its AdListCallback owner, hides the
 * no-Wi-Fi view, then reloads the data.
 */
package com.app.gift.Activity;

import android.view.View;

class NoWifiRetryListener implements View.OnClickListener{

    final AdListCallback owner;

    NoWifiRetryListener(AdListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showNoWifi(false);
        owner.activity.loadData();
    }
}
