/*
 * One shipment of a split order, with an express company code and a tracking number; the tests
 * expect the logistics text to skip a split that lacks either.
 */
package com.ixdelin.mobile.module.product.models;

public class OrderSplit {

    private String expressCompanyCode;
    private String expressNum;

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }
}
