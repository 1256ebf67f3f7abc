/*
 * Collects a phone number, an SMS code and a password typed twice, and sends them with
 * ApiHelper.bindMobile. One TextWatcher serves all four fields and recomputes four readiness flags
 * after each edit. Those flags enable the get-code link and pick the submit button's background.
 * Tapping get-code while the phone is valid asks ApiHelper.verifyMobile for a code. Submitting
 * with every flag set checks the password's length and match before the request; otherwise the
 * first missing or bad field is reported in a toast.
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

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private EditText phoneEdit, codeEdit, passwordEdit, confirmEdit;
    private Button submitButton;
    /**
     * Written only by afterTextChanged and read by onClick, so they always reflect the text after
     * the latest edit in any field.
     */
    private boolean phoneValid = false, codeFilled = false, passwordFilled = false, confirmFilled = false;
    TextView getCodeView, hintView;

    BindPhoneCountdown countDownTimer;
    /**
     * 60 * 1000 = 60000 ms; with the 1000 ms interval used in initViews this spans 60 one-second
     * intervals.
     */
    private static int countDownMillis = 60 * 1000;
    private LoadServiceCallback bindCallback = new BindPhoneResultCallback(this);

    private void initViews() {
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        hintView = (TextView) findViewById(R.id.bind_hint_txt);
        codeEdit = (EditText) findViewById(R.id.bind_code_edit);
        passwordEdit = (EditText) findViewById(R.id.bind_password_edit);
        confirmEdit = (EditText) findViewById(R.id.bind_confirm_password_edit);
        submitButton = (Button) findViewById(R.id.bind_submit_btn);
        getCodeView = (TextView) findViewById(R.id.get_code_txt);
        phoneEdit.addTextChangedListener(this);
        codeEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        confirmEdit.addTextChangedListener(this);
        submitButton.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        // Built once here with the full span; this method does not start it.
        countDownTimer = new BindPhoneCountdown(this, countDownMillis, 1000L);
        hintView.setVisibility(View.INVISIBLE);
        CommonUtil.showKeyboardWithDefaultDelay(this, phoneEdit);
    }

    /**
     * Requests the user's info through ApiHelper.loadUserInfo, with a new UserInfoCallback bound
     * to this activity for each call.
     */
    final void checkBindState() {
        ApiHelper.loadUserInfo(this, new UserInfoCallback(this));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for whichever field changed, so all four flags are recomputed each time. A phone
        // counts as valid only at exactly 11 characters, so 10 or 12 characters both disable the
        // get-code link.
        if (phoneEdit.getText().length() == 11) {
            getCodeView.setEnabled(true);
            phoneValid = true;
        } else {
            getCodeView.setEnabled(false);
            phoneValid = false;
        }
        if (codeEdit.getText().length() > 0)
            codeFilled = true;
        else
            codeFilled = false;
        if (passwordEdit.getText().length() > 0)
            passwordFilled = true;
        else
            passwordFilled = false;
        if (confirmEdit.getText().length() > 0)
            confirmFilled = true;
        else
            confirmFilled = false;

        // The two drawables only signal readiness. The button stays clickable either way, and
        // onClick reports what is missing.
        if (phoneValid && codeFilled && passwordFilled && confirmFilled) {
            submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_send));
        } else
            submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_voice));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initUI() {
        setNavTitle("");
        initViews();
    }

    @Override
    protected boolean isBtnBackVisible() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_submit_btn:
                // With every field filled, the password must have at least 6 characters and equal
                // the confirmation. For example, "abc12" stops here with the length toast.
                if (phoneValid && codeFilled && passwordFilled && confirmFilled) {
                    if (passwordEdit.getText().length() < 6) {
                        ToastUtil.showToast(R.string.bind_password_less_than_six_letters);
                        return;
                    }
                    if (!passwordEdit.getText().toString().equals(confirmEdit.getText().toString())) {
                        ToastUtil.showToast(R.string.bind_password_not_match);
                        return;
                    }
                    showProgressBar(true);
                    ApiHelper.bindMobile(this, phoneEdit.getText().toString(), codeEdit.getText().toString(),
                            passwordEdit.getText().toString(), confirmEdit.getText().toString(), bindCallback);
                    break;
                }
                // Reached only when some flag is false. The checks run in this order and stop at
                // the first failure, so a short phone is reported before an empty code.
                if (phoneEdit.getText().length() == 0) {
                    ToastUtil.showToast(R.string.bind_phone_empty);
                    return;
                } else if (phoneEdit.getText().length() < 11) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                // By this point the phone has at least 11 characters, so substring(0, 1) stays in
                // range.
                if (!phoneEdit.getText().toString().substring(0, 1).equals("1")) {
                    ToastUtil.showToast(R.string.bind_phone_wrong);
                    return;
                } else if (passwordEdit.getText().length() == 0) {
                    ToastUtil.showToast(R.string.bind_password_less_than_six_letters);
                    return;
                } else if (confirmEdit.getText().length() == 0) {
                    ToastUtil.showToast(R.string.bind_password_confirm_empty);

                    return;
                } else if (codeEdit.getText().length() == 0) {
                    ToastUtil.showToast(R.string.bind_code_empty);
                    return;
                }
                break;
            case R.id.get_code_txt:
                // phoneValid mirrors the enabled state of this link, which afterTextChanged sets.
                if (phoneValid) {
                    LogUtil.logInfo(TAG, "获取验证码");
                    ApiHelper.verifyMobile(this, phoneEdit.getText().toString(), new BindPhoneRequestCallback(this));
                    break;
                }
                // A short number shows a toast; the leading digit is checked only once the number
                // is long enough.
                if (phoneEdit.getText().length() < 11) {
                    ToastUtil.showToast("请输入正确的手机号");
                } else if (!phoneEdit.getText().toString().substring(0, 1).equals("1")) {
                    ToastUtil.showToast(R.string.bind_phone_wrong);
                    return;
                }
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
