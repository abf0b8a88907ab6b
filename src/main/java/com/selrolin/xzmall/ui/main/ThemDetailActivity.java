/*
 * Shows a fixed set of posts read from shop1.json through GetJsonDataUtil rather than from a
 * request. initView parses that JSON text with Gson into a List<ShopDto> and hands the whole list
 * to a ThemDetailAdapter on a RecyclerView.
 */
package com.selrolin.xzmall.ui.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.adapter.ThemDetailAdapter;
import com.selrolin.xzmall.model.ShopDto;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.json.GetJsonDataUtil;

import java.util.List;

/**
 * 话题详情: the community's bundled posts (shop1.json, as the square shows them), each with its
 * replies.
 */
public class ThemDetailActivity extends UserBaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.activity_them_detail;
    }

    /**
     * Returns null because nothing on this screen sends a request.
     */
    @Override
    protected BaseAction createBaseAction() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.them_detail_title);
    }

    @Override
    protected void initView() {
        super.initView();
        ThemDetailAdapter adapter = new ThemDetailAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Without a layout manager a RecyclerView lays out no rows; this one stacks them in a
        // single vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The anonymous TypeToken subclass keeps the List<ShopDto> type at runtime, so Gson builds
        // ShopDto objects instead of plain maps.
        List<ShopDto> posts = new Gson().fromJson(new GetJsonDataUtil().getJson(this, "shop1.json"),
                new TypeToken<List<ShopDto>>() {
                }.getType());
        // The list is set once here, with no paging.
        adapter.setNewData(posts);
    }
}
