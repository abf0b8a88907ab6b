package com.selrolin.xzmall.util.update;

import org.lzh.framework.updatepluginlib.base.InstallNotifier;

/** The prompt to install a downloaded version; UpdatePlugin asks for it once a download ends. */
public class NotificationInstallCreator extends InstallNotifier {
}
