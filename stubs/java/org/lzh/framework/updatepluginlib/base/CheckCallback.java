// Stand-in for UpdatePlugin's CheckCallback: told that an update was found.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface CheckCallback {
    void hasUpdate(Update update);
}
