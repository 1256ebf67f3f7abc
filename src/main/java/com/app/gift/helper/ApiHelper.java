/*
 * Turns each app action into one server request: every method fills a fresh HashMap of parameters,
 * picks a URL from an ApiUrls builder, and hands both, with the caller's LoadServiceCallback, to
 * LoadServiceHelper.getInstance(context). Replies reach the caller only through that callback,
 * since every method here returns void. Logged-in calls read the current token and uid from
 * UserUtil at call time, so they must run after login has stored them. The static picSize is
 * shared by the list and search calls that send it, so setting it once changes the image size for
 * all of them.
 */
package com.app.gift.helper;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.app.gift.util.AesUtils;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.DeviceUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.UserUtil;

import java.util.HashMap;

public class ApiHelper {

  /**
   * Sent as picsize by loadIndex, searchGoods, searchGoodsSorted and loadGoodsList, and by
   * loadCollections when type is "1". It starts empty, so until something assigns it those
   * requests carry an empty picsize. loadNiceFind does not read it.
   */
  public static String picSize = "";

  // 首页
  public static void loadIndex(Context context, int page, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<>();
    // The page goes both into the params and, through buildCdnUrl, into the URL. For page 3 the
    // URL ends with "&m=index&op=index&ac=index&client=android&page=3".
    params.put("page", String.valueOf(page));

    String actionUrl = ApiUrls.buildCdnUrl("index", "index", "index", String.valueOf(page));
    params.put("picsize", picSize);
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params,
            loadServiceCallback);
  }

  // 我的收藏
  public static void loadCollections(Context context, int page, String type,
                                     LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<>();
    // Token and uid come from UserUtil at call time. Every user_center call in this class sends
    // this same pair as token and u.
    params.put("token", UserUtil.getToken());
    params.put("u", UserUtil.getUid());
    params.put("page", String.valueOf(page));
    // type must be non-null, because the check that follows calls equals on it.
    params.put("type", type);
    // type为1时传picsize
    if (type.equals("1")) {
      params.put("picsize", picSize);
    }

    // my_collection returns one page of the given type, whereas loadAllCollections asks
    // get_all_collected with no page or type.
    String actionUrl = ApiUrls.buildSimpleApiUrl("user_center", "collections", "my_collection");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params,
            loadServiceCallback);
  }

  // 检查更新 APK
  public static void checkUpgrade(Context context, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<>();
    String actionUrl = ApiUrls.buildCdnSimpleUrl("other", "upgrade", "index");
    // This request sends no params. The installed version name is appended to the CDN URL instead,
    // so the query ends with "&client=android&app_version=" followed by
    // DeviceUtil.getVersionName().
    actionUrl = actionUrl + "&app_version=" + DeviceUtil.getVersionName();
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params,
            loadServiceCallback);
  }

  // 关键词搜索
  public static void searchGoods(Context context, String keyword, int page,
                                 LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<>();
    params.put("keyword", keyword);
    params.put("page", String.valueOf(page));
    params.put("picsize", picSize);

    // The st value in the URL separates the two search calls: "2" here for plain keyword search,
    // and "1" in searchGoodsSorted, which also sends order.
    String actionUrl = ApiUrls.buildApiUrlWithStamp("search", "index", "search_list", "2");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params,
            loadServiceCallback);
  }

  // 商品搜索排序
  public static void searchGoodsSorted(Context context, String keyword, int page, String order, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<>();
    params.put("keyword", keyword);
    params.put("page", String.valueOf(page));
    params.put("picsize", picSize);
    params.put("order", order);

    String actionUrl = ApiUrls.buildApiUrlWithStamp("search", "index", "search_list", "1");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params,
            loadServiceCallback);
  }

  // 获取外联链接
  public static void loadGoodsOutbound(Context context, String goods_id,
                                       LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<>();
    // client_type is fixed to android, and the goods id is passed through unchanged.
    params.put("client_type", "android");
    params.put("goods_id", goods_id);

    String actionUrl = ApiUrls.buildSimpleApiUrl("goods", "outbound", "list");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params,
            loadServiceCallback);
  }

  // 添加收藏
  public static void addCollection(Context context, String id, String type,
                                   LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<>();
    params.put("u", UserUtil.getUid());
    params.put("token", UserUtil.getToken());
    params.put("id", id);
    params.put("type", type);

    // Sends the same four keys as deleteCollection; only the ac value, add_collection, differs.
    String actionUrl = ApiUrls.buildSimpleApiUrl("user_center", "collections", "add_collection");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params,
            loadServiceCallback);
  }

  // 提交建议
  public static void submitSuggestion(Context context, String content,
                                      String contacts, String mobileCode, LoadServiceCallback loadServiceCallback) {
    // 获取UQ，取的是 IMEI ，如果没有 IMEI 就用本地保存的UQ
    HashMap<String, String> params = new HashMap<>();

    // Token and uid go into the params here, while buildApiUrlWithToken below also appends the
    // stored token_and_uid preference to the URL.
    params.put("token", UserUtil.getToken());
    params.put("u", UserUtil.getUid());
    params.put("suggest", content);
    params.put("contact", contacts);
    // The SMS code is sent under the key validate.
    params.put("validate", mobileCode);

    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    // A device id that is non-null and not empty wins. For id X, the plain value is "gift_X"
    // before encryption. getDeviceId is called afresh for each check and for the use.
    if (tm.getDeviceId() != null && !tm.getDeviceId().equals("")) {
      String initUQ = "gift_" + tm.getDeviceId();
      LogUtil.logInfo("APIHelper", "正常获取到的UQ:" + initUQ);
      // Logs the saved uq preference as well, even though this branch does not send it.
      LogUtil.logInfo("APIHelper",
          "获取到为空自定义的UQ:" + PrefUtil.getString("uq", ""));

      // If AesUtils.encrypt throws, uq is left out of params and the request still goes out
      // without it.
      try {
        String uquid = AesUtils.encrypt(initUQ);
        LogUtil.logInfo("APIHelper", "加密后的UQ:" + uquid);
        params.put("uq", uquid);
      } catch (Exception e) {
        e.printStackTrace();
      }

    } else {
      // 当取不到手机串号时，取提前保存的UQ
      String initUQ = PrefUtil.getString("uq", "");
      // Falls back to the saved uq preference, encrypted as read. An encryption failure again
      // drops uq, but the request is still sent.
      try {
        params.put("uq", AesUtils.encrypt(initUQ));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    String actionUrl = ApiUrls.buildApiUrlWithToken("user_center", "suggest", "index");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params,
            loadServiceCallback);
  }

  // 商品列表（分页）
  public static void loadGoodsList(Context context, String role, String age, String scenes,
                                   String priceid, int page, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<>();
    // All four filters are put as given; only page is converted from an int.
    params.put("role", role);
    params.put("age", age);
    params.put("scenes", scenes);
    params.put("priceid", priceid);
    params.put("page", String.valueOf(page));
    params.put("picsize", picSize);

    String actionUrl = ApiUrls.buildSimpleApiUrl("goods", "index", "list");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params,
            loadServiceCallback);
  }

  // 注册账号
  public static void register(Context context, String mobile, String password, String rePassword,
                              String mobileCode, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();
    // apply selects the operation on the login host. register and resetPassword both send type
    // "1", but the code key differs: reg_mobile_code here and mobile_code in resetPassword.
    params.put("apply", "register");
    params.put("mobile", mobile);
    params.put("password", password);
    params.put("re_password", rePassword);
    params.put("reg_mobile_code", mobileCode);
    params.put("type", "1");

    // op is empty, so after the login base the URL reads
    // "m=interface&op=&ac=register&login_v=1.0.0&client=android".
    String actionUrl = ApiUrls.buildLoginUrlWithOp("interface", "", "register");

    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params,
            loadServiceCallback);
  }

  // 发现(选物)
  public static void loadNiceFind(Context context, int page,
                                  LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();
    // picsize is decided here rather than read from picSize. On Wi-Fi it stays empty and the URL
    // ends with "&picsize="; otherwise it is "290".
    String picsize = "";
    if (!CommonUtil.isWifiConnected(context)) {
      picsize = "290";
    }

    // Page and picsize travel in the URL, so the params map stays empty.
    String url = ApiUrls.buildCdnPagedUrl("goods", "nicefind", "list", String.valueOf(page), picsize);
    LoadServiceHelper.getInstance(context).loadDataWithParams(url, params, loadServiceCallback);
  }

  // 热搜标签
  public static void loadHotWords(Context context, LoadServiceCallback loadServiceCallback) {
    String url = ApiUrls.buildCdnSimpleUrl("search", "index", "hot_word");
    // Uses loadData, the only call in this class that passes no params map.
    LoadServiceHelper.getInstance(context).loadData(url, loadServiceCallback);
  }

  // 活动列表
  public static void loadRaiders(Context context, String type, int page, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("type", type);
    params.put("page", String.valueOf(page));

    // The raider list uses the plain API host, not the CDN.
    String actionUrl = ApiUrls.buildSimpleApiUrl("raider", "index", "list");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params, loadServiceCallback);
  }

  // 注册获取验证码
  public static void requestRegisterCode(Context context, String mobile, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("apply", "register_mobile_code");
    params.put("mobile", mobile);

    // With an empty op this gives "m=interface&op=&ac=operate". requestForgetCode differs in its
    // apply value and uses buildLoginUrl, which has no op field.
    String actionUrl = ApiUrls.buildLoginUrlWithOp("interface", "", "operate");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params, loadServiceCallback);
  }

  // 删除收藏
  public static void deleteCollection(Context context, String goodsId, String type,
                                      LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("u", UserUtil.getUid());
    params.put("token", UserUtil.getToken());
    params.put("id", goodsId);
    params.put("type", type);
    // Same keys as addCollection; only the ac value differs.
    String actionUrl = ApiUrls.buildSimpleApiUrl("user_center", "collections", "del_collection");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params,
            loadServiceCallback);
  }

  // 修改密码
  public static void changePassword(Context context, String pwd, String pw, String rpw,
                                    LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();
    // pwd, pw and rpw are sent under those names. The URL adds the stored token_and_uid on top of
    // the token and u in params.
    params.put("pwd", pwd);
    params.put("pw", pw);
    params.put("rpw", rpw);
    params.put("token", UserUtil.getToken());
    params.put("u", UserUtil.getUid());
    String actionUrl = ApiUrls.buildApiUrlWithToken("user_center", "passwd", "ch_pwd");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params,
            loadServiceCallback);
  }

  // 找回重置密码
  public static void resetPassword(Context context, String mobile, String password,
                                   String rePassword, String mobileCode, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("apply", "forget");
    params.put("mobile", mobile);
    params.put("password", password);
    params.put("re_password", rePassword);
    params.put("mobile_code", mobileCode);
    params.put("type", "1");

    // buildLoginUrl omits op entirely, unlike the register URL, which carries an empty op=.
    String actionUrl = ApiUrls.buildLoginUrl("interface", "forget");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params,
            loadServiceCallback);
  }

  // 查看所有收藏
  public static void loadAllCollections(Context context, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("token", UserUtil.getToken());
    params.put("u", UserUtil.getUid());

    // Sends only token and u, with no page, unlike loadCollections.
    String actionUrl = ApiUrls.buildSimpleApiUrl("user_center", "collections", "get_all_collected");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params,
            loadServiceCallback);
  }

  // 忘记密码
  public static void requestForgetCode(Context context, String mobile, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("apply", "forget_mobile_code");
    params.put("mobile", mobile);

    String actionUrl = ApiUrls.buildLoginUrl("interface", "operate");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params, loadServiceCallback);
  }

  // 分享产品
  public static void shareItem(final Context context, String id, String type, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();
    // No login data is sent, only type and id.
    params.put("type", type);
    params.put("id", id);

    String actionUrl = ApiUrls.buildSimpleApiUrl("share", "index", "share");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params, loadServiceCallback);
  }

  public static void thirdPartyLogin(final Context context, String openChannel,
                                     String accessToken, String openId, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("access_token", accessToken);
    params.put("openid", openId);

    // openChannel is not a param but the api value in the login URL, so for channel C the URL
    // holds "&api=C". access_token and openid are sent as given.
    String actionUrl = ApiUrls.buildLoginApiUrl("interface", "thirdlogin", openChannel);
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params, loadServiceCallback);
  }

  public static void bindMobile(final Context context, String mobile,
                                String code, String pw, String rpw, LoadServiceCallback loadServiceCallback) {
    // Binding sends code, pw and rpw together with the mobile; verifyMobile sends the mobile
    // alone.
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("token", UserUtil.getToken());
    params.put("u", UserUtil.getUid());
    params.put("mobile", mobile);
    params.put("code", code);
    params.put("pw", pw);
    params.put("rpw", rpw);

    String actionUrl = ApiUrls.buildSimpleApiUrl("user_center", "mobile", "bind_mobile");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params, loadServiceCallback);
  }

  /**
   * 加载活动类型
   */
  public static void loadRaiderTypes(final Context context, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();

    // The type list comes from the CDN with an empty params map.
    String actionUrl = ApiUrls.buildCdnSimpleUrl("index", "index", "raidertype");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params, loadServiceCallback);
  }

  public static void verifyMobile(final Context context, String mobile, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("token", UserUtil.getToken());
    params.put("u", UserUtil.getUid());
    params.put("mobile", mobile);

    String actionUrl = ApiUrls.buildSimpleApiUrl("user_center", "mobile", "do_verify");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params, loadServiceCallback);
  }

  /**
   * openId is sent twice, encrypted as sign and plain as openid, while the nickname is sent only
   * encrypted, as taobao_user_nick. It uses the same thirdlogin URL as thirdPartyLogin, with
   * openChannel as api.
   */
  public static void taobaoLogin(final Context context, String openChannel, String openId, String nickName,
                                 LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();
    String signEnstr;
    String nickEnstr;
    // Both encryptions run before any param is put. If either throws, the catch logs the message
    // and returns without calling LoadServiceHelper, so loadServiceCallback gets no call from this
    // method.
    try {
      signEnstr = AesUtils.encrypt(openId);
      nickEnstr = AesUtils.encrypt(nickName);

      params.put("sign", signEnstr);
      params.put("taobao_user_nick", nickEnstr);
      params.put("openid", openId);

      LogUtil.logInfo("APIHelper", "sign:" + signEnstr + "--taobao_user_nick:" + nickEnstr
              + "---openid:" + openId);

      String actionUrl = ApiUrls.buildLoginApiUrl("interface", "thirdlogin", openChannel);
      LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params, loadServiceCallback);

    } catch (Exception e) {
      LogUtil.logInfo("APIHelper", "加密出错:" + e.getMessage());

      e.printStackTrace();
    }

  }

  public static void loadUserInfo(final Context context, LoadServiceCallback loadServiceCallback) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("token", UserUtil.getToken());
    params.put("u", UserUtil.getUid());

    // Fetches the full user info for the uid and token read from UserUtil.
    String actionUrl = ApiUrls.buildSimpleApiUrl("user_center", "index", "get_all_user_info");
    LoadServiceHelper.getInstance(context).loadDataWithParams(actionUrl, params, loadServiceCallback);
  }
}
