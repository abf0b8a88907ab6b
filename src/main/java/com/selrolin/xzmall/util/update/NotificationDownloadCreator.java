/*
 * Gives the update plugin a DownloadCallback that shows the download's state in a notification
 * with a fixed id, so each new notice replaces the previous one. create asks channelId once for
 * each callback it builds, and the Android O subclass overrides channelId to create a channel. The
 * start event posts an ongoing notice, and an error replaces it with one the user can dismiss.
 */
package com.selrolin.xzmall.util.update;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.util.config.MyApp;

import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

/** Shows how the download of a new version goes in a notification. */
public class NotificationDownloadCreator extends DownloadNotifier {
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public DownloadCallback create(Update update) {
        final Context context = MyApp.getInstance();
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final String channelId = channelId(context, manager);
        return new DownloadCallback() {
            @Override
            public void onDownloadStart() {
                // Ongoing, so the user cannot swipe this notice away while the download runs.
                notify(R.string.update_downloading, true);
            }

            @Override
            public void onDownloadError(Throwable t) {
                // Uses the same id, so this replaces the ongoing notice with one that can be
                // dismissed.
                notify(R.string.update_download_failed, false);
            }

            private void notify(int text, boolean ongoing) {
                manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.mipmap.logo)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(context.getString(text))
                        .setOngoing(ongoing)
                        .build());
            }
        };
    }

    /** The channel the notification goes to; before Android O there are none. */
    String channelId(Context context, NotificationManager manager) {
        // No channel is created here. NotificationCompat.Builder ignores the channel id on
        // versions before Android O.
        return "";
    }
}
