/*
 * Answers the update plugin's check and download events with short toasts: one when a new version
 * is found, one when its download starts, and one when the download fails.
 */
package com.selrolin.xzmall.util.update;

import com.hjq.toast.ToastUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.model.Update;

/** Tells the user in toasts that a new version was found and how its download goes. */
public class ToastCallback implements CheckCallback, DownloadCallback {

    @Override
    public void hasUpdate(Update update) {
        ToastUtils.show(ResUtil.getString(R.string.update_found));
    }

    @Override
    public void onDownloadStart() {
        ToastUtils.show(ResUtil.getString(R.string.update_downloading));
    }

    @Override
    public void onDownloadError(Throwable t) {
        // The Throwable is not shown; the user sees only the generic failure text.
        ToastUtils.show(ResUtil.getString(R.string.update_download_failed));
    }
}
