package com.selrolin.xzmall.adapter.sku;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.util.sku.ItemClickListener;
import com.selrolin.xzmall.util.sku.ProductModel.AttributesEntity.AttributeMembersEntity;
import com.lgc.garylianglib.util.data.ResUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * The members of one sale attribute (e.g. every colour), shown as tags coloured by status: chosen
 * (1), free (0) or out of stock (2); the group's chosen member, if any, is kept here.
 */
public class SkuAdapter extends TagAdapter<AttributeMembersEntity> {

    private final List<AttributeMembersEntity> memberList;
    private AttributeMembersEntity selectedMember;
    ItemClickListener itemClickListener;

    public SkuAdapter(List<AttributeMembersEntity> memberList) {
        super(memberList);
        this.memberList = memberList;
    }

    public List<AttributeMembersEntity> getMemberList() {
        return memberList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AttributeMembersEntity getSelectedMember() {
        return selectedMember;
    }

    public void setSelectedMember(AttributeMembersEntity selectedMember) {
        this.selectedMember = selectedMember;
    }

    /** Puts the member in place of its equal in the list; one of status 1 becomes the chosen one. */
    public void updateMember(AttributeMembersEntity member) {
        int index = memberList.indexOf(member);
        if (index >= 0) memberList.set(index, member);
        if (member.getStatus() == 1) selectedMember = member;
    }

    @Override
    public View getView(FlowLayout parent, int position, AttributeMembersEntity member) {
        TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sku_member, parent, false);
        tag.setText(member.getName());
        tag.setBackgroundColor(ResUtil.getColor(member.getStatus() == 1 ? R.color.color_c13b : R.color.color_main_bg));
        tag.setTextColor(ResUtil.getColor(member.getStatus() == 1 ? R.color.white
                : member.getStatus() == 2 ? R.color.color_c : R.color.textcolor_1));
        return tag;
    }
}
