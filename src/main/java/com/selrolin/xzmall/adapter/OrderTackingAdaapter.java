package com.selrolin.xzmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.OrderTackingDto;
import com.lgc.garylianglib.util.data.ResUtil;

/**
 * Binds one logistics tracking entry. Row 0 gets the highlight styling and the other rows the
 * layout's plain one; only the row at num - 1 hides the connecting line.
 */
public class OrderTackingAdaapter extends BaseQuickAdapter<OrderTackingDto.DataBeanX.DataBean, BaseViewHolder> {
    int num;

    public void setNum(int num) {
        this.num = num;
    }

    public OrderTackingAdaapter() {
        super(R.layout.layout_item_order_tracking);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTackingDto.DataBeanX.DataBean item) {
        //物流时间
        helper.setText(R.id.tv_time, item.getTime());
        //物流轨迹
        helper.setText(R.id.tv_track, item.getContext());
        //最后一个时隐藏线条
        if (helper.getPosition() == num - 1) {
            helper.setGone(R.id.iv_line, false);
        } else {
            helper.setGone(R.id.iv_line, true);
        }
        //当前状态默认选择第一个
        if (helper.getPosition() == 0){
            helper.setGone(R.id.iv_dot_y,true);
            helper.setTextColor(R.id.tv_track, ResUtil.getColor(R.color.color_c13b));
            helper.setTextColor(R.id.tv_time, ResUtil.getColor(R.color.color_3));
        } else {
            //其他行恢复默认样式(复用第一行的视图时)
            helper.setGone(R.id.iv_dot_y, false);
            helper.setTextColor(R.id.tv_track, ResUtil.getColor(R.color.color_6));
            helper.setTextColor(R.id.tv_time, ResUtil.getColor(R.color.color_9));
        }

    }
}
