// Stand-in for UpdatePlugin's UpdateBuilder (org.lzh.framework.updatepluginlib), which no registry
// serves: holds the callbacks and notifiers that an update run reports to.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;

public class UpdateBuilder {

    private CheckCallback checkCallback;
    private DownloadCallback downloadCallback;
    private DownloadNotifier downloadNotifier;

    /** A builder with no callbacks. */
    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public UpdateBuilder setCheckCallback(CheckCallback callback) {
        checkCallback = callback;
        return this;
    }

    public UpdateBuilder setDownloadCallback(DownloadCallback callback) {
        downloadCallback = callback;
        return this;
    }

    /** Makes the callback that shows a download's progress. */
    public UpdateBuilder setDownloadNotifier(DownloadNotifier notifier) {
        downloadNotifier = notifier;
        return this;
    }

    /** No download finishes here, so there is nothing to install. */
    public UpdateBuilder setInstallNotifier(InstallNotifier notifier) {
        return this;
    }

    public CheckCallback getCheckCallback() {
        return checkCallback;
    }

    public DownloadCallback getDownloadCallback() {
        return downloadCallback;
    }

    public DownloadNotifier getDownloadNotifier() {
        return downloadNotifier;
    }
}
