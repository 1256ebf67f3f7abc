/*
 * Account panel that shows the login state from UserUtil and PrefUtil and routes taps on its rows
 * to other activities. createView finds the views and makes this panel their click listener.
 * bindData must follow it, because refreshLoginState writes to those views. Rows that need an
 * account open LoginActivity when no login token exists, and the login_type preference decides
 * whether the action row offers a password change or phone binding.
 */
package com.app.gift.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.gift.Activity.BindPhoneActivity;
import com.app.gift.Activity.ChangeWordActivity;
import com.app.gift.Activity.CollectActivity;
import com.app.gift.Activity.FeedBackActivity;
import com.app.gift.Activity.LoginActivity;
import com.app.gift.R;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.UserUtil;

public class UserPanel extends BaseView implements OnClickListener {
	private RelativeLayout collectLayout;
	private RelativeLayout changePwdLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout settingsLayout;
	private RelativeLayout loginLayout;
	private TextView loginHint;
	private TextView loginTypeView;
	private TextView nameView;
	private TextView actionView;
	private TextView mobileView;
	private ImageView arrowView;

	public UserPanel(Context context) {
		super(context);
	}

	/**
	 * When logged in, the panel shows the saved name and a label for the login type; an unknown
	 * type leaves the label's previous text.
	 */
	private void refreshLoginState() {
		if (UserUtil.hasLoginToken()) {
			loginHint.setVisibility(View.INVISIBLE);
			loginTypeView.setVisibility(View.VISIBLE);
			nameView.setVisibility(View.VISIBLE);

			// The name comes from the local_name preference and is empty when that is unset.
			nameView.setText(PrefUtil.getString("local_name", ""));
			String loginType = PrefUtil.getString("login_type", "");
			switch (loginType) {
			case "qq":
				loginTypeView.setText("QQ登录");
				break;
			case "wx":
				loginTypeView.setText("微信登录");
				break;
			case "tb":
				loginTypeView.setText("淘宝登录");
				break;
			case "local":
				loginTypeView.setText("手机登录");
				break;
			}
			// Only the "local" type gets the password action; other types get the bind-phone
			// action, which shows the stored mobile number and hides the arrow once a number
			// exists.
			if (loginType.equals("local")) {
				Drawable drawable = context.getResources().getDrawable(
						R.drawable.changepwd_icon);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				actionView.setCompoundDrawables(drawable, null, null, null);
				actionView.setText("修改密码");
				mobileView.setVisibility(View.INVISIBLE);
				mobileView.setText("");
				arrowView.setVisibility(View.VISIBLE);
			} else {
				Drawable drawable = context.getResources().getDrawable(
						R.drawable.changemobile_icon);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				actionView.setCompoundDrawables(drawable, null, null, null);
				actionView.setText("绑定手机");

				// An empty stored mobile means none is bound, so the number text is cleared and
				// the arrow stays visible.
				String localMobile = PrefUtil.getString("local_mobile", "");
				if (!"".equals(localMobile)) {
					mobileView.setVisibility(View.VISIBLE);
					mobileView.setText(localMobile);
					arrowView.setVisibility(View.INVISIBLE);
				} else {
					mobileView.setVisibility(View.INVISIBLE);
					mobileView.setText("");
					arrowView.setVisibility(View.VISIBLE);
				}
			}
		} else {
			// When logged out, the hint is shown and the type and name are hidden; the action
			// row's text and icon keep their last values.
			loginHint.setVisibility(View.VISIBLE);
			loginTypeView.setVisibility(View.INVISIBLE);
			nameView.setVisibility(View.INVISIBLE);
			mobileView.setText("");
		}
	}

	@Override
	protected View createView() {
		View view = View.inflate(context, R.layout.main_panel, null);
		collectLayout = (RelativeLayout) view.findViewById(R.id.collection);
		arrowView = (ImageView) view.findViewById(R.id.arrow_to_bind);
		changePwdLayout = (RelativeLayout) view.findViewById(R.id.changepwd);
		feedbackLayout = (RelativeLayout) view.findViewById(R.id.feedback);
		settingsLayout = (RelativeLayout) view.findViewById(R.id.setting);
		loginLayout = (RelativeLayout) view.findViewById(R.id.login_panel);

		loginHint = (TextView) view.findViewById(R.id.login_hint);
		loginTypeView = (TextView) view.findViewById(R.id.login_type);
		nameView = (TextView) view.findViewById(R.id.user_name);
		actionView = (TextView) view.findViewById(R.id.changepwd_action);
		mobileView = (TextView) view.findViewById(R.id.user_mobile);

		collectLayout.setOnClickListener(this);
		changePwdLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		settingsLayout.setOnClickListener(this);
		loginLayout.setOnClickListener(this);
		return view;
	}

	@Override
	protected void bindData(Object data) {
		refreshLoginState();
	}

	@Override
	public void onClick(View v) {
		// Each case checks the login token at tap time, not the state from the last refresh.
		switch (v.getId()) {
		case R.id.collection:
			if (UserUtil.hasLoginToken()) {
				Intent collectIntent = new Intent(context,
						CollectActivity.class);
				context.startActivity(collectIntent);
			} else {
				Intent loginIntent = new Intent(context, LoginActivity.class);
				context.startActivity(loginIntent);
			}
			break;
		case R.id.changepwd:
			// Same rule as refreshLoginState: "local" opens the password screen, other types open
			// phone binding only while no mobile is stored, and a bound number makes the tap do
			// nothing.
			if (UserUtil.hasLoginToken()) {
				if (PrefUtil.getString("login_type", "").equals("local")) {
					Intent pwdIntent = new Intent(context,
							ChangeWordActivity.class);
					context.startActivity(pwdIntent);
				} else {
					if ("".equals(PrefUtil.getString("local_mobile", ""))) {
						Intent bindIntent = new Intent(context,
								BindPhoneActivity.class);
						context.startActivity(bindIntent);
					}
				}
			} else {
				Intent loginIntent = new Intent(context, LoginActivity.class);
				context.startActivity(loginIntent);
			}
			break;
		// Feedback opens without a login check.
		case R.id.feedback:
			Intent feedbackIntent = new Intent(context, FeedBackActivity.class);
			context.startActivity(feedbackIntent);
			break;
		case R.id.setting:
			if (UserUtil.hasLoginToken()) {

			}
			break;
		// Once logged in, tapping the login row does nothing.
		case R.id.login_panel:
			if (!UserUtil.hasLoginToken()) {
				Intent loginIntent = new Intent(context, LoginActivity.class);
				context.startActivity(loginIntent);
			}
			break;
		default:
			break;
		}
	}

}
