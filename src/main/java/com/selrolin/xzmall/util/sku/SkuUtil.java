package com.selrolin.xzmall.util.sku;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.adapter.sku.SkuAdapter;
import com.selrolin.xzmall.util.sku.ProductModel.AttributesEntity.AttributeMembersEntity;
import com.lgc.garylianglib.util.data.ResUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the SKU stock map and shows the chosen SKU in the picker.
 */
public class SkuUtil {

    /**
     * Every SKU under its key ("12;34", member ids in attribute order) and under each part of it
     * ("12", "34"; for three attributes also "12;56" and the rest): a part shared by several SKUs
     * holds their summed stock and their lowest price and points.
     */
    public static Map<String, BaseSkuModel> buildSkuMap(Map<String, BaseSkuModel> productStocks) {
        Map<String, BaseSkuModel> map = new HashMap<>();
        for (Map.Entry<String, BaseSkuModel> entry : productStocks.entrySet()) {
            String[] ids = entry.getKey().split(";");
            BaseSkuModel sku = entry.getValue();
            for (int subset = 1; subset < 1 << ids.length; subset++) {
                StringBuilder key = new StringBuilder();
                for (int i = 0; i < ids.length; i++) {
                    if ((subset & 1 << i) != 0) key.append(key.length() > 0 ? ";" : "").append(ids[i]);
                }
                BaseSkuModel old = map.get(key.toString());
                map.put(key.toString(), old == null ? new BaseSkuModel(sku.getPrice(), sku.getStock(), sku.getPoint())
                        : new BaseSkuModel(Math.min(old.getPrice(), sku.getPrice()), old.getStock() + sku.getStock(),
                        Math.min(old.getPoint(), sku.getPoint())));
            }
        }
        return map;
    }

    /** Takes each attribute's chosen member as the selection, then shows it. */
    public static void bindUiData(UiData uiData) {
        uiData.getSelectedMembers().clear();
        for (SkuAdapter adapter : uiData.getSkuAdapters()) {
            if (adapter.getSelectedMember() != null) uiData.getSelectedMembers().add(adapter.getSelectedMember());
        }
        refreshSku(uiData);
    }

    /**
     * Shows the SKU of the chosen members (before any choice, the base SKU): the text is
     * "已选 红 XL" once every attribute has a member chosen, else "请选择" and the attributes
     * left; the ids are the chosen member ids, each followed by ';' ("12;34;").
     */
    public static void refreshSku(UiData uiData) {
        StringBuilder chosen = new StringBuilder();
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < uiData.getSkuAdapters().size(); i++) {
            AttributeMembersEntity member = uiData.getSkuAdapters().get(i).getSelectedMember();
            if (member == null) missing.append(' ').append(uiData.getSelectedNames().get(i));
            else chosen.append(' ').append(member.getName());
        }
        String text = missing.length() > 0 ? ResUtil.getString(R.string.sku_choose) + missing
                : ResUtil.getString(R.string.main_dialog_tip_9) + chosen;
        String key = keyOf(uiData.getSelectedMembers());
        BaseSkuModel sku = key.isEmpty() ? uiData.getBaseSku() : uiData.getSkuMap().get(key);
        uiData.getSkuDialog().showSku(sku, text, key.isEmpty() ? "" : key + ";");
    }

    /** The stock map's key of these members: their ids joined by ';'. */
    public static String keyOf(List<AttributeMembersEntity> members) {
        StringBuilder key = new StringBuilder();
        for (AttributeMembersEntity member : members) {
            key.append(key.length() > 0 ? ";" : "").append(member.getAttributeMemberId());
        }
        return key.toString();
    }
}
