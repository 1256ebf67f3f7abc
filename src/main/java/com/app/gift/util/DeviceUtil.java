/*
 * Gathers app and device facts for the other utilities: version code and name, screen width, SDK
 * level, whether another app's activity is on top, an AES-encrypted device identifier and a device
 * type string. getEncryptedUid prefers the telephony device id and falls back to the "uq"
 * preference. getDeviceType keeps a file under the config directory and the "device_type"
 * preference in step, copying whichever holds a value to the other. The version and identifier
 * methods catch their lookup or encryption errors and return 0 or "" instead of throwing.
 */
package com.app.gift.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.app.gift.GiftApplication;
import com.app.gift.settings.StoragePaths;

import java.util.List;

/**
 * 设备信息
 */
public class DeviceUtil
{
    /**
     * Uses the application context, so it works without an Activity; the result stays 0 if the
     * package lookup throws.
     */
    public static int getVersionCode()
    {
        int versionCode = 0;
        Context context = GiftApplication.appContext;
        PackageManager pm = context.getPackageManager();
        try
        {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null)
            {
                versionCode = pi.versionCode;
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Same lookup as getVersionCode, yielding "" when it throws.
     */
    public static String getVersionName()
    {
        String versionName = "";
        Context context = GiftApplication.appContext;
        PackageManager pm = context.getPackageManager();
        try
        {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null)
            {
                versionName = pi.versionName;
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getScreenWidth(Context context)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getSdkVersion()
    {
        int version = 0;
        try
        {
            version = Build.VERSION.SDK_INT;
        }
        catch (NumberFormatException e)
        {
        }
        return version;
    }

    /**
     * 栈顶 Activity 不属于本应用时返回 true
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
		List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        // A null or empty task list counts as foreground, so the method returns false.
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取加密后的设备标识(uq)
     * 
     * @param mContext
     * @return 加密后的 uq，加密失败时为空串
     */
    public static String getEncryptedUid(Context mContext)
    {
        String MyUq = "";
        TelephonyManager telephonyManager = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The device id gets a "gift_" prefix and is then encrypted. If encryption throws, the
        // result is "" rather than the plain id.
        if (!TextUtils.isEmpty(telephonyManager.getDeviceId()))
        {
            MyUq = "gift_" + telephonyManager.getDeviceId();
            LogUtil.logInfo("DeviceUtil","正常获取到UQ");
            LogUtil.logInfo("DeviceUtil","获取到为空自定义的UQ:" + PrefUtil.getString("uq", ""));
            try {
            	MyUq = AesUtils.encrypt(MyUq);
            	LogUtil.logInfo("DeviceUtil","加密后的UQ:" + MyUq);
            } catch (Exception e) {
            	MyUq = "";
            	e.printStackTrace();
            }
        }
        else
        {
        	// 当获取不到设备号的标识
        	MyUq = PrefUtil.getString("uq", "");
        	// The stored "uq" value is encrypted as it is, even when it is the "" default, and a
        	// failure again gives "".
        	try {
            	MyUq = AesUtils.encrypt(MyUq);
            } catch (Exception e) {
            	MyUq = "";
            	e.printStackTrace();
            }
        }
        return MyUq;
    }

	public static String getDeviceType() {
		String device_type = "";
		// The file value wins: if present, it is saved to the preference and returned. If the file
		// is empty but the preference holds a value, that value is written back to the file. If
		// both are empty the result is "".
		device_type = CommonUtil.readFileToString(StoragePaths.CONFIG_DIR, "cache_device_type");
		LogUtil.logInfo("DeviceUtil", "sdcard device type:" + device_type);
		if (!TextUtils.isEmpty(device_type)) {
			PrefUtil.putString("device_type", device_type);
		} else {
			device_type = PrefUtil.getString("device_type", "");
			LogUtil.logInfo("DeviceUtil", "cache device type:" + device_type);
			if (!TextUtils.isEmpty(device_type)) {
				CommonUtil.writeStringToFile(StoragePaths.CONFIG_DIR,
						"cache_device_type", device_type);
			} else {
				device_type = "";
			}
		}
		return device_type;
	}
}
