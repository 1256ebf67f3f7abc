/*
 * Drives the resend countdown on ForgetActivity: each tick shows the countdown text with the whole
 * seconds left and hides the send-code text, and onFinish swaps the two back.
 */
package com.app.gift.Activity;

import android.view.View;

import com.app.gift.util.CountdownTimer;

class ForgetCountDownTimer extends CountdownTimer {
    final ForgetActivity activity;

    public ForgetCountDownTimer(ForgetActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.countdownText.setVisibility(View.INVISIBLE);
        activity.sendCodeText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.countdownText.setVisibility(View.VISIBLE);
        activity.sendCodeText.setVisibility(View.INVISIBLE);
        // Integer division truncates, so 4999 ms left shows as 4秒 and the final partial second
        // shows 0秒.
        activity.countdownText.setText(millisUntilFinished / 1000 + "秒");
    }
}
