/*
 * Re-reads the active network on each connectivity broadcast and publishes the result into shared
 * static settings: NetworkUtil.netType, ApiHelper.picSize and StoragePaths.logEnabled. The lookup
 * is stored on the owning MainActivity's connectivityManager and networkInfo fields, so other
 * MainActivity code sees the same snapshot. After the network is classified, device info is
 * reported for every connectivity broadcast, whatever the outcome.
 */
package com.app.gift.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.app.gift.helper.ApiHelper;
import com.app.gift.settings.StoragePaths;
import com.app.gift.util.DeviceUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.NetworkUtil;
import com.app.gift.util.ToastUtil;

class ConnectivityReceiver extends BroadcastReceiver{

    final MainActivity activity;

    ConnectivityReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcast actions are ignored entirely, so nothing is reported for them.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            activity.connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            activity.networkInfo = activity.connectivityManager.getActiveNetworkInfo();

            // An active network that is not available is handled the same as having no network at
            // all.
            if(activity.networkInfo != null && activity.networkInfo.isAvailable()) {
                // An available network of any type other than Wi-Fi, Ethernet or mobile matches
                // none of these branches, so the previous static values are left in place before
                // reporting.
                if (activity.networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    NetworkUtil.netType = "WIFI";
                    ApiHelper.picSize = "";
                    StoragePaths.logEnabled = true;
                    LogUtil.logInfo(activity.TAG, "当前为WIFI");
                } else if (activity.networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                    // Wired Ethernet is published under the same "WIFI" type and picture size as
                    // Wi-Fi.
                    NetworkUtil.netType = "WIFI";
                    ApiHelper.picSize = "";
                    StoragePaths.logEnabled = true;
                    LogUtil.logInfo(activity.TAG, "当前为有线");
                } else if (activity.networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    NetworkUtil.netType = "GPRS";
                    ApiHelper.picSize = "180";
                    StoragePaths.logEnabled = true;

                    // The data-saving toast is skipped while the app is in the background.
                    if (!DeviceUtil.isAppInBackground(activity)) {
                        ToastUtil.showToast("当前为移动网络环境，已切换至省流量模式");
                    }
                }
            }else {
                NetworkUtil.netType = "NONE";
                ApiHelper.picSize = "";
                StoragePaths.logEnabled = true;
            }

            NetworkUtil.reportDeviceInfo(activity);
        }
    }
}
