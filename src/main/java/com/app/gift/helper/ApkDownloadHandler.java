/*
 * Receives the APK file that AppUpdateHelper.downloadApk fetches, checks it against the installed
 * app, and reports the outcome through the owner's UpdateCallback. On success it copies the file
 * into the owner's download folder, named after the latest version code, and sends all four
 * callback methods the versions, flags and update text. On a signature mismatch or a network
 * failure, it sends -1 versions, an empty text and false flags instead. It only reads the state
 * that VersionCheckHandler stored on the owner and writes none of it.
 */
package com.app.gift.helper;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.app.gift.util.FileUtil;
import com.app.gift.util.LogUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * The class only be used in AppUpdate
 */

class ApkDownloadHandler extends com.loopj.android.http.FileAsyncHttpResponseHandler {
  private final AppUpdateHelper owner;
  private final Context context;

  ApkDownloadHandler(AppUpdateHelper owner, Context context) {
    super(context);
    this.owner = owner;
    this.context = context;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, File file) {
    // A null file, or one signed differently, is deleted when present and reported with -1 values,
    // so nothing is copied.
    if (file == null || !hasInstalledAppSignature(file)) {
      LogUtil.logInfo(owner.tag, "apk signature mismatch");
      if (file != null) {
        FileUtil.deleteFile(file.getAbsolutePath());
      }
      if (owner.callback != null) {
        owner.callback.onVersionStatus(-1, -1, false);
        owner.callback.onVersionStatusWithRemind(-1, -1, false, false);
        owner.callback.onVersionInfo(-1, -1, "", false);
        owner.callback.onVersionInfoWithRemind(-1, -1, "", false, false);
      }
      return;
    }
    // Uses the same path rule as the newApkPath set by VersionCheckHandler: downloadDir "/d" and
    // version 210 give "/d/210.apk", and a trailing slash is not doubled.
    String newApkPath = owner.downloadDir.endsWith("/")
        ? owner.downloadDir + owner.latestVersion + ".apk"
        : owner.downloadDir + "/" + owner.latestVersion + ".apk";
    File newApkFile = new File(newApkPath);
    FileUtil.copyFile(file.getAbsolutePath(), newApkFile.getAbsolutePath());

    if (owner.callback != null) {
      owner.callback.onVersionStatus(owner.currentVersion, owner.latestVersion, owner.forceUpdate);
      owner.callback.onVersionStatusWithRemind(owner.currentVersion, owner.latestVersion,
              owner.remindUpdate, owner.forceUpdate);
      owner.callback.onVersionInfo(owner.currentVersion, owner.latestVersion,
              owner.versionData.getUpdateInfo(), owner.forceUpdate);
      owner.callback.onVersionInfoWithRemind(owner.currentVersion, owner.latestVersion,
              owner.versionData.getUpdateInfo(), owner.remindUpdate, owner.forceUpdate);
    }

  }

  @Override
  public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
    if (owner.callback != null) {
      owner.callback.onVersionStatus(-1, -1, false);
      owner.callback.onVersionStatusWithRemind(-1, -1, false, false);
      owner.callback.onVersionInfo(-1, -1, "", false);
      owner.callback.onVersionInfoWithRemind(-1, -1, "", false, false);
    }

    // 错误情况
    LogUtil.logInfo(owner.tag, "statuscode:" + statusCode + "error:" + error);
    error.printStackTrace();
  }

  /**
   * Accepts the archive only if it parses, has at least one signature, declares this app's package
   * name, and has a signature set equal to the installed one; comparing sets ignores order and
   * duplicates. A missing installed package or an empty installed signature list also yields
   * false.
   */
  private boolean hasInstalledAppSignature(File apk) {
    PackageManager pm = context.getPackageManager();
    PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
        PackageManager.GET_SIGNATURES);
    if (archive == null || archive.signatures == null || archive.signatures.length == 0
        || !context.getPackageName().equals(archive.packageName)) {
      return false;
    }
    try {
      PackageInfo installed = pm.getPackageInfo(context.getPackageName(),
          PackageManager.GET_SIGNATURES);
      if (installed.signatures == null || installed.signatures.length == 0) {
        return false;
      }
      return new HashSet<Signature>(Arrays.asList(installed.signatures))
          .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

}
