/*
 * Checks that a TimedView started with a timeout of 10 posts exactly one message, with what 3, to
 * its main-looper Handler and then cancels its timer. It also checks that setting finished first
 * sends nothing while the timer still ends. Each test waits for the timer thread to cancel before
 * idling the main looper.
 */
package com.unionpay.mobile.android.upviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class TimedViewTest {
    private final List<Integer> received = new ArrayList<>();
    private final TimedView view = new TimedView(new Handler(Looper.getMainLooper(), msg -> received.add(msg.what)));

    @Test
    public void timeOutReachesTheHandlerAndEndsTheTimer() throws Exception {
        view.startTimer(10);
        awaitTimerEnded();
        // The timer only posts to the main looper, so idling it delivers the queued message to the
        // handler before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(3, (int) received.get(0));
    }

    @Test
    public void finishedFirstSendsNothingButStillEndsTheTimer() throws Exception {
        view.finished = true;
        view.startTimer(10);
        awaitTimerEnded();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());
    }

    /** A cancelled Timer refuses new tasks; a live one takes this far-off probe, which the cancel drops. */
    private void awaitTimerEnded() throws InterruptedException {
        // The timeout runs on the Timer's own thread, so this polls every 5 ms for up to five
        // seconds.
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            try {
                view.timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                    }
                }, 3_600_000);
            } catch (IllegalStateException cancelled) {
                return;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("the timer did not end");
    }
}
