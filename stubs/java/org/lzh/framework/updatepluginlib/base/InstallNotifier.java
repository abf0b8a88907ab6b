// Stand-in for UpdatePlugin's InstallNotifier: the base of the app's install prompt. No download
// finishes with this stand-in, so it never asks for one.
package org.lzh.framework.updatepluginlib.base;

public abstract class InstallNotifier {
}
