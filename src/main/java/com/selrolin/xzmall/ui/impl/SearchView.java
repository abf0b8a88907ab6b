/*
 * Extends BaseView with two callbacks: one receives goods as a GoodByClassDto, the other a
 * SearchDto result.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.GoodByClassDto;
import com.selrolin.xzmall.model.SearchDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface SearchView extends BaseView {
    void showSearchGoods(GoodByClassDto dto);
    void showSearchResult(SearchDto searchDto);
}
