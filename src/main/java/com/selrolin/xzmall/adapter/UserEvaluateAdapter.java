/*
 * Binds product reviews. Each row shows a circular avatar with a default header image, the
 * nickname or else the mobile number, the text, a star rating from the score, and a grid of
 * attached images. setImages builds a FlowTagLayout of image URLs for each review. A tap on one
 * opens PicActivity with the whole URL list and the tapped index. Holders are marked
 * non-recyclable, so each review keeps its own row and image grid.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.CommentDto;
import com.selrolin.xzmall.ui.main.shop.PicActivity;
import com.lgc.garylianglib.util.cusview.flowtagview.FlowTagLayout;
import com.lgc.garylianglib.util.cusview.flowtagview.OnTagClickListener;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class UserEvaluateAdapter extends BaseQuickAdapter<CommentDto.DataBean.ResultBean, BaseViewHolder> {

    private int index = 0;

    public UserEvaluateAdapter() {
        super(R.layout.item_evaluate_shop);
    }

    public UserEvaluateAdapter(Context context) {
        super(R.layout.item_evaluate_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentDto.DataBean.ResultBean item) {
        helper.setIsRecyclable(false);
        GlideUtil.setImageCircle(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.item_shop_ico), R.drawable.selrolin_default_header);
        // The mobile number is used only when the nickname is null; an empty nickname is still
        // shown as it is.
        helper.setText(R.id.item_shop_name_tv, item.getNickname() == null ? item.getMobile() : item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());
        RatingBar item_shop_star_rb = helper.getView(R.id.item_shop_star_rb);
        // Cast to float because RatingBar.setRating takes a float.
        item_shop_star_rb.setRating((float) item.getScore());
        setImages(helper, item);
    }

    private void setImages(BaseViewHolder helper, final CommentDto.DataBean.ResultBean item) {
        //评论图片
        FlowTagLayout fl_ico = helper.getView(R.id.fl_ico);
        final List<CommentDto.DataBean.ResultBean.CommentImagesBean> images = item.getCommentImages();
        // An empty image list hides the grid so no blank block remains; the list itself is
        // expected to be non-null.
        if (images.size() == 0) {
            fl_ico.setVisibility(View.GONE);
        } else {
            fl_ico.setVisibility(View.VISIBLE);
            // Only the URL strings are kept, in review order, so a tap position in the grid
            // indexes the same entry in this list.
            final List<String> objects = new ArrayList<>();
            for (CommentDto.DataBean.ResultBean.CommentImagesBean image : images) {
                objects.add(image.getImage());
            }
            ImageAdapter<String> adapter = new ImageAdapter<>(mContext, R.layout.item_flow_img_layout_default);
            fl_ico.setTagCheckedMode(0);
            fl_ico.setAdapter(adapter);
            adapter.onlyAddAll(objects);
            fl_ico.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    Intent intent = new Intent(mContext, PicActivity.class);
                    // The cast holds because objects was created as an ArrayList; "piclis" and
                    // "index" are the keys under which the URL list and the tapped position travel
                    // to PicActivity.
                    intent.putStringArrayListExtra("piclis", (ArrayList<String>) objects);
                    intent.putExtra("index", position);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
