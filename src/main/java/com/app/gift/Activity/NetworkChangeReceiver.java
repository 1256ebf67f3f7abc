/*
 * Classifies the network from the NetworkInfo carried in each connectivity broadcast. It writes
 * the result into the shared static settings NetworkUtil.netType, ApiHelper.picSize and
 * StoragePaths.logEnabled, then reports device info through the MainActivity. Broadcasts are
 * ignored while the activity is finishing or when the context is null.
 */
package com.app.gift.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.gift.helper.ApiHelper;
import com.app.gift.settings.StoragePaths;
import com.app.gift.util.LogUtil;
import com.app.gift.util.NetworkUtil;
import com.app.gift.util.ToastUtil;

class NetworkChangeReceiver extends BroadcastReceiver{

    final MainActivity activity;

    NetworkChangeReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.isFinishing()) {
            return;
        }
        if (context == null) {
            return;
        }
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // Without the network-info extra, nothing is changed and no device info is reported.
            if(info != null){
                LogUtil.logInfo(activity.TAG, "info:"+info.getState().toString() + "type:" + info.getTypeName());
                // The state is compared by name, so only CONNECTED counts; connecting,
                // disconnected and all other states publish "NONE".
                if(info.getState().toString().equals("CONNECTED")){//判断网络是否已连接
                    if(info.getTypeName().equals("WIFI")){
                        NetworkUtil.netType = "WIFI";
                        ApiHelper.picSize = "";
                        StoragePaths.logEnabled = true;
                    }else{
                        NetworkUtil.netType = "GPRS";
                        ApiHelper.picSize = "180";
                        StoragePaths.logEnabled = true;

                        ToastUtil.showToast("当前为移动网络环境，已切换至省流量模式");
                    }
                }else{
                    NetworkUtil.netType = "NONE";
                    ApiHelper.picSize = "";
                    StoragePaths.logEnabled = true;
                }

                NetworkUtil.reportDeviceInfo(activity);
            }


        }
    }
}
