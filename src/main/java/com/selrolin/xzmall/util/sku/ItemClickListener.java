/*
 * Handles a tap on one SKU option tag. It toggles the tapped member's selection in its own adapter
 * and rebuilds UiData's list of selected members. It then recomputes status 0, 1 or 2 for every
 * member of every adapter by looking up stock in UiData's SKU map, first for the member alone and
 * then for the member combined with the current selections. Each adapter is redrawn, and
 * SkuUtil.refreshSku runs last so it sees the final statuses.
 */
package com.selrolin.xzmall.util.sku;

import android.view.View;

import com.selrolin.xzmall.adapter.sku.SkuAdapter;
import com.lgc.garylianglib.util.L;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ItemClickListener implements TagFlowLayout.OnTagClickListener {

    /**
     * currentAdapter is the group whose tag was tapped; uiData supplies all adapters, the
     * selected-member list and the stock map.
     */
    SkuAdapter currentAdapter;
    UiData uiData;

    public ItemClickListener(UiData uiData, SkuAdapter currentAdapter) {
        this.uiData = uiData;
        this.currentAdapter = currentAdapter;
        L.e("sku-ted", "飞进-------1号");
    }

    /**
     * Returns true in every case, consuming the tap; a tap on a status-2 member changes nothing.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        L.e("sku-ted", "飞进-------onTagClick");
        //未售卖设置点击无效
        if (currentAdapter.getMemberList().get(position).getStatus() == 2) {
            return true;
        }

        //将规则分为两类,一类代表未选中(包括未售卖状态),一类代表已选中

        for (ProductModel.AttributesEntity.AttributeMembersEntity item : currentAdapter.getMemberList()) {
            if (item.equals(currentAdapter.getMemberList().get(position))) {

                // Status 0 means unselected, so the tap selects the member. Otherwise it is 1 and
                // the tap clears the adapter's selection; the recomputation below then resets its
                // status because it is no longer the selected member.
                if (item.getStatus() == 0) {
                    item.setStatus(1);
                    currentAdapter.setSelectedMember(item);
                } else {
                    currentAdapter.setSelectedMember(null);
                }
            } else {
                // Other members of this group lose their selection but keep status 2.
                item.setStatus(item.getStatus() == 2 ? 2 : 0);
            }
        }

        // Rebuilt from scratch, so the list holds at most one member per adapter: the one each
        // adapter currently selects.
        uiData.getSelectedMembers().clear();
        for (int i = 0; i < uiData.getSkuAdapters().size(); i++) {
            if (uiData.getSkuAdapters().get(i).getSelectedMember() != null) {
                uiData.getSelectedMembers().add(uiData.getSkuAdapters().get(i).getSelectedMember());
            }

        }

        //每次点击每个都需要与 selectedList 除去自己的其他规则进行一 比较
        for (int i = 0; i < uiData.getSkuAdapters().size(); i++) {
            for (ProductModel.AttributesEntity.AttributeMembersEntity item : uiData.getSkuAdapters().get(i).getMemberList()) {
                // First pass uses the member's own id as the key. A missing entry or zero stock
                // gives 2; otherwise the status is 1 if it is its adapter's selection, else 0.
                if (uiData.getSkuMap().get(item.getAttributeMemberId() + "") != null) {
                    if (uiData.getSkuMap().get(item.getAttributeMemberId() + "").getStock() > 0) {
                        if (item.equals(uiData.getSkuAdapters().get(i).getSelectedMember())) {
                            item.setStatus(1);
                        } else {
                            item.setStatus(0);
                        }
                    } else {
                        item.setStatus(2);
                    }
                } else {
                    item.setStatus(2);
                }


                //当前 item 加上所有已选中的 item
                List<ProductModel.AttributesEntity.AttributeMembersEntity> cacheSelected = new ArrayList<>();
                cacheSelected.add(item);
                cacheSelected.addAll(uiData.getSelectedMembers());

                //按组 id 大小排序
                for (int X = 0; X < cacheSelected.size() - 1; X++) {
                    for (int j = 0; j < cacheSelected.size() - 1 - X; j++) {
                        if (cacheSelected.get(j).getAttributeGroupId() > cacheSelected.get(j + 1).getAttributeGroupId()) {
                            ProductModel.AttributesEntity.AttributeMembersEntity middle = cacheSelected.get(j);
                            cacheSelected.set(j, cacheSelected.get(j + 1));
                            cacheSelected.set(j + 1, middle);
                        }
                    }
                }

                //排除 重复组 id
                for (int x = 0; x < cacheSelected.size() - 1; x++) {
                    for (int j = 0; j < cacheSelected.size() - 1 - x; j++) {
                        if (cacheSelected.get(j).getAttributeGroupId() == cacheSelected.get(j + 1).getAttributeGroupId()) {
                            cacheSelected.remove(j + 1);
                        }
                    }
                }

                //拼接规格 id 组合, 查询该组合的库存
                StringBuffer sKey = new StringBuffer();
                for (ProductModel.AttributesEntity.AttributeMembersEntity key : cacheSelected) {
                    sKey.append(key.getAttributeMemberId() + ";");
                }
                // A combination with stock keeps the 1 or 0 from the first pass; a missing or
                // out-of-stock combination marks the member 2.
                if (uiData.getSkuMap().get(sKey.substring(0, sKey.length() - 1)) != null && uiData.getSkuMap().get(sKey.substring(0, sKey.length() - 1)).getStock() > 0) {
                    item.setStatus(item.getStatus() == 1 ? 1 : 0);
                } else {
                    item.setStatus(2);
                }
            }
            // Each adapter is notified only after all of its members are recomputed, and
            // refreshSku runs after every adapter is done.
            uiData.getSkuAdapters().get(i).notifyDataChanged();
        }
        SkuUtil.refreshSku(uiData);
        return true;
    }
}
