/*
 * Builds the settings screen: help, about, cache size and clearing, logout, app update, and
 * buttons for switching environment and uploading logs. initUI binds the views, then
 * refreshCacheSize starts the upgrade request, measures the cache directory and shows logout only
 * when a login token exists. The update row compares the installed version code with latestVersion
 * and opens a confirm dialog whose button and key handling live in separate listener classes built
 * with this activity. latestVersion starts at 0, so until it is raised the update row reports the
 * app as current.
 */
package com.app.gift.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.gift.R;
import com.app.gift.Entity.VerUpInfo;
import com.app.gift.dialog.ConfirmDialog;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.ApiUrls;
import com.app.gift.helper.AppUpdateHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.settings.StoragePaths;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.DeviceUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

public class SettingActivity extends BaseActivity implements View.OnClickListener
{
	private RelativeLayout helperLayout;
	private RelativeLayout updateLayout;
	private RelativeLayout clearCacheLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout logoutLayout;
	private LinearLayout debugLayout;
	private TextView cacheSizeText;
	TextView versionText;
	private File cacheDir;
	private Button releaseButton;
	private Button testButton;
	private TextView tipText;
	private Button logButton;
	int latestVersion = 0;
	private LoadServiceCallback upgradeListener = new VersionCheckCallback(this);
	VerUpInfo.DataEntity upgradeInfo;
	AppUpdateHelper updateHelper;

	public static int getVersionCode(Context context)
	{
		// Stays 0 if the package lookup throws or returns null.
		int versionCode = 0;
		PackageManager pm = context.getPackageManager();
		try
		{
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			if (packageInfo != null)
			{
				versionCode = packageInfo.versionCode;
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return versionCode;
	}

	private void initViews()
	{
		helperLayout = (RelativeLayout) findViewById(R.id.layout_helper);
		updateLayout = (RelativeLayout) findViewById(R.id.layout_update);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.layout_clear_cache);
		aboutLayout = (RelativeLayout) findViewById(R.id.layout_about);
		logoutLayout = (RelativeLayout) findViewById(R.id.layout_logout);
		cacheSizeText = (TextView) findViewById(R.id.text_cache_size);
		versionText = (TextView) findViewById(R.id.version_name);
		debugLayout = (LinearLayout) findViewById(R.id.debug_layout);
		tipText = (TextView) findViewById(R.id.text_tip);
		releaseButton = (Button) findViewById(R.id.release_button);
		testButton = (Button) findViewById(R.id.test_button);
		logButton = (Button) findViewById(R.id.upload_log_btn);
		logButton.setOnClickListener(this);
		helperLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		releaseButton.setOnClickListener(this);
		testButton.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		updateHelper = AppUpdateHelper.getInstance(this, StoragePaths.VERSION_DIR);
		updateHelper.setTimeout(7000);
	}

	@Override
	protected int getLayoutID()
	{
		return R.layout.activity_setting;
	}

	private void refreshCacheSize()
	{
		// The upgrade request starts here, before the cache is measured, and its answer comes back
		// through upgradeListener.
		requestUpgradeInfo();
		// cache path without its trailing separator
		cacheDir = new File(StoragePaths.CACHE_DIR.substring(0, StoragePaths.CACHE_DIR.length() - 1));
		cacheSizeText.setText(Formatter.formatFileSize(this, CommonUtil.getFileSize(cacheDir)));
		// The size is formatted a second time only for the log line.
		String s = Formatter.formatFileSize(this, CommonUtil.getFileSize(cacheDir));
		LogUtil.logInfo(TAG, "大小:" + s);
		debugLayout.setVisibility(View.GONE);
		// The logout row tracks the stored login token on each refresh.
		if (UserUtil.hasLoginToken())
		{
			logoutLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			logoutLayout.setVisibility(View.GONE);
		}
	}

	private void requestUpgradeInfo()
	{
		ApiHelper.checkUpgrade(this, upgradeListener);
	}

	private void showUpdateDialog()
	{
		ConfirmDialog dialog = new ConfirmDialog(this);
		// The title is the prefix followed by " V" and the version, so version 2.1 ends in "V2.1".
		String detail = " V" + upgradeInfo.getVersion();
		String title = "发现新版本" + detail;
		dialog.show(title, upgradeInfo.getUpdateInfo(), "取消", "更新");
		dialog.setCancelable(true);
		// Back can close the dialog, but a touch outside it cannot.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setPositiveClickListener(new DownloadConfirmListener(this, dialog));
		dialog.setNegativeClickListener(new DialogDismissListener(this, dialog));
		dialog.setKeyListener(new DialogCancelKeyListener(this));
	}

	final void showMobileDataDialog()
	{
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.show("温馨提示", "当前处于移动网络，会消耗一定的流量，是否继续更新？", "不了", "继续");
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setPositiveClickListener(new DownloadStartListener(this, dialog));
	}

	final void checkUpgrade()
	{
		UpgradeCallback cb = new UpgradeCallback(this);
		HashMap<String, String> headers = new HashMap<String, String>();
		// Sends the installed version name in a user_version header to the endpoint built from
		// "other", "upgrade" and "index". The result arrives in UpgradeCallback.
		headers.put("user_version", DeviceUtil.getVersionName());
		updateHelper.checkVersion(ApiUrls.buildSimpleApiUrl("other", "upgrade", "index"), headers, null, cb);
	}

	@Override
	protected boolean isBtnBackVisible()
	{
		return true;
	}

	@Override
	protected void initUI()
	{
		setNavTitle(R.string.setting);
		initViews();
		refreshCacheSize();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.layout_helper:
			startActivity(new Intent(this, HelperCenterActivity.class));
			break;
		case R.id.layout_update:
			// The dialog opens only when the installed code is below latestVersion and a network
			// is connected. For example, installed 5 with latest 6 and a connection opens it,
			// while installed 6 shows the up-to-date toast.
			if (getVersionCode(this) < latestVersion)
			{
				if (CommonUtil.isNetworkConnected(this))
				{
					showUpdateDialog();
				}
				else
				{
					ToastUtil.showToast(R.string.network_bad);
				}
			}
			else
			{
				ToastUtil.showToast("当前为最新版");
			}
			break;
		case R.id.layout_clear_cache:
			// After deleting, the label is set to a fixed zero text rather than measured again.
			CommonUtil.deleteRecursive(cacheDir);
			cacheSizeText.setText("0.00 B");
			ToastUtil.showToast("已清除缓存");
			break;
		case R.id.layout_about:
			startActivity(new Intent(this, aboutUsActivity.class));
			break;
		case R.id.layout_logout:
			UserUtil.clearLoginInfo();
			ToastUtil.showToast("退出成功");
			finish();
			break;
		case R.id.release_button:
			// Each environment button sets StoragePaths.debugEnabled before calling
			// ApiUrls.switchEnvironment.
			StoragePaths.debugEnabled = true;
			ApiUrls.switchEnvironment();
			ToastUtil.showToast("当前已切换到正式环境");
			break;
		case R.id.test_button:
			StoragePaths.debugEnabled = false;
			ApiUrls.switchEnvironment();
			ToastUtil.showToast("当前已切换到内网环境");
			break;
		case R.id.upload_log_btn:
			// The progress bar is shown and hidden within this one click, and the toast appears
			// once uploadLog returns.
			showProgressBar(R.string.loading_hint, true);
			LogUtil.uploadLog(this, new Date());
			ToastUtil.showToast("log输出成功");
			showProgressBar(false);
			break;

		default:
			break;
		}
	}
}
