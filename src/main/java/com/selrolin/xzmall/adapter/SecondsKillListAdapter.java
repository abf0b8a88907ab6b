/*
 * Binds one product in a flash-sale list, with price, struck-through original price and a sold
 * progress bar, and shows or hides parts of the row from the session state set through setState.
 * notopen hides the progress block and shows the opening-time label; open and start show the
 * buy-now button; end shows the original-price label. setVisible leaves hidden views taking their
 * space.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.SecondsKillListDto;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

public class SecondsKillListAdapter extends BaseQuickAdapter<SecondsKillListDto.ListBean.ShoplistBean, BaseViewHolder> {

    Context context;
    /**
     * Must be set before rows bind, since convert calls equals on it; compared against notopen,
     * open, start and end.
     */
    String state;

    public void setState(String state) {
        this.state = state;
    }

    public SecondsKillListAdapter(Context context) {
        super(R.layout.layout_item_seconds_kill_shop);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondsKillListDto.ListBean.ShoplistBean item) {

        //商品图片
        GlideUtil.setImage(context, item.getImg(), (ImageView) helper.getView(R.id.iv_item_shop), R.drawable.img);
        //商品名称
        helper.setText(R.id.tv_item_shop_name, item.getName());
        //商品销售价
        helper.setText(R.id.tv_item_shop_price, "" + item.getPrice());
        //商品原价
        TextView textView = helper.getView(R.id.tv_original_price);
        textView.setText("" + item.getOriginalPrice());
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //进度条
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        // With max 200 and 50 sold, the bar fills a quarter.
        progressBar.setMax(item.getMax());//最大值
        progressBar.setProgress(item.getSold());//当前进度
        //进行中显示
        helper.setText(R.id.tv_progress, FormatUtils.format(R.string.seconds_kill_tip_4, item.getSold()));
        //进度条显示隐藏
        helper.setVisible(R.id.rl_progressBar, !state.equals("notopen"));
        //立即购买显示隐藏
        helper.setVisible(R.id.tv_buy_now, state.equals("open")||state.equals("start"));
        //原价
        helper.setVisible(R.id.tv_buy_original_price, state.equals("end"));
        //开抢时间
        helper.setVisible(R.id.tv_the_open, state.equals("notopen"));
    }
}
