/*
 * Compares the server's latest version with the installed one for SettingActivity. On status 100
 * it stores the upgrade info, turns the version string into a number and updates versionText to
 * say whether an update is available. Any other status shows the server message.
 */
package com.app.gift.Activity;

import android.text.TextUtils;

import com.app.gift.Entity.VerUpInfo;
import com.app.gift.R;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.DeviceUtil;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.ToastUtil;

class VersionCheckCallback implements LoadServiceCallback{
    final SettingActivity activity;
    VersionCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, String content) {

        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(R.string.error_msg);
        } else {
            VerUpInfo versionInfo = JsonUtil.fromJson(VerUpInfo.class, content);
            if (versionInfo == null) {
                ToastUtil.showToast(R.string.error_msg);
            } else {
                switch (versionInfo.getStatus()) {
                    case 100:
                        activity.upgradeInfo = versionInfo.getData();
                        try {
                            // Dots are removed before parsing, so "1.2.3" becomes 123, which is
                            // then compared with the installed version code.
                            activity.latestVersion = Integer.parseInt(activity.upgradeInfo.getVersion().replaceAll("\\.", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A missing or non-numeric version gives 0. The text then reports the
                            // current version as latest unless the installed version code is
                            // negative.
                            activity.latestVersion = 0;
                        }
                        if (SettingActivity.getVersionCode(activity) < activity.latestVersion) {
                            activity.versionText.setText("V" + DeviceUtil.getVersionName() + " 有可更新版本");
                        } else {
                            activity.versionText.setText("V" + DeviceUtil.getVersionName() + " 当前为最新版");
                        }

                        break;

                    default:
                        ToastUtil.showToast(versionInfo.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
