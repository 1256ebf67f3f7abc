/*
 * Shows the remaining seconds while a countdown runs. Each tick hides getCodeButton and writes the
 * whole seconds into tipView; finishing hides tipView and shows the button again.
 */
package com.app.gift.Activity;

import android.view.View;

import com.app.gift.util.CountdownTimer;

class SmsCountdownTimer extends CountdownTimer {

    final RegisterActivity activity;

    public SmsCountdownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.tipView.setVisibility(View.INVISIBLE);
        activity.getCodeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.tipView.setVisibility(View.VISIBLE);
        activity.getCodeButton.setVisibility(View.INVISIBLE);
        // Integer division drops the fraction, so 59999 ms shows as "59秒".
        activity.tipView.setText(millisUntilFinished / 1000 + "秒");
    }
}
