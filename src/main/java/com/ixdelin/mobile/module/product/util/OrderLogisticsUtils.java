/*
 * Decides whether an order has shipment tracking data and builds a bracketed carrier-and-number
 * label from it. Both methods select the same way. For split type 1 with a non-empty split list,
 * the first split whose express company code and number are both non-empty is used. If no split
 * qualifies, the order-level fields are not consulted. In every other case the order's own code
 * and number are used.
 */
package com.ixdelin.mobile.module.product.util;

import android.text.TextUtils;

import com.ixdelin.mobile.module.common.util.ExpressCompanyNames;
import com.ixdelin.mobile.module.product.models.Order;
import com.ixdelin.mobile.module.product.models.OrderSplit;

import java.util.ArrayList;

public class OrderLogisticsUtils {

    public static boolean hasLogistics(Order order) {
        ArrayList<OrderSplit> orderSplits = order.getMemberOrderSplitLogisticsList();
        // Split orders are judged only by their splits; the order's own express fields matter only
        // when this condition fails.
        if (order.getOrderSplitType() == 1 && orderSplits != null && !orderSplits.isEmpty()) {
            for (OrderSplit orderSplit : orderSplits) {
                if (!TextUtils.isEmpty(orderSplit.getExpressCompanyCode())
                        && !TextUtils.isEmpty(orderSplit.getExpressNum())) {
                    return true;
                }
            }
            return false;
        }
        return !TextUtils.isEmpty(order.getExpressCompanyCode())
                && !TextUtils.isEmpty(order.getExpressNum());
    }

    public static String getLogisticsText(Order order) {
        ArrayList<OrderSplit> orderSplits = order.getMemberOrderSplitLogisticsList();
        if (order.getOrderSplitType() == 1 && orderSplits != null && !orderSplits.isEmpty()) {
            for (OrderSplit orderSplit : orderSplits) {
                if (!TextUtils.isEmpty(orderSplit.getExpressCompanyCode())
                        && !TextUtils.isEmpty(orderSplit.getExpressNum())) {
                    // The label is "(" + the carrier name from ExpressCompanyNames + " " + the
                    // number + ")". For example, number 123 gives "(<name> 123)". Later qualifying
                    // splits are ignored.
                    return "(" + ExpressCompanyNames.getName(orderSplit.getExpressCompanyCode()) + " " + orderSplit.getExpressNum() + ")";
                }
            }
            // An empty string here matches hasLogistics returning false for the same order.
            return "";
        }
        if (!TextUtils.isEmpty(order.getExpressCompanyCode())
                && !TextUtils.isEmpty(order.getExpressNum())) {
            return "(" + ExpressCompanyNames.getName(order.getExpressCompanyCode()) + " " + order.getExpressNum() + ")";
        }
        return "";
    }

}
