/*
 * Fills each BGABanner page with an image that Glide loads from the page's model string. The image
 * is resized to screen width by 251 dp and center-cropped, and a default advertisement drawable
 * shows while loading and on error.
 */
package com.selrolin.xzmall.adapter;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.util.Constanst;
import com.lgc.garylianglib.util.config.GlideApp;
import com.lgc.garylianglib.util.data.DensityUtil;

/**
 * 广告加载展示适配器
 *
 */
public class Banner implements BGABanner.Adapter<ImageView, String> {

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {

        // dontAnimate turns off Glide's fade-in, so each page's image swaps in at once as the
        // banner moves between pages.
        GlideApp.with(itemView.getContext())
                .load(model)
                .dontAnimate()
                .centerCrop()
                .centerCrop()
                .placeholder(R.drawable.index_advertisement_big)
                .error(R.drawable.index_advertisement_big)
                .override(Constanst.SCREEN_WIDTH, DensityUtil.dpToPx(251))
                .into(itemView);
    }
}
