/*
 * Central constants for the app's folders on external storage, each ending in a slash so a file
 * name can be appended directly, plus mutable global flags and a retry counter shared through
 * static fields.
 */
package com.app.gift.settings;

import android.os.Environment;

public class StoragePaths {
    /**
     * Computed once when the class loads, so the storage location stays fixed for the life of the
     * process.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    public static final String APP_DIR = ROOT_DIR + "Gift/";
    public static final String VERSION_DIR = APP_DIR + "Version/";

    public static boolean logEnabled = true;
    public static boolean debugEnabled = true;
    public static final String LOG_DIR = APP_DIR + "Log/";        // 日志文件夹
    public static final String DATABASE_DIR = APP_DIR + "Database/";

    public static int retryCount = 0;
    public static boolean retryFlag = false;

    public static final String CACHE_DIR = APP_DIR + "Cache/";
    public static final String SCACHE_DIR = APP_DIR + "Scache/";

    public static final String CONFIG_DIR = ROOT_DIR + ".gift_config/";
}
