/*
 * Wraps one private SharedPreferences file that is opened through the application context when the
 * class is first loaded. The other utilities keep values such as "uq", "device_type" and "imei"
 * here.
 */
package com.app.gift.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.gift.GiftApplication;

public class PrefUtil
{

    private static Context context = GiftApplication.appContext;
    private static SharedPreferences prefs = null;
    private static SharedPreferences.Editor editor = null;

    /**
     * GiftApplication.appContext must already be set when this class is first touched, because
     * this initializer dereferences it.
     */
    static
    {
        prefs = context.getSharedPreferences("xm4399_project", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    // ********************** save & load
    // ************************************************
    public static void putBoolean(String key, boolean value)
    {
        // commit writes synchronously, so each put blocks its caller until the value is saved.
        editor.putBoolean(key, value).commit();
    }

    public static void putInt(String key, int value)
    {
        editor.putInt(key, value).commit();
    }

    public static void putString(String key, String value)
    {
        editor.putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue)
    {
        return prefs.getBoolean(key, defValue);

    }

    public static int getInt(String key, int defValue)
    {
        return prefs.getInt(key, defValue);
    }

    public static String getString(String key, String defValue)
    {
        return prefs.getString(key, defValue);
    }
}
