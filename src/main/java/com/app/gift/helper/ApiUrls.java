/*
 * Builds every request URL by concatenating a base host, the m, op and ac route values, a fixed
 * version and client=android into one query string. The three mutable base fields are read on each
 * call, so switchEnvironment changes only URLs built after it runs. Argument values are appended
 * as given, without encoding.
 */
package com.app.gift.helper;

import com.app.gift.settings.StoragePaths;
import com.app.gift.util.PrefUtil;

/**
 * Link config 链接配置
 */
public class ApiUrls {

  public static String apiBase = "http://app.giftshop.example/?";
  public static String loginBase = "http://ptlogin.giftshop.example/?";
  public static String cdnBase = "http://appcdn.giftshop.example/?";
  /** 微信 oauth2 接口的主机 */
  public static String weixinBase = "https://api.weixin.qq.com/";
  public static String intranetBase = "http://192.168.62.196/?";
  public static String intranetPortBase = "http://192.168.62.196:8080/?";

  /**
   * Every builder uses this fixed value, as v= on the API and CDN hosts and as login_v= on the
   * login host.
   */
  public static String getAppVersion() {
    // 版本号是写死的固定值
    return "1.0.0";
  }

  /**
   * st carries the caller's value; "2" from searchGoods gives
   * "...&ac=search_list&v=1.0.0&client=android&st=2".
   */
  public static String buildApiUrlWithStamp(String m, String op, String ac, String searchType) {
    return apiBase + "m=" + m + "&op=" + op + "&ac=" + ac + "&v=" + getAppVersion()
        + "&client=android&st=" + searchType;
  }

  public static String buildLoginUrlWithOp(String m, String op, String ac) {
    return loginBase + "m=" + m + "&op=" + op + "&ac=" + ac + "&login_v="
        + getAppVersion()
        + "&client=android";
  }

  public static String buildLoginUrl(String m, String ac) {
    return loginBase + "m=" + m + "&ac=" + ac + "&login_v=" + getAppVersion()
        + "&client=android";
  }

  public static String buildLoginApiUrl(String m, String ac, String api) {
    return loginBase + "m=" + m + "&ac=" + ac + "&api=" + api + "&login_v=" + getAppVersion()
        + "&client=android";
  }

  public static String buildSimpleApiUrl(String m, String op, String ac) {
    return apiBase + "v=" + getAppVersion() + "&m=" + m + "&op=" + op
        + "&ac=" + ac
        + "&client=android";
  }

  public static String buildCdnUrl(String m, String op, String ac, String page) {
    return cdnBase + "v=" + getAppVersion() + "&m=" + m + "&op=" + op
        + "&ac=" + ac
        + "&client=android&page=" + page;
  }

  public static String buildCdnPagedUrl(String m, String op, String ac, String page, String picsize) {
    return cdnBase + "v=" + getAppVersion() + "&m=" + m + "&op=" + op
        + "&ac=" + ac
        + "&client=android&page=" + page + "&picsize=" + picsize;
  }

  public static String buildCdnSimpleUrl(String m, String op, String ac) {
    return cdnBase + "v=" + getAppVersion() + "&m=" + m + "&op=" + op + "&ac="
        + ac
        + "&client=android";
  }

  /**
   * Appends the saved token_and_uid preference raw after a trailing &. When none is saved, the URL
   * ends with "&client=android&".
   */
  public static String buildApiUrlWithToken(String m, String op, String ac) {
    return apiBase + "v=" + getAppVersion() + "&m=" + m + "&op=" + op + "&ac=" + ac
        + "&client=android&" + PrefUtil.getString("token_and_uid", "");
  }

  /**
   * 切换使用提测还是正常地址
   */
  public static void switchEnvironment() {
    // When debugEnabled is true, the three bases are set to the giftshop hosts and env_mode to
    // normal. Otherwise API and CDN use intranetBase and login uses intranetPortBase, and env_mode
    // is recorded as intranet.
    if (StoragePaths.debugEnabled) {
      apiBase = "http://app.giftshop.example/?";
      loginBase = "http://ptlogin.giftshop.example/?";
      cdnBase = "http://appcdn.giftshop.example/?";
      PrefUtil.putString("env_mode", "normal");
    } else {
      apiBase = intranetBase;
      loginBase = intranetPortBase;
      cdnBase = intranetBase;
      PrefUtil.putString("env_mode", "intranet");
    }
  }

}
