/*
 * Area of products with a display type and an optional background image link. In the tests
 * showType picks the list layout, and background is passed on as "bg_url" when the More button is
 * tapped.
 */
package com.ixdelin.mobile.module.product.models;

import com.ixdelin.mobile.module.common.models.Product;

import java.util.List;

public class ProductArea extends Area {

    private int showType;
    private List<Product> products;
    private String background;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
