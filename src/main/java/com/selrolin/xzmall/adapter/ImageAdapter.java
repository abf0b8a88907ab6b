/*
 * A plain list adapter for image layouts: onlyAddAll appends items and refreshes, and getView
 * loads each item's string form, through GlideUtil, into a recycled or newly inflated ImageView.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrolin.xzmall.R;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Images of a FlowTagLayout: each item is an image URL, shown in the given layout, whose root is
 * an ImageView.
 */
public class ImageAdapter<T> extends android.widget.BaseAdapter {

    private final Context context;
    private final int layoutId;
    private final List<T> items = new ArrayList<>();

    public ImageAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /** Shows these items after the ones already shown. */
    public void onlyAddAll(List<T> data) {
        // Appends only; nothing clears items, so calling this twice with the same list shows its
        // images twice.
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs an ImageView as the layout's root; attachToRoot false lets parent supply
        // the layout params without adding the view to it.
        ImageView view = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutId, parent, false));
        // The URL is String.valueOf the item, so a null item becomes "null".
        GlideUtil.setImage(context, String.valueOf(getItem(position)), view, R.drawable.product);
        return view;
    }
}
