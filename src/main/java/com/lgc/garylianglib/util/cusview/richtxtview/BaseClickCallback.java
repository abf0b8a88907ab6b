package com.lgc.garylianglib.util.cusview.richtxtview;

import java.util.List;

/** What an XRichText reports; each hook does nothing until overridden. */
public class BaseClickCallback {
    /** A link was tapped: true when handled here, false lets the link open. */
    public boolean onLinkClick(String url) {
        return false;
    }

    /** An image was tapped: every image URL of the text, and the tapped one's index. */
    public void onImageClick(List<String> urls, int position) {
    }

    /** An image has loaded with the holder's size; change the size or style here before it shows. */
    public void onFix(XRichText.ImageHolder holder) {
    }

    /** The first image has loaded or failed, or the text has no image. */
    public void onLoadFirstVisIMG() {
    }
}
