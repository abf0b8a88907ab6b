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

    /** create(): a builder with no callbacks. */
    public static UpdateBuilder pI() {
        return new UpdateBuilder();
    }

    /** setCheckCallback(callback). */
    public UpdateBuilder a(CheckCallback callback) {
        checkCallback = callback;
        return this;
    }

    /** setDownloadCallback(callback). */
    public UpdateBuilder a(DownloadCallback callback) {
        downloadCallback = callback;
        return this;
    }

    /** setDownloadNotifier(notifier): makes the callback that shows a download's progress. */
    public UpdateBuilder a(DownloadNotifier notifier) {
        downloadNotifier = notifier;
        return this;
    }

    /** setInstallNotifier(notifier): no download finishes here, so there is nothing to install. */
    public UpdateBuilder a(InstallNotifier notifier) {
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
