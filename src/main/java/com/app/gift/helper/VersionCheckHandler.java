/*
 * Parses the version-check reply to the request posted by AppUpdateHelper.postRequest and decides
 * the next step. A reply with status 100 and data sets the owner's versionData and reports to the
 * listener if one is set. When the server version is higher, it stores latestVersion, the force
 * and remind flags and newApkPath, then starts the download; otherwise it deletes the APK kept for
 * the installed version. Empty, unparsable or non-100 replies show a toast and go through failed.
 */
package com.app.gift.helper;

import cz.msebera.android.httpclient.Header;

import android.text.TextUtils;

import com.app.gift.Entity.VerUpInfo;
import com.app.gift.R;
import com.app.gift.util.FileUtil;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;
import com.loopj.android.http.TextHttpResponseHandler;

/**
 * Response handler with version check (应用版本检查).
 */
class VersionCheckHandler extends TextHttpResponseHandler {

  private final AppUpdateHelper owner;

  VersionCheckHandler(AppUpdateHelper owner) {
    super();
    this.owner = owner;
  }
  @Override
  public void onSuccess(int statusCode, Header[] headers, String response) {
    LogUtil.logInfo("AppVerUpdateHelper",
        "getPostVerInfoFromServer onSuccess：" + response);
    if (TextUtils.isEmpty(response)) {
      ToastUtil.showToast(R.string.network_exception);
      failed();
    }
    else {
      VerUpInfo serverInfo = JsonUtil.fromJson(VerUpInfo.class, response);
      if (serverInfo == null) {
        ToastUtil.showToast(R.string.network_exception);
        failed();
      }
      else {
        // Only status 100 is treated as a result; any other status shows the server msg as a
        // toast.
        switch (serverInfo.getStatus()) {
          case 100:
            VerUpInfo.DataEntity dataEntity = serverInfo.getData();

            if (dataEntity == null) {
              ToastUtil.showToast(R.string.network_exception);
              failed();
            }
            else {
              owner.versionData = dataEntity;
              if (owner.versionData != null) {
                int newVersionCode = 0;
                try {
                  // Dots are removed and the rest is read as one integer, so "2.1.0" becomes 210,
                  // which is compared with the installed versionCode. A version that does not
                  // parse leaves 0, which is not above any positive installed code.
                  newVersionCode =
                          Integer.parseInt(owner.versionData.getVersion().replaceAll("\\.", ""));
                }
                catch (Exception e) {
                  e.printStackTrace();
                }

                if (owner.listener != null) {
                  String updateInfo = owner.versionData.getUpdateInfo();
                  if (updateInfo == null) {
                    updateInfo = "";
                  }

                  // The listener hears the parsed code even when it is not newer, and gets an
                  // empty string in place of a null update text.
                  owner.listener.onUpdateResult(owner.currentVersion, newVersionCode,
                          owner.versionData.getUrl(), updateInfo);
                }

                LogUtil.logInfo(owner.tag, "currentVersion:"
                        + owner.currentVersion
                        + "servercode:"
                        + newVersionCode);
                if (owner.currentVersion < newVersionCode) {
                  owner.latestVersion = newVersionCode;
                  // Only the exact string "1" sets force or remind.
                  owner.forceUpdate = owner.versionData.getForce().equals("1");
                  owner.remindUpdate = owner.versionData.getRemind().equals("1");

                  if (owner.downloadDir.endsWith("/")) {
                    owner.newApkPath = owner.downloadDir + owner.latestVersion + ".apk";
                  } else {
                    owner.newApkPath = owner.downloadDir + "/" + owner.latestVersion + ".apk";
                  }

                  if (owner.callback != null) {
                    LogUtil.logInfo(owner.tag, "执行下载");
                  }
                  // The download starts whether or not a callback is set; the callback hears the
                  // outcome from ApkDownloadHandler.
                  owner.downloadApk(owner.versionData.getUrl());
                } else {
                  LogUtil.logInfo(owner.tag, "apk:" + owner.apkPath);
                  // When the version is not newer, the APK for the current version code is deleted
                  // if present, and the callback hears nothing.
                  if (FileUtil.fileExists(owner.apkPath)) {
                    LogUtil.logInfo(owner.tag, "删除旧版apk:" + owner.apkPath);
                    FileUtil.deleteFile(owner.apkPath);
                  }
                }
              }
            }
            break;
          default:
            ToastUtil.showToast(serverInfo.getMsg());
            failed();
            break;
        }
      }
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    LogUtil.logInfo(owner.tag, "AppVerUpdateHelper:"
            + statusCode
            + "---response:"
            + responseString
            + "--error:"
            + throwable.getMessage());

    // On a network failure, the listener gets -1 versions and empty strings.
    if (owner.listener != null) {
      owner.listener.onUpdateResult(-1, -1, "", "");
    }
    failed();
  }

  /** Tells the update callback that no download follows, so its caller can stop waiting. */
  private void failed() {
    // Only onVersionStatus is called, with -1 versions and false, whereas ApkDownloadHandler calls
    // all four methods.
    if (owner.callback != null) {
      owner.callback.onVersionStatus(-1, -1, false);
    }
  }
}
