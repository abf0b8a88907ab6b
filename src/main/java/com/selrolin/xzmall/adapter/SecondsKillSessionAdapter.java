/*
 * Binds each session entry to a row that shows its time and a state label. The row's selected look
 * comes from the entry's click flag. Row taps go to the registered listener as an adapter
 * position. Because the selection lives in the entries, the caller has to change those flags and
 * refresh the adapter before the highlight moves.
 */
package com.selrolin.xzmall.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.SecondsKillTitleDto;

public class SecondsKillSessionAdapter extends BaseQuickAdapter<SecondsKillTitleDto, BaseViewHolder> {

    /**
     * Set through setClickListener; the tap handler in convert calls it directly, so it must be
     * set before any row is tapped.
     */
    OnClickListener clickListener;

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public SecondsKillSessionAdapter() {
        super(R.layout.layout_item_secondskill_title);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SecondsKillTitleDto item) {
        helper.setText(R.id.tv_secondskill_time, item.getTime());
        TextView tv_state = helper.getView(R.id.tv_state);
        setStateText(tv_state, item.getState());
        // Selection drives the row's selector drawables and is re-read from isClick on every bind,
        // so a recycled view never keeps the previous entry's highlight.
        helper.itemView.setSelected(item.isClick());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so the
                // index follows the holder's current place in the list.
                clickListener.onClick(helper.getPosition());
            }
        });
    }

    private void setStateText(TextView tv_state, String state) {
        // Starts as an empty label, so a state outside the four known codes clears any text a
        // recycled view still shows.
        String text = "";
        switch (state) {
            case "end":
                text = "已结束";
                break;
            case "start":
                text = "已开抢";
                break;
            case "open":
                text = "正在抢购";
                break;
            case "notopen":
                text = "即将开始";
                break;
        }
        tv_state.setText(text);
    }

    public interface OnClickListener {
        void onClick(int i);
    }
}
