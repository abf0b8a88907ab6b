/*
 * Shows selectable type labels with a single selection kept in mIndex: the selected row gets a
 * highlighted background and white text, the rest the main background and black text. A tap
 * reports the position to the listener, then moves the selection there and redraws every row.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;

public class PublishAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    private Context mContext;

    public PublishAdapter(Context context) {
        super(R.layout.item_feedback_type);
        mContext=context;
    }
    private OnClickItemListener onClickItemListener;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int mIndex=0;

    public void setOnClickItemListener(OnClickItemListener mOnClickItemListener){
        onClickItemListener=mOnClickItemListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, String data) {
        // Captured at bind time; the click handler uses this value, not the position at click
        // time.
        final int position= holder.getPosition();
        TextView textView = holder.getView(R.id.tv_type);
        textView.setText(data);
        if (mIndex==position){
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.color_c13b));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }else
            {
            holder.getView(R.id.tv_type).setBackgroundColor(mContext.getResources().getColor(R.color.color_main_bg));
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.itemView.setTag(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing, not even move the highlight.
                if (onClickItemListener!=null){
                    onClickItemListener.onItemClick(v,position);
                    mIndex=position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    public interface OnClickItemListener{
        void onItemClick(View view, int position);
    }
}
