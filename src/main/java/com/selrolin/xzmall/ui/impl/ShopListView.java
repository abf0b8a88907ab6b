/*
 * Extends BaseView with two callbacks, which receive a ProductListDto and a ProductTypeDto
 * respectively.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.ProductListDto;
import com.selrolin.xzmall.model.ProductTypeDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface ShopListView extends BaseView {
    void showProductList(ProductListDto productListDto);

    void showProductTypes(ProductTypeDto productTypeDto);
}
