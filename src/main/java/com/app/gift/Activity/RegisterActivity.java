/*
 * Runs the phone-number sign-up form, which has fields for the phone, the SMS code, the password
 * and its confirmation. The activity watches all four fields itself: afterTextChanged recomputes
 * four flags, enables the get-code button and picks the submit background from them. onClick reads
 * the flags. The get-code button asks ApiHelper to send a code through SecurityCodeCallback. The
 * submit button either checks further and calls ApiHelper.register with RegisterResultCallback, or
 * shows a toast for the first problem found.
 */
package com.app.gift.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.gift.R;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

/**
 * Package: com.app.gift.Activity
 * Description：注册Activity
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, TextWatcher{
/**
 * 注册界面的View组件
 */
private EditText phoneEdit,verifyCodeEdit,passwordEdit,confirmPasswordEdit;
TextView tipView;
TextView getCodeButton;
private Button submitButton;
SmsCountdownTimer countDownTimer;
/**
 * 60 * 1000 gives 60000 ms, which initUI passes to SmsCountdownTimer with a 1000 ms step.
 */
private static int countdownMillis = 60 * 1000;
/**
 * 注册信息验证的状态标识
 */
private boolean phoneValid = false;
/**
 * Like phoneValid, these are written only by afterTextChanged, so they always reflect the fields'
 * current text.
 */
private boolean verifyCodeFilled = false;
private boolean passwordFilled = false;
private boolean confirmFilled = false;
/**
 * 发起注册接口监听
 */
private LoadServiceCallback registerListener = new RegisterResultCallback(this);
@Override
protected int getLayoutID() {
    return R.layout.activity_register;
}

@Override
protected void initUI() {
    setNavTitle("");
    // Gives the same transparent action bar and back icon as the login screen.
    getActionbarParent().setBackgroundColor(getResources().getColor(R.color.transparent));
    getBtnBack().setImageResource(R.mipmap.img_back101);
    phoneEdit = (EditText) findViewById(R.id.et_phone_register);
    tipView = (TextView) findViewById(R.id.phoneInvalidTipView);
    verifyCodeEdit = (EditText) findViewById(R.id.et_code_register);
    passwordEdit = (EditText) findViewById(R.id.et_pwd_register);
    confirmPasswordEdit = (EditText) findViewById(R.id.et_pwdconfirm_register);
    submitButton = (Button) findViewById(R.id.btn_register);
    getCodeButton = (TextView) findViewById(R.id.btn_getcode_register);
    phoneEdit.addTextChangedListener(this);
    verifyCodeEdit.addTextChangedListener(this);
    passwordEdit.addTextChangedListener(this);
    confirmPasswordEdit.addTextChangedListener(this);
    submitButton.setOnClickListener(this);
    getCodeButton.setOnClickListener(this);

    //初始化验证码倒计时
    countDownTimer = new SmsCountdownTimer(this, countdownMillis, 1000);

    //取消展示手机校验失败提示
    tipView.setVisibility(View.INVISIBLE);
    //弹出软键盘
    CommonUtil.showKeyboardWithDefaultDelay(this, phoneEdit);
}

@Override
protected boolean isBtnBackVisible() {
    return true;
}

@Override
public void onClick(final View v) {
    switch (v.getId()) {
        case R.id.btn_getcode_register:
            //点击获取验证码
            if (phoneValid) {
                LogUtil.logInfo(TAG, "获取验证码");

                //向服务器请求相关接口返回验证码成功的信息
                ApiHelper.requestRegisterCode(this, phoneEdit.getText().toString(), new SecurityCodeCallback(this));
            } else {
                // Only reached when the length is not 11. For example, 10 digits shows the "enter
                // a correct number" toast, and 12 digits not starting with "1" shows
                // phone_invalid.
                if (phoneEdit.getText().length() < 11) {
                    ToastUtil.showToast("请输入正确的手机号");
                // The leading digit is checked only once the number is long enough.
                } else if (!phoneEdit.getText().toString().substring(0, 1).equals("1")) {
                    ToastUtil.showToast(R.string.phone_invalid);
                }
            }
            break;
        case R.id.btn_register:
            LogUtil.logInfo(TAG, "注册被点击了");
            if (phoneValid && verifyCodeFilled && passwordFilled && confirmFilled) {
                // Even with every field filled, the password must be at least 6 characters and
                // match the confirmation. For example, a 5-character password gets the pwd_empty
                // toast and no request is sent.
                if (passwordEdit.getText().length() < 6) {
                    ToastUtil.showToast(R.string.pwd_empty);
                    break;
                }
                if (!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                    ToastUtil.showToast(R.string.confirmpwd_not_match);
                    break;
                }
                //发起注册请求
                ApiHelper.register(this, phoneEdit.getText().toString(), passwordEdit.getText().toString(),
                        confirmPasswordEdit.getText().toString(), verifyCodeEdit.getText().toString(), registerListener);
            } else {
                // Checks run in this order: empty phone, short phone, leading digit, empty
                // password, empty confirmation, empty code. Only the first failing check shows a
                // toast. The substring call is reached only after the length is known to be at
                // least 11.
                if (phoneEdit.getText().length() == 0) {
                    ToastUtil.showToast(R.string.phone_empty);
                    break;
                }
                if (phoneEdit.getText().length() < 11) {
                    ToastUtil.showToast("请输入正确的手机号");
                    break;
                }
                if (!phoneEdit.getText().toString().substring(0, 1).equals("1")) {
                    ToastUtil.showToast(R.string.phone_invalid);
                    break;
                }
                if (passwordEdit.getText().length() == 0) {
                    ToastUtil.showToast(R.string.pwd_empty);
                    break;
                }
                if (confirmPasswordEdit.getText().length() == 0) {
                    ToastUtil.showToast(R.string.pwd_empty2);
                    break;
                }
                if (verifyCodeEdit.getText().length() == 0) {
                    ToastUtil.showToast(R.string.code_empty);
                    break;
                }
            }
            break;
    }
}

@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {

}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

}

// 输入框每一次点击输入内容都会触发此方法
@Override
public void afterTextChanged(Editable s) {
    // 手机号长度校验
    if (phoneEdit.getText().length() == 11) {
        // 验证码按钮可以点击
        getCodeButton.setEnabled(true);
        // Length exactly 11 enables the button; typing a twelfth character disables it again.
        phoneValid = true;
    } else {
        getCodeButton.setEnabled(false);
        phoneValid = false;
    }
    // Every field shares this one handler, so all four flags are recomputed from the current text
    // whichever field changed, and s is not read.
    if (verifyCodeEdit.getText().length() > 0) {
        verifyCodeFilled = true;
    } else {
        verifyCodeFilled = false;
    }
    if (passwordEdit.getText().length() > 0) {
        passwordFilled = true;
    } else {
        passwordFilled = false;
    }
    if (confirmPasswordEdit.getText().length() > 0) {
        confirmFilled = true;
    } else {
        confirmFilled = false;
    }
    if (phoneValid && verifyCodeFilled && passwordFilled && confirmFilled) {
        // The submit background follows the same four flags that onClick checks before it calls
        // register.
        submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.st_blu_bg150));
    } else {
        submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.st_blu_bg150_now));
    }
}
}
