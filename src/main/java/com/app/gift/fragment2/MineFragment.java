/*
 * Shows the user tab: a UserPanel header added to the layout's content container and a settings
 * button that opens SettingActivity. The loading overlay is hidden right after setup because this
 * tab sends no request. The header's setData(null) runs once in initViews and again on every
 * onResume.
 */
package com.app.gift.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.app.gift.R;
import com.app.gift.Activity.SettingActivity;
import com.app.gift.index.UserPanel;
import com.app.gift.util.LogUtil;

public class MineFragment extends BaseFragment implements View.OnClickListener {

	private ImageButton settingButton;
	private UserPanel headerView;
	private LinearLayout container;

	private void refreshHeader() {
		headerView.setData(null);
	}

	private void initHeader() {
		container = (LinearLayout) findView(R.id.content_container);
		settingButton = (ImageButton) findView(R.id.setting_button);
		headerView = new UserPanel(getActivity());
		// Each onCreateView inflates a fresh container and creates a new UserPanel, so the header
		// is added once per content view.
		container.addView(headerView.getRootView());
		settingButton.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_mine;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		LogUtil.logInfo(TAG, "MineFragment--initUI");
		initHeader();
		refreshHeader();
		showLoading(false);
	}

	@Override
	protected boolean hasTopBar() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_button:
			Intent intent = new Intent(getActivity(), SettingActivity.class);
			context.startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.logInfo(TAG, "MineFragment--OnPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.logInfo(TAG, "MineFragment--onResume");
		// onResume runs after onCreateView, so headerView is already assigned when this executes.
		headerView.setData(null);
	}
}
