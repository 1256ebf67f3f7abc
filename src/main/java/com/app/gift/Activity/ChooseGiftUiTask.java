/*
 * UI-thread step after ChooseGiftTask: it builds the views, applies the launching intent, then
 * hides the progress overlay.
 */
package com.app.gift.Activity;

import com.app.gift.R;

class ChooseGiftUiTask implements Runnable {
    final ChooseGiftTask task;

    ChooseGiftUiTask(ChooseGiftTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.finishOnBack = task.activity.getIntent().getBooleanExtra("from_index", false);

        task.activity.initViews();

        // With from_index true the title is blanked and group current_entiy is selected,
        // defaulting to 0; otherwise hint10 becomes the title.
        if (task.activity.finishOnBack) {
            task.activity.setNavTitle("");
            int position = task.activity.getIntent().getIntExtra("current_entiy", 0);
            task.activity.selectGroup(position);
        } else {
            task.activity.setNavTitle(R.string.hint10);
        }

        task.activity.showProgressBar(false);
    }
}
