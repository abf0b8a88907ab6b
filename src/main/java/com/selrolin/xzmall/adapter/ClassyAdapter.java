/*
 * RecyclerView adapter for category names that keeps its own data list and inflater instead of
 * using those of BaseAdapter. onCreateViewHolder inflates item_classify into a ResultViewHolder,
 * whose fields ButterKnife fills. onBindViewHolder attaches the click and long-click listeners
 * when they are set, hands the list element to bindData, and tags the row with its position. The
 * row whose position equals index is highlighted; index starts at 0 and nothing in the adapter
 * changes it.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.ClassifyDto;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.listener.OnItemClickListener;
import com.lgc.garylianglib.util.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public class ClassyAdapter extends BaseAdapter {
    private int index = 0;
    private boolean enabled = true;
    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount is 0 before setData. setData may store null, which
     * getItemCount also treats as 0.
     */
    private List<ClassifyDto> mDataList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemLongClickListener itemLongClickListener;
    private OnItemClickListener itemClickListener;

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder this adapter creates is a ResultViewHolder, a
        // subclass of ViewHolder.
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    /**
     * Base holder with an empty bindData hook; ResultViewHolder overrides it to bind a
     * ClassifyDto.
     */
    static class ViewHolder<T> extends RecyclerView.ViewHolder {

        public void bindData(T t, int position) {

        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ClassyAdapter(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<ClassifyDto> dataList) {
        // Keeps the caller's list itself rather than a copy, then redraws every row.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public ViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        View classifyView = mInflater.inflate(R.layout.item_classify, viewGroup, false);
        return new ResultViewHolder(classifyView);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        // Each handler reports the position the row was bound at, captured when onBindViewHolder
        // ran.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    itemLongClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });
        }
        holder.bindData(mDataList.get(position), position);
        // The tag lets other code read the bound position from the view alone.
        holder.itemView.setTag(position);
    }

    public class ResultViewHolder extends ViewHolder {
        @BindView(R.id.classify_tv)
        TextView classifyTv;
        @BindView(R.id.item_classmsg_ll)
        LinearLayout itemClassmsgLl;

        @Override
        public void bindData(Object item, int position) {
            bindClassify((ClassifyDto) item, position);
        }

        public ResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Compares the bound position with index; with index 0, only the first row gets the shaped
         * background and white text.
         */
        public void bindClassify(ClassifyDto classify, int position) {
            classifyTv.setText(classify.getName());
            L.e("lsh", "ClassyAdapter" + index);
            if (index == position) {
                classifyTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_classify));
                classifyTv.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                classifyTv.setBackgroundColor(mContext.getResources().getColor(R.color.line_5));
                classifyTv.setTextColor(mContext.getResources().getColor(R.color.textcolor_1));
            }
        }
    }
}
