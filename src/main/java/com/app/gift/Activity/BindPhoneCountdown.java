/*
 * Countdown for BindPhoneActivity's code button: each tick hides getCodeView and shows the seconds
 * left in hintView, and onFinish swaps them back.
 */
package com.app.gift.Activity;

import android.view.View;

import com.app.gift.util.CountdownTimer;

class BindPhoneCountdown extends CountdownTimer {

    final BindPhoneActivity activity;

    public BindPhoneCountdown(BindPhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.hintView.setVisibility(View.VISIBLE);
        activity.getCodeView.setVisibility(View.INVISIBLE);
        // Integer division truncates, so 59,500 ms left shows as 59 seconds.
        activity.hintView.setText((millisUntilFinished / 1000) + "秒");

    }

    @Override
    public void onFinish() {
        activity.hintView.setVisibility(View.INVISIBLE);
        activity.getCodeView.setVisibility(View.VISIBLE);
    }
}
