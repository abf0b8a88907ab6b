/*
 * Abstract RecyclerView adapter base that keeps the Context passed at construction and a
 * LayoutInflater built from it. Both fields are private, so subclasses cannot read them.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

public  abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private LayoutInflater mInflater;
    private Context context;


    public   BaseAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

}
