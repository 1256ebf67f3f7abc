/*
 * Restores first-run state: it stores true under is_first_getcollect and sets the static
 * debugEnabled and firstRun flags back to true.
 */
package com.app.gift.settings;

import com.app.gift.util.PrefUtil;

public class CollectFirstRunReset {

    public static boolean firstRun = true;

    public static void resetFirstRunFlags() {
        PrefUtil.putBoolean("is_first_getcollect", true);
        StoragePaths.debugEnabled = true;
        firstRun = true;

    }
}
