package com.selrolin.xzmall.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.IntegralDto;

/**
 * One entry of the points ledger: what it was for, when, and the points earned (+) or spent (-).
 */
public class IntegralAdapter extends BaseQuickAdapter<IntegralDto.DataBean.ResultBean, BaseViewHolder> {

    public IntegralAdapter(Context context) {
        super(R.layout.item_integral);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDto.DataBean.ResultBean item) {
        helper.setText(R.id.tv_integral_remark, item.getRemark());
        helper.setText(R.id.tv_integral_time, item.getCreateTime());
        helper.setText(R.id.tv_integral_point, (item.getPoint() > 0 ? "+" : "") + item.getPoint());
    }
}
