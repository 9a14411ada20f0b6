/*
 * Area holding the quick menu entries, which the tests expect to be split into pages of eight or
 * ten.
 */
package com.ixdelin.mobile.module.product.models;

import java.util.List;

public class QuickArea extends Area {

    private List<Quick> quicks;

    public List<Quick> getQuicks() {
        return quicks;
    }

    public void setQuicks(List<Quick> quicks) {
        this.quicks = quicks;
    }
}
