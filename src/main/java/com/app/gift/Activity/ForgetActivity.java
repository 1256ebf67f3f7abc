/*
 * Password reset screen where the user types a phone number, an SMS code and a new password twice.
 * One TextWatcher covers all four fields. After each edit it recomputes four flags, enables the
 * send-code text for an 11-character number and switches the submit background. A send-code tap
 * requests an SMS code for a valid number. A submit tap checks the flags, a minimum password
 * length of 6 and that both passwords match before calling ApiHelper.resetPassword; otherwise it
 * toasts the first problem found.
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

public class ForgetActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    /**
     * 手机号
     */
    private EditText phoneEdit;
    /**
     * 短信验证码
     */
    private EditText smsCodeEdit;
    /**
     * 新密码
     */
    private EditText passwordEdit;
    /**
     * 确认新密码
     */
    private EditText confirmPasswordEdit;
    /**
     * 提交按钮
     */
    private Button submitButton;
    /**
     * Built in initViews for a 60-second countdown that ticks once a second.
     */
    ForgetCountDownTimer countDownTimer;
    /**
     * 验证码按钮
     */
    TextView sendCodeText;
    TextView countdownText;
    /**
     * 60 * 1000 = 60000 ms; with the 1000 ms tick that is 60 ticks.
     */
    private static int countdownMillis = 60 * 1000;
    /**
     * These flags are recomputed by afterTextChanged on every edit of any of the four fields, and
     * onClick reads them instead of re-reading the texts.
     */
    private boolean phoneValid = false;
    private boolean codeFilled = false;
    private boolean passwordFilled = false;
    private boolean confirmFilled = false;

    private LoadServiceCallback resetCallback = new SecurityCodeVerifyCallback(this);

    private void initViews() {
        phoneEdit = (EditText) findViewById(R.id.activity_forget_password_et_phone_number);
        countdownText = (TextView) findViewById(R.id.activity_forget_password_tv_countdown);
        smsCodeEdit = (EditText) findViewById(R.id.activity_forget_password_et_input_code);
        passwordEdit = (EditText) findViewById(R.id.activity_forget_password_et_input_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.activity_forget_password_et_input_confirm);
        submitButton = (Button) findViewById(R.id.activity_forget_password_bt_sure);
        sendCodeText = (TextView) findViewById(R.id.activity_forget_password_tv_send_code);

        phoneEdit.addTextChangedListener(this);
        smsCodeEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        confirmPasswordEdit.addTextChangedListener(this);
        submitButton.setOnClickListener(this);
        sendCodeText.setOnClickListener(this);

        countDownTimer = new ForgetCountDownTimer(this, countdownMillis, 1000L);
        countdownText.setVisibility(View.INVISIBLE);

        CommonUtil.showKeyboardWithDefaultDelay(this, phoneEdit);
    }


    @Override
    protected boolean isBtnBackVisible() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initUI() {

        setNavTitle("");
        initViews();
        getActionbarParent().setBackgroundColor(getResources().getColor(R.color.register_done_text_selector));
        getBtnBack().setImageResource(R.mipmap.navbar_back_white);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The same watcher serves all four fields, so the changed Editable is ignored and every
        // field is read again. The phone counts as valid on length alone: exactly 11 characters,
        // so 10 characters disables send-code.
        if (phoneEdit.getText().length() == 11) {
            sendCodeText.setEnabled(true);
            phoneValid = true;
        } else {
            sendCodeText.setEnabled(false);
            phoneValid = false;
        }
        if (smsCodeEdit.getText().length() > 0) {
            codeFilled = true;
        } else {
            codeFilled = false;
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

        // Submit is only restyled here, never disabled, so onClick checks the flags again.
        if (phoneValid && codeFilled && passwordFilled && confirmFilled) {
            submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.register_done_selector));
        } else {
            submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.register_done_disable));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_forget_password_bt_sure:
                if (phoneValid && codeFilled && passwordFilled && confirmFilled) {
                    // Example: "12345" (5 characters) gets the password error even when both
                    // fields match, while "123456" typed twice goes on to the request.
                    if (passwordEdit.getText().length() < 6) {
                        ToastUtil.showToast(R.string.login_input_error_password);
                    } else if (!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                        ToastUtil.showToast(R.string.register_confirm_password_error);
                    } else {
                        showProgressBar(true);
                        // 提交密码
                        ApiHelper.resetPassword(this, phoneEdit.getText().toString(), passwordEdit.getText().toString(), confirmPasswordEdit.getText().toString(), smsCodeEdit.getText().toString(), resetCallback);
                    }
                } else {
                    // The checks run in this order and only the first failing one is shown. The
                    // leading-digit test runs only once the length has reached 11, so substring(0,
                    // 1) always has a character to read.
                    if (phoneEdit.getText().length() == 0) {
                        ToastUtil.showToast(R.string.login_input_error_phone);
                    } else if (phoneEdit.getText().length() < 11) {
                        ToastUtil.showToast("请输入正确的手机号");
                    } else if (!phoneEdit.getText().toString().substring(0, 1).equals("1")) {
                        ToastUtil.showToast(R.string.login_input_error_phone_num);
                    } else if (passwordEdit.getText().length() == 0) {
                        ToastUtil.showToast(R.string.login_input_error_password);
                    } else if (confirmPasswordEdit.getText().length() == 0) {
                        ToastUtil.showToast(R.string.register_input_error_confirm);
                    } else if (smsCodeEdit.getText().length() == 0) {
                        ToastUtil.showToast(R.string.forget_input_error_code);
                    }
                }
                break;
            case R.id.activity_forget_password_tv_send_code:
                // A code is requested only for an 11-character number, and each request gets a new
                // SecurityCodeSendCallback.
                if (phoneValid) {
                    LogUtil.logInfo(TAG, "获取验证码");
                    ApiHelper.requestForgetCode(this, phoneEdit.getText().toString(), new SecurityCodeSendCallback(this));
                } else {
                    if (phoneEdit.getText().length() < 11) {
                        ToastUtil.showToast("请输入正确的手机号");
                    // The leading digit is checked only once the number is long enough.
                    } else if (!phoneEdit.getText().toString().substring(0, 1).equals("1")) {
                        ToastUtil.showToast(R.string.login_input_error_phone_num);
                    }

                }
                break;
            default:
                break;
        }
    }
}
