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

    /** setUpdateUrl(url): where the package is downloaded from. */
    public void bH(String url) {
        updateUrl = url;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    /** setVersionCode(code). */
    public void eM(int code) {
        versionCode = code;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /** setUpdateContent(text): what the version brings. */
    public void bG(String text) {
        updateContent = text;
    }

    /** setForced(forced): the user may not skip this version. */
    public void ak(boolean forced) {
        this.forced = forced;
    }

    /** setIgnore(ignore): the user may ignore this version. */
    public void aj(boolean ignore) {
        this.ignore = ignore;
    }

    /** setMd5(md5): the package's checksum. */
    public void bI(String md5) {
        this.md5 = md5;
    }
}
