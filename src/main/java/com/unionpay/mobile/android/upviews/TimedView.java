package com.unionpay.mobile.android.upviews;

import android.os.Handler;

import java.util.Timer;

/**
 * Holds the time-out state that TimerCancelTask reads: when the time passes before the view has
 * finished, its handler receives message 3; either way the timer ends after that one run.
 */
final class TimedView {
    volatile boolean finished;
    final Handler handler;
    final Timer timer = new Timer();

    TimedView(Handler handler) {
        this.handler = handler;
    }

    /** Starts the timer: a TimerCancelTask runs once after the given delay. */
    void startTimer(long delayMillis) {
        timer.schedule(new TimerCancelTask(new TimerHost(this)), delayMillis);
    }

    /** What a TimerCancelTask is handed: the view whose state it reads. */
    static final class TimerHost {
        final TimedView outer;

        TimerHost(TimedView outer) {
            this.outer = outer;
        }
    }
}
