/*
 * Builds the identification the app sends with HTTP requests. getUserAgent assembles one string
 * from the version name, device model, the static netType, SDK level, screen size in pixels and
 * device type, and also stores the telephony device id under the "imei" preference.
 * reportDeviceInfo puts that string on the shared client from LoadServiceHelper. putHeaderParams
 * writes the same facts plus the device id into the caller's map as separate headers.
 * getDnsAddress reports the first DNS server from the Wi-Fi DHCP info.
 */
package com.app.gift.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.app.gift.helper.LoadServiceHelper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class NetworkUtil
{

    /**
     * int转化成 ip
     * 
     * @param i
     * @return
     */
    private static String intToIp(int i)
    {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "."
                + ((i >> 16) & 0xFF) + "." + ((i >> 24) & 0xFF);
    }

    /**
     * Shared and mutable, with "WIFI" as the default. Both header builders read it at call time,
     * so it must be updated first for them to report the current network.
     */
    public static String netType = "WIFI";

    @SuppressWarnings("deprecation")
    public static String getUserAgent(Context context)
    {
        // 添加User-Agent
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String versionName = DeviceUtil.getVersionName();
        String systemVersion = "" + DeviceUtil.getSdkVersion();
        String deviceName = Build.MODEL;
        String imei = tm.getDeviceId();
        LogUtil.logInfo("NetworkUtil", "imei:" + imei);
        // Overwrites the "imei" preference on each call with whatever getDeviceId returned.
        PrefUtil.putString("imei", imei);
        DisplayMetrics dm = new DisplayMetrics();

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        StringBuffer buffer = new StringBuffer();
        buffer.append("liwusj");
        buffer.append("/");
        buffer.append(versionName);
        buffer.append("(");
        buffer.append("android");
        buffer.append(";");
        buffer.append(deviceName);
        buffer.append(";");
        // The network type goes in twice: here and again after the screen size.
        buffer.append(netType);
        buffer.append(";");
        buffer.append(systemVersion);
        buffer.append(";");
        // The finished string reads
        // liwusj/<version>(android;<model>;<net>;<sdk>;<width>*<height>;<net>;<device type>).
        buffer.append(screenWidth + "*" + screenHeight);
        buffer.append(";");
        buffer.append(netType);// 网络类型
        buffer.append(";");
        buffer.append(DeviceUtil.getDeviceType());// 设备类型
        buffer.append(")");
        String useragentStr = "";
        try
        {
            // Re-reads the default-charset bytes as ISO-8859-1, so each byte becomes one char.
            // ASCII passes through unchanged, while any other character in the model name turns
            // into several Latin-1 chars.
            useragentStr = new String(buffer.toString().getBytes(),
                    "ISO8859-1");
        }
        catch (UnsupportedEncodingException e)
        {
            useragentStr = buffer.toString();
        }
        return useragentStr;
    }
    
    /**
     * Fills and returns the same map the caller passed, overwriting any existing keys with these
     * names. The "emulator" header is always sent empty.
     */
    public static HashMap<String, String> putHeaderParams(Context context ,HashMap<String, String> headersMap) {
		String versionName = DeviceUtil.getVersionName();
		String systemVersion = "" + DeviceUtil.getSdkVersion();
		String deviceName = Build.MODEL;
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		TelephonyManager imeiTM = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei=imeiTM.getDeviceId();
		String nameAndVersion = "liwusj";
		headersMap.put("app_name", nameAndVersion);
		headersMap.put("app_version", versionName);
		headersMap.put("device_name", deviceName);
		headersMap.put("device_system_version", systemVersion);
		headersMap.put("device_screen_resolution", screenWidth + "*" + screenHeight);
		headersMap.put("device_id", imei);
		headersMap.put("emulator", "");  //模拟器标识
		headersMap.put("net", netType);
		return headersMap;
	}
    
    /**
     * 给全局 client 设置 User-Agent
     * 
     * @param context
     */
    public static void reportDeviceInfo(Context context)
    {
        // Rebuilds the string on each call, so it reflects netType as it is at that moment.
        String userAgent = NetworkUtil.getUserAgent(context);
        // setUserAgent is the call that sets the UA on the shared client.
        LoadServiceHelper
                .getInstance(context)
                .getClient()
                .setUserAgent(userAgent);
    }

    /**
     * 获取DNS服务器地址
     * 
     * @param context
     * @return
     */
    public static String getDnsAddress(Context context)
    {
        String dns = "";
        try
        {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            DhcpInfo di = wifiManager.getDhcpInfo();
            // Only dns1 is read. Any exception leaves dns as "", which is still logged and
            // returned.
            dns = intToIp(di.dns1);
        }
        catch (Exception e)
        {
        }
        LogUtil.logInfo("NetworkUtil", "DNS:" + dns);
        return dns;
    }
}
