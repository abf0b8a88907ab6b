// Stand-in for UpdatePlugin's DownloadNotifier: the base of the app's download notification, which
// makes the callback that shows a download's progress.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class DownloadNotifier {
    public abstract DownloadCallback create(Update update);
}
