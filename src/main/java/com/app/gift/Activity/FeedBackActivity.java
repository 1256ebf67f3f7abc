/*
 * Feedback screen where the user enters a message, a contact and a verification code, and the
 * action bar's extra button submits them. initUI sets the title and builds the views. onClick
 * checks that the message and contact are not empty, then sends all three texts through
 * ApiHelper.submitSuggestion, whose reply goes to submitCallback.
 */
package com.app.gift.Activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.gift.R;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

/**
 * 意见反馈界面
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 反馈内容
     */
    EditText contentEdit;
    /**
     * 联系方式
     */
    private EditText contactEdit;
    /**
     * 验证码输入框
     */
    EditText codeEdit;
    /**
     * 验证码
     */
    ImageView codeImage;
    /**
     * 验证码容器
     */
    RelativeLayout codeLayout;
    /**
     * 延迟handler
     */
    private Handler handler = new Handler();
    /**
     * 验证码
     */
    String verifyCode;
    /**
     * 成功提交回调
     */
    private LoadServiceCallback submitCallback = new CaptchaRequestCallback(this);


    private void initViews() {
        contentEdit = (EditText) findViewById(R.id.activity_feed_back_et_input_feedback);
        contactEdit = (EditText) findViewById(R.id.activity_feed_back_et_input_contact);
        codeEdit = (EditText) findViewById(R.id.activity_feed_back_et_input_secret_code);
        codeImage = (ImageView) findViewById(R.id.activity_feed_back_iv_secret_code);
        codeLayout = (RelativeLayout) findViewById(R.id.activity_feed_back_rl_secret_code);
        // The submit action is the base class's extra action-bar button, made visible here and
        // wired to onClick.
        Button submit = getOtherButton();
        submit.setVisibility(View.VISIBLE);
        submit.setText("提交");
        submit.setTextColor(getResources().getColor(R.color.register_done_text_selector));
        submit.setOnClickListener(this);

        // 定位输入焦点
        CommonUtil.showKeyboardWithDefaultDelay(this, contentEdit);
        setUpExtra();
    }

    private void setUpExtra() {
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initUI() {
        setNavTitle("意见反馈");
        initViews();
    }

    @Override
    protected boolean isBtnBackVisible() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The submit button is the only view registered with this listener, so any click is a
        // submit. An empty message and an empty contact give the same toast. The verification code
        // is sent even when empty.
        if (contentEdit.getText().length() <= 0) {
            ToastUtil.showToast("请填写意见和联系方式！");
        } else if (contactEdit.getText().length() <= 0) {
            ToastUtil.showToast("请填写意见和联系方式！");
        } else {
            LogUtil.logInfo(TAG, "验证码:" + codeEdit.getText().toString());
            showProgressBar(true);
            ApiHelper.submitSuggestion(this, contentEdit.getText().toString(), contactEdit.getText().toString(), codeEdit.getText().toString(), submitCallback);
        }
    }
}
