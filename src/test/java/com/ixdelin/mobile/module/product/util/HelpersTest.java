/*
 * Robolectric tests for the small product helpers: the empty cart tip, the search history kept in
 * shared preferences, category name lists, the panic product check and the logistics text of an
 * order. Every test uses the application context, which Robolectric renews for each test, so each
 * history test starts empty.
 */
package com.ixdelin.mobile.module.product.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.models.Product;
import com.ixdelin.mobile.module.product.models.Order;
import com.ixdelin.mobile.module.product.models.OrderSplit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emptyCartTipNamesTheCart() {
        TextView tip = new TextView(context);
        CartTipHelper.setEmptyCartTip(tip);
        assertEquals("Your Shopping cart is empty", tip.getText().toString());
        // Passing null only checks that the helper returns without throwing.
        CartTipHelper.setEmptyCartTip(null);
    }

    private void save(String... keywords) {
        for (String keyword : keywords) {
            SearchHistoryStore.saveSearchKeyword(context, keyword);
            // Saves are spaced 10 ms apart on Robolectric's clock, so each keyword is saved at a
            // distinct time.
            SystemClock.sleep(10);
        }
    }

    @Test
    public void searchHistoryIsNewestFirstWithoutDuplicates() {
        // Saving "shoes" again moves it to the front instead of adding a second entry.
        save("shoes", "tea", "shoes");
        assertEquals(Arrays.asList("shoes", "tea"), SearchHistoryStore.getSearchHistory(context));
    }

    @Test
    public void searchHistoryKeepsTheNewestTenAndRemovesTheRest() {
        for (int i = 0; i < 12; i++) {
            save("k" + i);
        }
        assertEquals(10, SearchHistoryStore.getSearchHistory(context).size());
        assertEquals("k11", SearchHistoryStore.getSearchHistory(context).get(0));
        // Keywords are stored as keys of the "searchHistory" preferences, and the two oldest, k0
        // and k1, must be removed, not just left out of the list.
        assertFalse(context.getSharedPreferences("searchHistory", Context.MODE_PRIVATE).contains("k1"));
    }

    @Test
    public void clearingHistoryKeepsTheLayout() {
        // The layout is 0 until something sets it.
        assertEquals(0, SearchHistoryStore.getLayout(context));
        SearchHistoryStore.setLayout(context, 1);
        save("tea");
        SearchHistoryStore.clearSearchHistory(context);
        assertTrue(SearchHistoryStore.getSearchHistory(context).isEmpty());
        assertEquals(1, SearchHistoryStore.getLayout(context));
    }

    @Test
    public void categoryNamesInOrder() {
        Product.Category a = new Product.Category();
        a.setName("Fruit");
        Product.Category b = new Product.Category();
        b.setName("Tea");
        // Names keep list order, and null input gives null rather than an empty list.
        assertEquals(Arrays.asList("Fruit", "Tea"), ProductUtils.getCategoryNames(Arrays.asList(a, b)));
        assertNull(ProductUtils.getCategoryNames(null));
    }

    @Test
    public void panicProductNeedsSwitchPromotionZeroAndStatusOtherThanTwo() {
        Product product = new Product();
        product.setPanicSwitch(true);
        // The switch on, with status and promotion type left unset, counts as a panic product.
        assertTrue(ProductUtils.isPanicProduct(product));
        product.setPanicStatus(2);
        assertFalse(ProductUtils.isPanicProduct(product));
        product.setPanicStatus(1);
        product.setPromotionType(1);
        // Promotion type 1 rules it out even with status 1; after that, the switch alone is turned
        // off.
        assertFalse(ProductUtils.isPanicProduct(product));
        product.setPromotionType(0);
        product.setPanicSwitch(false);
        assertFalse(ProductUtils.isPanicProduct(product));
    }

    private static OrderSplit split(String code, String num) {
        OrderSplit split = new OrderSplit();
        split.setExpressCompanyCode(code);
        split.setExpressNum(num);
        return split;
    }

    @Test
    public void splitOrderTakesTheFirstCompleteSplitAndIgnoresItsOwnFields() {
        Order order = new Order();
        // Split type 1, so the order's own YTO and 999 must not appear.
        order.setOrderSplitType(1);
        order.setExpressCompanyCode("YTO");
        order.setExpressNum("999");
        // The first split has no number and is skipped, so SF 123 wins and XYZ 456 is never
        // reached; code SF is shown as "SF Express".
        order.setMemberOrderSplitLogisticsList(new ArrayList<>(Arrays.asList(split("ZTO", null), split("SF", "123"), split("XYZ", "456"))));
        assertTrue(OrderLogisticsUtils.hasLogistics(order));
        assertEquals("(SF Express 123)", OrderLogisticsUtils.getLogisticsText(order));

        // A single split with no company code gives no logistics, and the text is empty rather
        // than null.
        order.setMemberOrderSplitLogisticsList(new ArrayList<>(Arrays.asList(split(null, "123"))));
        assertFalse(OrderLogisticsUtils.hasLogistics(order));
        assertEquals("", OrderLogisticsUtils.getLogisticsText(order));
    }

    @Test
    public void otherOrdersUseTheirOwnFields() {
        // The split type is left unset, so the order's own fields are used and the SF split is
        // ignored.
        Order order = new Order();
        order.setExpressCompanyCode("XYZ");
        order.setExpressNum("42");
        order.setMemberOrderSplitLogisticsList(new ArrayList<>(Arrays.asList(split("SF", "123"))));
        assertTrue(OrderLogisticsUtils.hasLogistics(order));
        // An unknown code such as XYZ is printed as given.
        assertEquals("(XYZ 42)", OrderLogisticsUtils.getLogisticsText(order));

        // A missing number alone is enough to give no logistics.
        order.setExpressNum(null);
        assertFalse(OrderLogisticsUtils.hasLogistics(order));
        assertEquals("", OrderLogisticsUtils.getLogisticsText(order));
    }
}
