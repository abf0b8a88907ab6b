// Stand-in for UpdatePlugin's Update: the new version an update run offers.
package org.lzh.framework.updatepluginlib.model;

public class Update {

    private String updateUrl;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private boolean forced;
    private boolean ignore;
    private String md5;

    /** Where the package is downloaded from. */
    public void setUpdateUrl(String url) {
        updateUrl = url;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setVersionCode(int code) {
        versionCode = code;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /** What the version brings. */
    public void setUpdateContent(String text) {
        updateContent = text;
    }

    /** The user may not skip this version. */
    public void setForced(boolean forced) {
        this.forced = forced;
    }

    /** The user may ignore this version. */
    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    /** The package's checksum. */
    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
