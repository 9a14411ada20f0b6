/*
 * Order carrying its own express company code and tracking number, plus a list of per-split
 * logistics records that the logistics helpers can read instead.
 */
package com.ixdelin.mobile.module.product.models;

import java.util.ArrayList;

public class Order {

    /**
     * The tests expect 1 to make the logistics helpers take the first split that has both a code
     * and a number, ignoring the order's own fields; other values use the order's own fields.
     */
    private int orderSplitType;
    private String expressCompanyCode;
    private String expressNum;
    private ArrayList<OrderSplit> memberOrderSplitLogisticsList;

    public int getOrderSplitType() {
        return orderSplitType;
    }

    public void setOrderSplitType(int orderSplitType) {
        this.orderSplitType = orderSplitType;
    }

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

    public ArrayList<OrderSplit> getMemberOrderSplitLogisticsList() {
        return memberOrderSplitLogisticsList;
    }

    public void setMemberOrderSplitLogisticsList(ArrayList<OrderSplit> memberOrderSplitLogisticsList) {
        this.memberOrderSplitLogisticsList = memberOrderSplitLogisticsList;
    }
}
