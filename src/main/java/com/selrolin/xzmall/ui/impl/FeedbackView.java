/*
 * Extends BaseView with a callback for an uploaded image as an AvatarsDto and a no-data submission
 * signal.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.AvatarsDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface FeedbackView extends BaseView {
    void showUploadedImage(AvatarsDto avatarsDto);

    void onFeedbackSubmitted();
}
