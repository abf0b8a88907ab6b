/*
 * Renders rows of up to five advertisement slots, each slot an ImageView bound from one
 * AdvertListBean of an AdvertisingChildDto. A null slot collapses its view, and a slot with no
 * image URL shows a bundled default drawable. Otherwise Glide loads the URL, and a tap reports the
 * bean to the listener set through setListener.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.AdvertisingChildDto;
import com.selrolin.xzmall.model.MainDto;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.config.GlideApp;

public class AdvertisingAdapter extends BaseQuickAdapter<AdvertisingChildDto,BaseViewHolder> {
    OnClickListener listener;
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
    Context context;
    public AdvertisingAdapter(Context context) {
        super(R.layout.layout_item_advertising);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertisingChildDto item) {
        // Rows are kept out of recycling, so each row keeps its own views and click handlers
        // instead of passing them on to another item.
        helper.setIsRecyclable(false);
        loadImage((ImageView) helper.getView(R.id.iv_first),item.getFirst());
        loadImage((ImageView) helper.getView(R.id.iv_second),item.getSecond());
        loadImage((ImageView) helper.getView(R.id.iv_third),item.getThird());
        loadImage((ImageView) helper.getView(R.id.iv_fourth),item.getFourth());
        loadImage((ImageView) helper.getView(R.id.iv_fifth),item.getFifth());
    }

    private void loadImage(ImageView iv, final MainDto.DataBean.AdvertListBean dto) {
        if(dto==null){
            iv.setVisibility(View.GONE);
            return;
        }
        iv.setVisibility(View.VISIBLE);
        L.e("lgh_w",dto.toString());
        // A null or empty image string takes this branch and gets no click handler, so only slots
        // with an image URL respond to taps.
        if(TextUtils.isEmpty(dto.getImage())){
            iv.setImageResource(R.drawable.index_advertisement_big);
        }else {
            // The same default drawable is shown while loading and when the load fails.
            GlideApp.with(context).load(dto.getImage())
                    .placeholder(R.drawable.index_advertisement_big)
                    .error(R.drawable.index_advertisement_big)
                    .into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at tap time, so it must be set before the first tap.
                    listener.onAdvertClick(dto);
                }
            });
        }
    }

    public interface OnClickListener{
        void onAdvertClick(MainDto.DataBean.AdvertListBean dto);
    }
}
