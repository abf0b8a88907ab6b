// Stand-in for UpdatePlugin's Launcher: starts an update run for a known version. It hands the
// Update to the check callback, then reports the download as started and failed, since this
// stand-in downloads nothing.
package org.lzh.framework.updatepluginlib.flow;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.model.Update;

public final class Launcher {

    private static final Launcher INSTANCE = new Launcher();

    public static Launcher getInstance() {
        return INSTANCE;
    }

    public void launchDownload(Update update, UpdateBuilder builder) {
        if (builder.getCheckCallback() != null) builder.getCheckCallback().hasUpdate(update);
        Throwable error = new UnsupportedOperationException("无法下载更新: " + update.getUpdateUrl());
        report(builder.getDownloadCallback(), error);
        if (builder.getDownloadNotifier() != null) report(builder.getDownloadNotifier().create(update), error);
    }

    private static void report(DownloadCallback callback, Throwable error) {
        if (callback != null) {
            callback.onDownloadStart();
            callback.onDownloadError(error);
        }
    }
}
