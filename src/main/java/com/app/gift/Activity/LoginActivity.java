/*
 * Handles sign-in. A WebView shows the account login page, and the screen also offers Taobao, QQ
 * and WeChat login. initUI loads the page through initWebView, then creates the QQ and WeChat API
 * objects in initOtherLogin. WeChat login is completed on resume: when the static isThirdLogin
 * flag is set, the saved WeChat code is exchanged for a token. initWxLogin sends a token on to
 * ApiHelper.thirdPartyLogin, with LoginResultCallback receiving the outcome. saveLocalAccountData
 * turns a server reply into stored user data and closes the screen on success.
 */
package com.app.gift.Activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.login.LoginService;
import com.app.gift.Entity.LocalAccountDetails;
import com.app.gift.Entity.WeiXinToken;
import com.app.gift.R;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.ApiUrls;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.helper.LoadServiceHelper;
import com.app.gift.settings.StoragePaths;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.NetworkUtil;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;
import com.app.gift.util.WebUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity {

    /**
     * intranetUrl is the one used when debugEnabled is false; normalUrl is used when it is true.
     */
    private String intranetUrl = "http://192.168.62.196:8080/?m=html&ac=login&response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http%3A%2F%2F192.168.62.196%3A8080%2F%3Fm%3Dhtml%26ac%3Ddefault&state=e1e73cf4114558bdfe7d5478188923d7";
    private String normalUrl = "https://login.appsite.example/?m=html&ac=login&response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=https%3A%2F%2Flogin.appsite.example%2F%3Fm%3Dhtml%26ac%3Ddefault&state=e1e73cf4114558bdfe7d5478188923d7";
    /**
     * Holds the address that is actually loaded, built in initWebView from one of the two base
     * addresses plus the app version.
     */
    private String newUrl;

    private WebViewClient webViewClient = new LoginWebViewClient(this);

    /**
     * Created with this activity when the object is constructed; initWxLogin hands it to every
     * third-party login request.
     */
    private LoadServiceCallback onThirdLoginListener = new LoginResultCallback(this);

    private WebView mWebView;//登录webview

    /**
     * 淘宝登录
     */
    final void taoBaoLogin() {
        // 获取LoginService
        LoginService loginService = AlibabaSDK.getService(LoginService.class);
        // TaobaoLoginCallback receives the SDK's login result.
        loginService.showLogin(LoginActivity.this, new TaobaoLoginCallback(this));
    }

    /**
     * 第三方登录，初始化应用的id
     */
    public com.tencent.tauth.Tencent mTencent;

    /**
     * Created and registered in initOtherLogin; it is null until initUI has run.
     */
    IWXAPI mIWXAPI;

    /**
     * Must run before loginQQ, which calls mTencent. initUI calls it right after initWebView.
     */
    private void initOtherLogin() {
        // App的ID
        // App's app_id。
        mTencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // IWXAPI 是第三方app和微信通信的openApi接口 // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Registers the app with WeChat under the same ID that was passed to createWXAPI.
        mIWXAPI.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 初始化webview组件
     */
    private void initWebView() {

        mWebView = (WebView) findViewById(R.id.webView);

        //通过WebSettings可以对webview进行设置:
        WebSettings webSettings = mWebView.getSettings();

        // Empties the cache before the cache mode below is set, so the login page's first load
        // does not come from stored entries.
        mWebView.clearCache(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        WebUtil.setUserAgent(this, webSettings);

        // Logs the WebView's user agent after WebUtil has set it, next to the one that NetworkUtil
        // reports.
        LogUtil.logInfo(TAG, "UserAgent:" + webSettings.getUserAgentString() + ";" + NetworkUtil.getUserAgent(this));

        mWebView.setWebViewClient(webViewClient);

        // Both branches send the version as the login_v field, e.g. "...&login_v=3.1".
        if (StoragePaths.debugEnabled) {
            newUrl = normalUrl + "&login_v=" + ApiUrls.getAppVersion();
        } else {
            newUrl = intranetUrl + "&login_v=" + ApiUrls.getAppVersion();
        }

        LogUtil.logInfo(TAG, "newURl:" + newUrl);
        // Loads the chosen address with the device headers from WebUtil; LoginWebViewClient then
        // sees the page's navigation.
        mWebView.loadUrl(newUrl, WebUtil.getDeviceHeaders(this));
    }

    /**
     * 回到页面时是否需要获取微信登录token
     */
    public static boolean isThirdLogin = false;

    /** 登录失效时清除登录信息,重新登录以取得新的 token */
    public static void startForToken(android.app.Activity activity) {
        // Stored login data is cleared before the screen starts, so the new login page begins
        // logged out.
        UserUtil.clearLoginInfo();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 使用微信token进行第三方登录
     */
    final void initWxLogin(WeiXinToken weiXinToken) {

        // The "wx" type is sent with the token's access token and openid; the result goes to
        // onThirdLoginListener.
        ApiHelper.thirdPartyLogin(this, "wx", weiXinToken.getAccess_token(), weiXinToken.getOpenid(), onThirdLoginListener);

    }

    /**
     * 根据保存的微信登录code获取token，没有code时不请求接口
     */
    private void loadWeiXinTokenData() {
        // An empty default means that when no code is saved, neither the spinner nor the request
        // happens.
        String wxAppCode = PrefUtil.getString("WX_APP_CODE", "");
        if (!TextUtils.isEmpty(wxAppCode)) {
            showProgressBar(R.string.logging);
            // Builds an OAuth authorization_code exchange on ApiUrls.weixinBase;
            // WeixinLoginResultCallback receives the reply. The progress shown above is not hidden
            // in this method.
            String url = ApiUrls.weixinBase + "sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                    + wxAppCode + "&grant_type=authorization_code";
            LoadServiceHelper.getInstance(this).loadData(url, new WeixinLoginResultCallback(this));
        }
    }

    /**
     * @param response 服务器返回的数据字符串
     * @description 解析并保存返回的数据
     */
    final void saveLocalAccountData(String response) {

        // There are three failure exits, checked in order: an empty reply, JSON that does not
        // parse, and a missing data object. The first two show login_abnormal; the third shows the
        // server's error_message.
        if (TextUtils.isEmpty(response)) {
            ToastUtil.showToast(R.string.login_abnormal);
            return;
        }

        LocalAccountDetails localAccountDetails = JsonUtil.fromJson(LocalAccountDetails.class, response);
        if (localAccountDetails == null) {
            ToastUtil.showToast(R.string.login_abnormal);
            return;
        }

        LocalAccountDetails.DataEntity dataEntity = localAccountDetails.getData();
        if (dataEntity == null) {
            ToastUtil.showToast(localAccountDetails.getError_message());
            return;
        }
        //保存用户数据
        UserUtil.saveLocalAccountDetails(dataEntity);
        //登陆方式为本地登陆
        PrefUtil.putString("login_type", "local");

        //结束登录页面
        finish();

        // Runs after finish(), which only schedules closing the screen, so this call still
        // executes.
        ToastUtil.showToast("登录成功");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.ysplatform_activity_login;
    }

    @Override
    protected boolean isBtnBackVisible() {
        return true;
    }

    @Override
    protected void initUI() {
        setNavTitle("");

        initWebView();

        initOtherLogin();

        // Makes the action bar background transparent and swaps the back icon; this runs after the
        // web view is set up.
        getActionbarParent().setBackgroundColor(getResources().getColor(R.color.transparent));

        getBtnBack().setImageResource(R.mipmap.img_back101);
    }

    /**
     * QQ登录
     */
    public void loginQQ() {
        // Requests the "all" scope; QqLoginListener receives the QQ result.
        mTencent.login(LoginActivity.this, "all", new QqLoginListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed to the Alibaba SDK's CallbackContext before super, so a login started with
        // showLogin can receive its result.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the login page's pausable work while the screen is hidden.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        if (isThirdLogin) {
            //获取微信登录token
            loadWeiXinTokenData();
            // The flag is cleared after the call, so the exchange is tried once each time the flag
            // is set, even when no code was saved.
            isThirdLogin = false;
        }
    }
}
