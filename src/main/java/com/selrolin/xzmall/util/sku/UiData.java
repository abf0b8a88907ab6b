package com.selrolin.xzmall.util.sku;

import com.selrolin.xzmall.adapter.sku.SkuAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The SKU picker's state: the sale attributes' names and tag adapters (in the product's order),
 * the members chosen, the stock map, the SKU shown before a choice, and the dialog.
 */
public class UiData {
    private final List<String> selectedNames = new ArrayList<>();
    private final List<SkuAdapter> skuAdapters = new ArrayList<>();
    private final List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedMembers = new ArrayList<>();
    private Map<String, BaseSkuModel> skuMap;
    private BaseSkuModel baseSku;
    private ProductSkuDialog skuDialog;
    private boolean singleBuy;

    /** The sale attributes' names, e.g. "颜色", "尺码". */
    public List<String> getSelectedNames() {
        return selectedNames;
    }

    public List<SkuAdapter> getSkuAdapters() {
        return skuAdapters;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getSelectedMembers() {
        return selectedMembers;
    }

    public Map<String, BaseSkuModel> getSkuMap() {
        return skuMap;
    }

    public void setSkuMap(Map<String, BaseSkuModel> skuMap) {
        this.skuMap = skuMap;
    }

    public BaseSkuModel getBaseSku() {
        return baseSku;
    }

    public void setBaseSku(BaseSkuModel baseSku) {
        this.baseSku = baseSku;
    }

    public ProductSkuDialog getSkuDialog() {
        return skuDialog;
    }

    public void setSkuDialog(ProductSkuDialog skuDialog) {
        this.skuDialog = skuDialog;
    }

    public boolean isSingleBuy() {
        return singleBuy;
    }
}
