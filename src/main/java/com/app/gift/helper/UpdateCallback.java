package com.app.gift.helper;

/**
 * 通知调用方版本升级时的状态回调
 */
public class UpdateCallback {
  /**
   * 版本回调状态
   * 
   * @param currentVersion  本地版本
   * @param serverVersion   服务器版本
   * @param isForceUpdate   是否必须更新
   */
  public void onVersionStatus(int currentVersion, int serverVersion, boolean isForceUpdate) {
  }

  /**
   * 提供是否必须更新的版本回调状态,带有提醒更新
   * 
   * @param currentVersion  本地版本
   * @param serverVersion   服务器版本
   * @param isNeedRemind    是否需要提醒更新
   * @param isForceUpdate   是否必须更新
   */
  public void onVersionStatusWithRemind(int currentVersion, int serverVersion,
                                        boolean isNeedRemind, boolean isForceUpdate) {
  }

  /**
   * 版本更新的文案信息
   * 
   * @param currentVersion   本地版本
   * @param serverVersion    服务器版本
   * @param updateInfo       更新信息
   * @param isForceUpdate    是否必须更新
   */
  public void onVersionInfo(int currentVersion, int serverVersion,
                            String updateInfo, boolean isForceUpdate) {
  }

  /**
   * 带有提醒更新的版本信息
   * 
   * @param currentVersion   本地版本
   * @param serverVersion    服务器版本
   * @param updateInfo       更新信息
   * @param remindUpdate     是否需要提醒更新
   * @param forceUpdate      是否必须更新
   */
  public void onVersionInfoWithRemind(int currentVersion, int serverVersion,
                       String updateInfo, boolean remindUpdate, boolean forceUpdate) {
  }
}
