/*
 * Takes the current password, a new one and its confirmation. A tap on the single submit button
 * sends all three to ApiHelper.changePassword, and the result goes to a ChangeWordCallback bound
 * to this activity.
 */
package com.app.gift.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.gift.R;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.ToastUtil;

public class ChangeWordActivity extends BaseActivity implements View.OnClickListener {
	private EditText oldPwdEdit, newPwdEdit, confirmPwdEdit;
	private Button submitButton;

	private void initViews() {
		oldPwdEdit = (EditText) findViewById(R.id.chang_password_edit);
		newPwdEdit = (EditText) findViewById(R.id.new_password_edit);
		confirmPwdEdit = (EditText) findViewById(R.id.confirm_password_edit);
		submitButton = (Button) findViewById(R.id.change_submit_btn);
		submitButton.setOnClickListener(this);

		CommonUtil.showKeyboardWithDefaultDelay(this, oldPwdEdit);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_change_word;
	}

	@Override
	protected void initUI() {
		setNavTitle("修改密码");
		initViews();
	}

	@Override
	protected boolean isBtnBackVisible() {
		return true;
	}

	@Override
	public void onClick(View v) {
		// Only emptiness is checked, in field order, and the first empty field gets a toast. The
		// new and confirm values are passed on without being compared here.
		if (oldPwdEdit.getText().length() <= 0)
			ToastUtil.showToast("请输入当前密码");
		else if (newPwdEdit.getText().length() <= 0)
			ToastUtil.showToast("密码不能少于6位数");
		else if (confirmPwdEdit.getText().length() <= 0)
			ToastUtil.showToast(R.string.bind_password_confirm_empty);
		else {
			ApiHelper.changePassword(this, oldPwdEdit.getText().toString(), newPwdEdit.getText().toString(),
					confirmPwdEdit.getText().toString(), changeCallback);
		}
	}

	/**
	 * Built when the activity instance is constructed, so it exists before any click can reach
	 * onClick.
	 */
	private LoadServiceCallback changeCallback = new ChangeWordCallback(this);

}
