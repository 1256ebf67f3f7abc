/*
 * Holds the state of one update check and download. checkVersion stores the listener and callback
 * and posts the request. VersionCheckHandler then fills versionData, latestVersion, the flags and
 * newApkPath, and for a newer version calls downloadApk, whose ApkDownloadHandler copies the file
 * and notifies the callback. installApk opens newApkPath, so that path names a file only after a
 * check found a newer version and its download was copied. The package-private fields are the
 * state the two handlers share.
 */
package com.app.gift.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.app.gift.Entity.VerUpInfo;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.FileUtil;
import com.app.gift.util.NetworkUtil;

import java.util.HashMap;

/**
 * 内部实现应用版本检查及APP下载的共用方法
 */

public class AppUpdateHelper {

  final String tag = this.getClass().getSimpleName();

  int currentVersion;
  // 是否需要提醒更新
  boolean remindUpdate = false;
  int latestVersion;
  boolean forceUpdate = false;

  VerUpInfo.DataEntity versionData;
  String downloadDir = "";
  String apkPath = "";
  String newApkPath = "";

  private Context context;
  private com.loopj.android.http.AsyncHttpClient client;

  UpdateListener listener;

  UpdateCallback callback;

  private static AppUpdateHelper instance;

  public AppUpdateHelper(Context context, String downloadDir) {
    this.context = context;
    this.downloadDir = downloadDir;
    // apkPath names the file for the installed version code, for example "/d/209.apk".
    // VersionCheckHandler deletes it when no newer version exists.
    this.currentVersion = getVersionCode(context);

    if (downloadDir.endsWith("/")) {
      this.apkPath = downloadDir + this.currentVersion + ".apk";
    } else {
      this.apkPath = downloadDir + "/" + this.currentVersion + ".apk";
    }

    client = new com.loopj.android.http.AsyncHttpClient();
    client.setUserAgent(NetworkUtil.getUserAgent(context));
    // One client serves both the check and the download, so the user agent, the device_id header
    // and setTimeout apply to both.
    client.addHeader("device_id", CommonUtil.getDeviceId(context));
  }

  public static int getVersionCode(Context context) {
    int versionCode = 0;
    // ---get the package info---
    PackageManager pm = context.getPackageManager();
    PackageInfo pi = null;
    try {
      pi = pm.getPackageInfo(context.getPackageName(), 0);

      if (pi != null) {
        return pi.versionCode;
      }
    } catch (PackageManager.NameNotFoundException e1) {
      e1.printStackTrace();
    }
    // Returns 0 when the package lookup fails.
    return versionCode;
  }

  /**
   * 获取AppUpdateHelper的实例
   *
   * @param context     上下文
   * @param cacheFolder 下载文件缓存目录
   * @return AppUpdateHelper的实例
   */
  public static AppUpdateHelper getInstance(Context context, String cacheFolder) {
    // Only the first call builds the instance. Later calls return that instance and ignore their
    // context and cacheFolder.
    if (instance == null) {
      instance = new AppUpdateHelper(context, cacheFolder);
    }
    return instance;
  }

  private void postRequest(String url, HashMap<String, String> params) {
    // putHeaderParams receives a copy, so the caller's map is not the one passed on.
    HashMap<String, String> varParams = new HashMap<String, String>();
    varParams.putAll(params);

    HashMap<String, String> headParams = NetworkUtil.putHeaderParams(context, varParams);
    com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams(headParams);
    client.post(url, requestParams, new VersionCheckHandler(this));
  }

  public String getLatestVersion() {
    if (versionData != null) {
      return versionData.getVersion();
    }
    return "";
  }

  public void setTimeout(int timeout) {
    client.setTimeout(timeout);
  }

  public void downloadApk(String url) {
    if (!url.startsWith("http://") && !url.startsWith("https://")) {
      url = "http://" + url;
    }
    client.get(url, new ApkDownloadHandler(this, context));
  }

  public void checkVersion(String url, HashMap<String, String> params, UpdateListener listener,
                           UpdateCallback callback) {
    this.listener = listener;
    this.callback = callback;
    this.postRequest(url, params);
  }

  public void installApk() {
    FileUtil.openApk(context, newApkPath);
  }

}
