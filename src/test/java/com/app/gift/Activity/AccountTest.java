/*
 * Robolectric tests that drive the account screens as a user would, typing into fields and tapping
 * buttons, against a GiftServer that Host.serve starts before each test and Host.stop ends after
 * it. They check the toasts each screen shows for bad input, the server's refusals, and what ends
 * up saved: the login token, login_type and the local profile values in PrefUtil. Phone login runs
 * through the login page's WebView by handing its WebViewClient the string from
 * Host.postLoginForm. The page's protocol links for forget, register and the third-party logins
 * are followed the same way.
 */
package com.app.gift.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.app.gift.Host;
import com.app.gift.R;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.UserUtil;
import com.app.gift.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.GiftServer;

/** Login (phone, QQ, Taobao, WeChat), register, forgotten password, bind phone, change password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Every test registers or binds this one number and reads back the SMS code the server
     * recorded for it.
     */
    private static final String MOBILE = "13912345678";
    /**
     * Started before and stopped after each test.
     */
    private GiftServer server;

    @Before
    public void start() throws Exception {
        server = Host.serve();
    }

    @After
    public void stop() {
        Host.stop(server);
    }

    /**
     * Sets the field's text directly, without key events.
     */
    private static void type(BaseActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Registers MOBILE with the given password through the register screen, as a user would. */
    private RegisterActivity register(String password) {
        // setup runs the activity through create, start and resume, so its views and listeners
        // exist before anything is typed.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone_register, MOBILE);
        Host.tap(register.findViewById(R.id.btn_getcode_register));
        // The code has to reach the server before it can be typed; the second wait is for
        // phoneInvalidTipView to become visible after the send.
        assertTrue(Host.waitFor(() -> server.smsCode(MOBILE) != null));
        assertTrue(Host.waitFor(() -> register.findViewById(R.id.phoneInvalidTipView).getVisibility() == View.VISIBLE));
        // Types the exact code the server issued, so the server's check passes.
        type(register, R.id.et_code_register, server.smsCode(MOBILE));
        type(register, R.id.et_pwd_register, password);
        type(register, R.id.et_pwdconfirm_register, password);
        Host.tap(register.findViewById(R.id.btn_register));
        // Returns right after the tap; callers wait for the outcome themselves, because the
        // request completes later.
        return register;
    }

    private LoginActivity loginPage() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Hands a URL to the WebView's client as if the page had navigated there; this is how the
     * login form result and the page's own links reach the activity.
     */
    private static void follow(LoginActivity login, String url) {
        WebView web = (WebView) login.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void registerCreatesTheAccountAndLogsIn() {
        RegisterActivity register = register("secret1");
        // Registering closes the screen and leaves the user logged in as a local account.
        assertTrue(Host.waitFor(register::isFinishing));
        assertTrue(UserUtil.hasLoginToken());
        // The number is saved locally and the login is marked as local.
        assertEquals(MOBILE, PrefUtil.getString("local_mobile", ""));
        assertEquals("local", PrefUtil.getString("login_type", ""));
    }

    @Test
    public void registerChecksEachField() {
        // Walks the form through one bad input after another without waiting between taps; the
        // toasts are checked only after all the taps, once Host.settle has run.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Host.tap(register.findViewById(R.id.btn_getcode_register));
        Host.tap(register.findViewById(R.id.btn_register));
        type(register, R.id.et_phone_register, "23912345678");
        Host.tap(register.findViewById(R.id.btn_getcode_register));
        type(register, R.id.et_phone_register, MOBILE);
        type(register, R.id.et_code_register, "1");
        type(register, R.id.et_pwd_register, "123");
        type(register, R.id.et_pwdconfirm_register, "123");
        Host.tap(register.findViewById(R.id.btn_register));
        type(register, R.id.et_pwd_register, "1234567");
        Host.tap(register.findViewById(R.id.btn_register));
        type(register, R.id.et_pwdconfirm_register, "");
        Host.tap(register.findViewById(R.id.btn_register));
        type(register, R.id.et_pwdconfirm_register, "1234567");
        type(register, R.id.et_code_register, "");
        Host.tap(register.findViewById(R.id.btn_register));
        Host.settle();
        assertTrue(Host.toasted("请输入正确的手机号"));
        assertTrue(Host.toasted("手机号不能为空"));
        assertTrue(Host.toasted("手机号格式不正确"));
        assertTrue(Host.toasted("密码不能为空"));
        assertTrue(Host.toasted("两次输入的密码不一致"));
        assertTrue(Host.toasted("请再次输入密码"));
        assertTrue(Host.toasted("验证码不能为空"));
        // a wrong code is refused by the server
        type(register, R.id.et_code_register, "000000");
        Host.tap(register.findViewById(R.id.btn_register));
        assertTrue(Host.waitFor(() -> Host.toasted("验证码错误")));
        // The refused code leaves no login token behind.
        assertFalse(UserUtil.hasLoginToken());
    }

    @Test
    public void phoneLoginThroughThePageSavesTheAccountAndAWrongPasswordSaysSo() throws Exception {
        register("secret1");
        // Logs out after registering, so the login page starts from a logged-out state.
        assertTrue(Host.waitFor(UserUtil::hasLoginToken));
        UserUtil.clearLoginInfo();

        LoginActivity login = loginPage();
        // The login page loads its form with a login_v parameter at the end of the URL.
        assertTrue(shadowOf((WebView) login.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("&login_v=1.0.0"));
        // A wrong password gives a toast and no token, and the same page is then reused for the
        // right password.
        follow(login, Host.postLoginForm(server, MOBILE, "wrong1"));
        Host.settle();
        assertTrue(Host.toasted("手机号或密码错误"));
        assertFalse(UserUtil.hasLoginToken());

        follow(login, Host.postLoginForm(server, MOBILE, "secret1"));
        // Checked without waiting, so handling the form result inside follow must already store
        // the token.
        assertTrue(UserUtil.hasLoginToken());
        assertEquals("local", PrefUtil.getString("login_type", ""));
        // The default name is 用户 followed by the last four digits of MOBILE, here 5678.
        assertEquals("用户5678", PrefUtil.getString("local_name", ""));
        assertTrue(login.isFinishing());

        // the page's own links
        LoginActivity again = loginPage();
        follow(again, "http://protocol//forget");
        // getNextStartedActivity takes the recorded intent off the queue, so the next check sees
        // only the register one.
        assertEquals(ForgetActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        follow(again, "http://protocol//register");
        assertEquals(RegisterActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qqAndTaobaoLoginReachTheServerThroughTheStandIns() {
        LoginActivity qq = loginPage();
        // Following thirdqq alone is enough to end logged in as qq; the test takes no further
        // action.
        follow(qq, "http://protocol//thirdqq");
        assertTrue(Host.waitFor(UserUtil::hasLoginToken));
        assertEquals("qq", PrefUtil.getString("login_type", ""));
        assertTrue(qq.isFinishing());

        // Logs out between the two, so the Taobao token cannot be mistaken for the QQ one.
        UserUtil.clearLoginInfo();
        LoginActivity taobao = loginPage();
        follow(taobao, "http://protocol//thirdtaobao");
        assertTrue(Host.waitFor(UserUtil::hasLoginToken));
        // Taobao logins are saved with login_type tb.
        assertEquals("tb", PrefUtil.getString("login_type", ""));
    }

    /** The WeChat button as a user taps it: WeChat agrees, hands its code back, and the login page goes on when it shows again. */
    private String weChatLogin() {
        // The controller is kept so the login page can be paused and resumed around the WeChat
        // screen.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        follow(controller.get(), "http://protocol//thirdwx");
        // The thirdwx link starts WXEntryActivity; the intent is read from the application, where
        // Robolectric records the activities started from any context.
        Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), entry.getComponent().getClassName());
        // Pausing first puts the login page in the background, as it would be while WeChat's entry
        // screen runs.
        controller.pause();
        // The entry activity is built with the captured intent and must close itself during setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, entry).setup().get().isFinishing());
        controller.resume();
        // The token is awaited only after resume.
        assertTrue(Host.waitFor(UserUtil::hasLoginToken));
        assertTrue(controller.get().isFinishing());
        // The uid is returned so a second login can be compared with the first.
        return UserUtil.getUid();
    }

    @Test
    public void weChatLoginEndsLoggedInAndASecondGivesTheSameAccount() {
        String first = weChatLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third tab shows the logged-in user's name and login type.
        Host.tap(main.findViewById(R.id.tabThird));
        // Only the 微信用户 prefix of the name is checked.
        assertTrue(((TextView) main.findViewById(R.id.user_name)).getText().toString().startsWith("微信用户"));
        assertEquals("微信登录", ((TextView) main.findViewById(R.id.login_type)).getText().toString());

        UserUtil.clearLoginInfo();
        // A second WeChat login after logging out must give the same uid, so the same account is
        // used again rather than a new one.
        assertEquals(first, weChatLogin());
    }

    @Test
    public void forgottenPasswordResetsItAndTheNewOneLogsIn() throws Exception {
        register("secret1");
        assertTrue(Host.waitFor(UserUtil::hasLoginToken));
        UserUtil.clearLoginInfo();

        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        // Sending a code with no number entered gives a toast first.
        Host.tap(forget.findViewById(R.id.activity_forget_password_tv_send_code));
        Host.settle();
        assertTrue(Host.toasted("请输入正确的手机号"));
        type(forget, R.id.activity_forget_password_et_phone_number, MOBILE);
        Host.tap(forget.findViewById(R.id.activity_forget_password_tv_send_code));
        assertTrue(Host.waitFor(() -> server.smsCode(MOBILE) != null));
        type(forget, R.id.activity_forget_password_et_input_code, server.smsCode(MOBILE));
        type(forget, R.id.activity_forget_password_et_input_password, "newpass");
        // The confirmation differs by one letter, which brings up the mismatch toast before the
        // correct one is typed.
        type(forget, R.id.activity_forget_password_et_input_confirm, "newpas");
        Host.tap(forget.findViewById(R.id.activity_forget_password_bt_sure));
        Host.settle();
        assertTrue(Host.toasted("两次输入的密码不一致"));
        type(forget, R.id.activity_forget_password_et_input_confirm, "newpass");
        Host.tap(forget.findViewById(R.id.activity_forget_password_bt_sure));
        assertTrue(Host.waitFor(forget::isFinishing));

        // The old password is now refused: the reply to a direct form post contains error_code.
        assertTrue(Host.postLoginForm(server, MOBILE, "secret1").contains("error_code"));
        LoginActivity login = loginPage();
        follow(login, Host.postLoginForm(server, MOBILE, "newpass"));
        assertTrue(UserUtil.hasLoginToken());
    }

    @Test
    public void bindPhoneBindsTheMobileAndTheMineTabShowsIt() {
        // Starts from a QQ login.
        Host.signInWithQq();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // Both buttons are tapped with every field empty, and each gives its own toast.
        Host.tap(bind.findViewById(R.id.get_code_txt));
        Host.tap(bind.findViewById(R.id.bind_submit_btn));
        Host.settle();
        assertTrue(Host.toasted("请输入正确的手机号"));
        assertTrue(Host.toasted("请输入手机号"));
        type(bind, R.id.phone_edit, MOBILE);
        Host.tap(bind.findViewById(R.id.get_code_txt));
        assertTrue(Host.waitFor(() -> server.smsCode(MOBILE) != null));
        type(bind, R.id.bind_code_edit, server.smsCode(MOBILE));
        type(bind, R.id.bind_password_edit, "bindpw1");
        // The mismatched confirmation gives a toast before the matching one is typed.
        type(bind, R.id.bind_confirm_password_edit, "bindpw2");
        Host.tap(bind.findViewById(R.id.bind_submit_btn));
        Host.settle();
        assertTrue(Host.toasted("两次输入的密码不一致"));
        type(bind, R.id.bind_confirm_password_edit, "bindpw1");
        Host.tap(bind.findViewById(R.id.bind_submit_btn));
        assertTrue(Host.waitFor(bind::isFinishing));
        // Binding also saves the number locally.
        assertEquals(MOBILE, PrefUtil.getString("local_mobile", ""));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.tap(main.findViewById(R.id.tabThird));
        // The third tab shows the bound number.
        assertEquals(MOBILE, ((TextView) main.findViewById(R.id.user_mobile)).getText().toString());
    }

    @Test
    public void changePasswordNeedsTheCurrentOneAndTheNextLoginTheNewOne() throws Exception {
        register("secret1");
        assertTrue(Host.waitFor(UserUtil::hasLoginToken));
        ChangeWordActivity change = Robolectric.buildActivity(ChangeWordActivity.class).setup().get();
        // An empty current password is refused with a toast.
        Host.tap(change.findViewById(R.id.change_submit_btn));
        Host.settle();
        assertTrue(Host.toasted("请输入当前密码"));
        // A wrong current password is reported only after the request returns, so its toast is
        // awaited.
        type(change, R.id.chang_password_edit, "notmine");
        type(change, R.id.new_password_edit, "secret2");
        type(change, R.id.confirm_password_edit, "secret2");
        Host.tap(change.findViewById(R.id.change_submit_btn));
        assertTrue(Host.waitFor(() -> Host.toasted("当前密码不正确")));
        // The new-password fields still hold secret2, so only the current password changes.
        type(change, R.id.chang_password_edit, "secret1");
        Host.tap(change.findViewById(R.id.change_submit_btn));
        assertTrue(Host.waitFor(() -> Host.toasted("密码修改成功")));

        // After the change the old password fails a direct post, and the new one logs in through
        // the page.
        assertTrue(Host.postLoginForm(server, MOBILE, "secret1").contains("error_code"));
        LoginActivity login = loginPage();
        follow(login, Host.postLoginForm(server, MOBILE, "secret2"));
        assertTrue(login.isFinishing());
    }
}
