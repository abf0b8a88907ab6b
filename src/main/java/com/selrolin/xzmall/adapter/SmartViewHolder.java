/*
 * A view holder that is its own click listener and reports clicks through an AdapterView
 * item-click callback, always with a null parent. onClick uses the live adapter position, and
 * falls back to mPosition only when that position is negative, which is how RecyclerView reports
 * that no position is available.
 */
package com.selrolin.xzmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private AdapterView.OnItemClickListener itemClickListener;
    private int mPosition;

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            int pos = getAdapterPosition();
            if (pos >= 0) {
                itemClickListener.onItemClick(null, v, pos, getItemId());
            } else {
                if (mPosition > -1)
                    itemClickListener.onItemClick(null, v, mPosition, getItemId());
            }
        }
    }

    protected SmartViewHolder(View itemView) {
        super(itemView);
    }
}
