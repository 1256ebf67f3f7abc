package com.app.gift.helper;

/**
 * Called once per check. serverVersion is the dotted version with its dots removed, or -1 on
 * failure.
 */
public interface UpdateListener {
  /**
   * 版本检查获得的结果
   * 
   * @param currentVersion 本地版本
   * @param serverVersion  服务器版本
   * @param downloadUrl    下载地址
   * @param updateInfo     更新文案
   */
  void onUpdateResult(int currentVersion, int serverVersion,
                      String downloadUrl, String updateInfo);
}
