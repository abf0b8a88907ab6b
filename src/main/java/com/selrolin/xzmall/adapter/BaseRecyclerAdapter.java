/*
 * Abstract RecyclerView adapter over SmartViewHolder that also declares the ListAdapter interface,
 * leaving every method to subclasses.
 */
package com.selrolin.xzmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ListAdapter;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> implements ListAdapter {
}
