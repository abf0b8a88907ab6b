/*
 * Builds the SKU dialog's list from a UiData: one row per attribute, each with a TagFlowLayout
 * driven by that attribute's SkuAdapter, and an optional last row with a quantity stepper.
 * setUiData must come before the list binds or getSelectedItem is called, since both read uiData.
 * The quantity lives in number and is reported through OnSelectListener.
 */
package com.selrolin.xzmall.adapter.sku;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.util.sku.SkuUtil;
import com.selrolin.xzmall.util.sku.UiData;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The SKU dialog's rows: one per sale attribute (its name and its members' tags), then, unless
 * only one piece may be bought, the quantity chooser.
 */
public class CountChooseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnSelectListener {
        void onSelect(int number);
    }

    private final Context context;
    private UiData uiData;
    private boolean singleBuy;
    private int number = 1;
    private OnSelectListener onSelectListener;

    public CountChooseAdapter(Context context) {
        this.context = context;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public boolean isSingleBuy() {
        return singleBuy;
    }

    public void setSingleBuy(boolean singleBuy) {
        this.singleBuy = singleBuy;
    }

    public void setUiData(UiData uiData) {
        this.uiData = uiData;
    }

    /** The SKU of the chosen members once every attribute has one, else null. */
    public Object getSelectedItem() {
        // Fewer chosen members than attributes means the choice is incomplete. Example: with two
        // attributes and only one chosen, 1 < 2 gives null; once both are chosen, SkuUtil.keyOf
        // builds the SKU map key.
        return uiData.getSelectedMembers().size() < uiData.getSkuAdapters().size() ? null
                : uiData.getSkuMap().get(SkuUtil.keyOf(uiData.getSelectedMembers()));
    }

    public int getNumber() {
        return number;
    }

    /** Redraws the rows after the dialog showed a SKU (it passes state 2). */
    public void setState(int state) {
        // The state value is not read; any call just rebinds every row from the current uiData and
        // number.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: two attributes and singleBuy false give three rows, the last being the quantity
        // row; a change by setSingleBuy shows on the next refresh.
        return uiData == null ? 0 : uiData.getSkuAdapters().size() + (singleBuy ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types, so onCreateViewHolder can inflate viewType directly.
        return position < uiData.getSkuAdapters().size() ? R.layout.item_sku_group : R.layout.item_sku_count;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (position < uiData.getSkuAdapters().size()) {
            SkuAdapter adapter = uiData.getSkuAdapters().get(position);
            // getSelectedNames is read at the same index as the adapters, so the two lists must
            // line up.
            holder.setText(R.id.tv_sku_group, uiData.getSelectedNames().get(position));
            TagFlowLayout members = holder.getView(R.id.flow_sku_members);
            members.setAdapter(adapter);
            members.setOnTagClickListener(adapter.itemClickListener);
            return;
        }
        holder.setText(R.id.tv_sku_number, String.valueOf(number));
        View.OnClickListener change = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper limit, and minus stops at 1; onSelectListener must be set
                // before the first tap.
                if (v.getId() == R.id.tv_sku_plus) number++;
                else if (number > 1) number--;
                holder.setText(R.id.tv_sku_number, String.valueOf(number));
                onSelectListener.onSelect(number);
            }
        };
        holder.getView(R.id.tv_sku_minus).setOnClickListener(change);
        holder.getView(R.id.tv_sku_plus).setOnClickListener(change);
    }
}
