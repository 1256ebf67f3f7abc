/*
 * Loads ChooseGiftActivity's group list, then posts ChooseGiftUiTask to the UI thread to build the
 * views.
 */
package com.app.gift.Activity;

import com.app.gift.helper.DatabaseHelper;
import com.app.gift.settings.CollectFirstRunReset;

class ChooseGiftTask implements Runnable {
    final ChooseGiftActivity activity;

    ChooseGiftTask(ChooseGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // On first run the groups are saved and initialized is set, which forces the reload below.
        // For example, with a non-empty list it reloads and clears the flag; with an empty list it
        // loads but initialized stays true.
        if (CollectFirstRunReset.firstRun) {
            activity.saveGroupLists();
            CollectFirstRunReset.firstRun = false;
            activity.initialized = true;
        }
        if ((activity.groupList == null) || (activity.groupList.size() == 0)) {
            activity.groupList = DatabaseHelper
                    .getInstance(activity).getSelectAllGroups();

        } else if (activity.initialized) {
            activity.groupList = DatabaseHelper
                    .getInstance(activity).getSelectAllGroups();
            activity.initialized = false;
        }
        activity.runOnUiThread(new ChooseGiftUiTask(this));
    }
}
