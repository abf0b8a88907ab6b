// Stand-in for UpdatePlugin's DownloadCallback: told how a download goes.
package org.lzh.framework.updatepluginlib.base;

public interface DownloadCallback {
    void onDownloadStart();

    void onDownloadError(Throwable t);
}
