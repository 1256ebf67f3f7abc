package com.app.gift.util;

import android.os.Handler;
import android.os.SystemClock;

/**
 * 用以标准化倒计时计时器
 *
 */
public abstract class CountdownTimer {

    /**
     * 倒计时总时长（毫秒）
     */
    private final long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    final long countDownInterval;

    /**
     * Read by CountdownHandler before each reschedule.
     */
    boolean stopped = false;

    /**
     * Based on elapsedRealtime, so wall-clock changes do not move the end.
     */
    long endTime;

    /**
     * @param millisInFuture    The number of millis in the future from the call to
     *                          {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        // The handler is created with the object, so it binds to the constructing thread's Looper
        // and all callbacks run there.
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Start the countdown.
     */
    public synchronized final CountdownTimer start() {
        // A non-positive duration calls onFinish() synchronously, with no tick.
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            endTime = SystemClock.elapsedRealtime() + millisInFuture;
            // The first message is sent at once, so the first onTick comes almost immediately with
            // close to the full duration.
            handler.sendMessage(handler.obtainMessage(MSG));
            stopped = false;
        }
        return this;
    }

    /**
     * Must match the what value 1 CountdownHandler uses when rescheduling.
     */
    private static final int MSG = 1;

    // handles counting down
    private Handler handler = new CountdownHandler(this);

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

}
