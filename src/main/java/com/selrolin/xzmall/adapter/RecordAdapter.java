/*
 * Each row shows a withdrawal's creation time, its amount run through PriceUtils.formatPrice and a
 * label chosen from the numeric status.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.RecordDto;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.data.ResUtil;

public class RecordAdapter extends BaseQuickAdapter<RecordDto.DataBean.ResultBean, BaseViewHolder> {


    public RecordAdapter(Context context) {
        super(R.layout.item_record);
    }

    public RecordAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RecordDto.DataBean.ResultBean item) {
        // Holders are not reused, so the colored text set for a failed record does not end up on
        // another row.
        viewHolder.setIsRecyclable(false);

        viewHolder.setText(R.id.withdraw_time_tv,item.getCreateTime());
        TextView statusTv=viewHolder.getView(R.id.withdraw_status_tv);
        setStatusText(statusTv,item.getStatus());
        viewHolder.setText(R.id.tv_withdraw_amount, PriceUtils.formatPrice(item.getAmount()));
    }


    /**
     * Only status 3 changes the text color; any value other than 1 to 3 sets an empty label in the
     * layout's color.
     */
    private void setStatusText(TextView view, int status) {
        String string = "";
        switch (status) {
            case 1:
                //审核中
                string = ResUtil.getString(R.string.mine_tab_68);
                break;
            case 2:
                //提现成功
                string = ResUtil.getString(R.string.mine_tab_66);
                break;
            case 3:
                //提现失败
                string = ResUtil.getString(R.string.mine_tab_67);
                view.setTextColor(ResUtil.getColor(R.color.color_c13b));
                break;
            default:
                break;
        }
        view.setText(string);
    }

}
