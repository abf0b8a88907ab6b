/*
 * On Android O and later, creates the low-importance "update" channel, named with the update_found
 * text, and returns its id so the parent's notifications go to it.
 */
package com.selrolin.xzmall.util.update;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.selrolin.xzmall.R;

/** The download notification on Android O and later, which must go to a channel. */
@TargetApi(Build.VERSION_CODES.O)
public class NotificationForODownloadCreator extends NotificationDownloadCreator {
    private static final String CHANNEL_ID = "update";

    @Override
    String channelId(Context context, NotificationManager manager) {
        // Runs on each create call. The system keeps one channel per id, so repeating this does
        // not add a second channel.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.update_found), NotificationManager.IMPORTANCE_LOW));
        return CHANNEL_ID;
    }
}
