package com.app.gift.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * CountdownTimer使用的私有辅助类
 *
 */
class CountdownHandler extends Handler {

    final CountdownTimer timer;

    CountdownHandler(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {

        // Locks on the timer, the same monitor as CountdownTimer.start(), so a restart cannot
        // interleave with a tick.
        synchronized (this.timer) {
            final long millisLeft = this.timer.endTime
                    - SystemClock.elapsedRealtime();

            if (millisLeft <= 0) {
                this.timer.onFinish();
            } else if (millisLeft < this.timer.countDownInterval) {
                // no tick, just delay until done
                sendMessageDelayed(obtainMessage(1), millisLeft);
            } else {
                // Time is taken before onTick so the next delay subtracts onTick's own run time.
                long lastTickStart = SystemClock.elapsedRealtime();
                this.timer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + this.timer.countDownInterval
                        - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0) {
                    // Example: interval 1000 and an onTick of 2300 ms give delay -1300, then -300,
                    // then 700, so whole missed intervals are skipped.
                    delay += this.timer.countDownInterval;
                }

                // stopped is checked only here; the short final delay above is scheduled
                // regardless.
                if (!this.timer.stopped) {
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    }
}
