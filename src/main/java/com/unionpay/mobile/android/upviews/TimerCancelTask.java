/*
 * Timer task that, when run, sends message 3 to the owning view's handler unless that view is
 * finished, then shuts down the view's timer.
 */
package com.unionpay.mobile.android.upviews;

import java.util.TimerTask;

final class TimerCancelTask extends TimerTask {
    final TimedView.TimerHost owner;

    TimerCancelTask(TimedView.TimerHost host) {
        this.owner = host;
    }

    // Notifies the handler unless already finished, then stops the timer.
    @Override
    public final void run() {
        if (!this.owner.outer.finished) {
            this.owner.outer.handler.sendEmptyMessage(3);
        }
        // Cancelling happens whether or not the view is finished, so the timer stops after this
        // task runs; purge then removes its cancelled tasks from the queue.
        this.owner.outer.timer.cancel();
        this.owner.outer.timer.purge();
    }
}
