/*
 * Robolectric tests for ProductAreaRenderer, which fills the product area layout from a
 * ProductArea. Some tests go through HomeAreaAdapterHost.show to see the area as the home list
 * draws it. Others inflate the layout themselves and bind it, which lets them set the fixed height
 * and reuse a view. The area key and showType together decide the header text, the list layout,
 * the height and the footer.
 */
package com.ixdelin.mobile.module.product.util;

import static com.ixdelin.mobile.module.product.home.HomeAreaAdapterHost.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.models.AreaConfig;
import com.ixdelin.mobile.module.common.models.Product;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.activities.ProductListFromHomeActivity;
import com.ixdelin.mobile.module.product.models.ProductArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductAreaRendererTest {

    /**
     * Each test instance gets one activity, which serves as the inflation context and as the
     * source of started intents.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Product i is named "p" plus i and priced i plus 1.
     */
    private static ProductArea area(String key, int showType, int count) {
        List<Product> products = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Product product = new Product();
            product.setName("p" + i);
            product.setPrice(i + 1);
            products.add(product);
        }
        ProductArea area = new ProductArea();
        area.setRecommendArea(key);
        area.setShowType(showType);
        area.setProducts(products);
        return area;
    }

    private View bind(ProductArea area, boolean fixedHeight) {
        View view = LayoutInflater.from(activity).inflate(R.layout.mproduct_item_product_area, null);
        // setFixedHeight returns the renderer, so configuring and binding chain in one expression.
        new ProductAreaRenderer(true).setFixedHeight(fixedHeight).bind(view, area);
        return view;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(View view) {
        return view.findViewById(R.id.recycler_view);
    }

    @Test
    public void homeProductAreaShowsItsTitleAndProducts() {
        View view = show(area("home_area_01", 2, 3));
        assertEquals("New arrivals", text(view, R.id.middle));
        assertEquals("More", text(view, R.id.right));
        RecyclerView list = list(view);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("p0", text(first, R.id.product_name));
        // A price of 1 is shown with the ¥ sign and two decimals.
        assertEquals("¥1.00", text(first, R.id.product_price));
    }

    @Test
    public void headerComesFromTheConfigElseFromTheAliasAndResources() {
        // With no config, the panic key shows the alias on the left in the panic colour from
        // resources.
        ProductArea area = area("home_area_panic", 3, 1);
        area.setAlias("Alias");
        View view = bind(area, false);
        assertEquals(View.VISIBLE, view.findViewById(R.id.left).getVisibility());
        assertEquals("Alias", text(view, R.id.left));
        assertEquals(activity.getColor(R.color.color_product_area_panic), ((TextView) view.findViewById(R.id.left)).getCurrentTextColor());

        AreaConfig config = new AreaConfig();
        config.setTitleName("Config");
        config.setMoreBtnText("All");
        area.setConfig(config);
        // A config's title and more-button text replace the defaults; the same area is rebound
        // into a fresh view under the key home_area_02.
        area.setRecommendArea("home_area_02");
        view = bind(area, false);
        assertEquals("Config", text(view, R.id.middle));
        assertEquals("All", text(view, R.id.right));

        // Head type 1 uses the picture header, which has its own text view for the more button.
        config.setHeadType(1);
        view = bind(area, false);
        assertEquals(View.VISIBLE, view.findViewById(R.id.head_layout_for_pic).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.head_layout).getVisibility());
        assertEquals("All", text(view, R.id.right_in_pic));
    }

    @Test
    public void showTypeChoosesTheLayout() {
        // Show type 1 gives a vertical list.
        LinearLayoutManager vertical = (LinearLayoutManager) list(bind(area("home_area_01", 1, 2), false)).getLayoutManager();
        assertEquals(LinearLayoutManager.VERTICAL, vertical.getOrientation());
        // Show type 2 gives a grid, and so does a group area with two products.
        assertTrue(list(bind(area("home_area_01", 2, 3), false)).getLayoutManager() instanceof GridLayoutManager);
        assertTrue(list(bind(area("home_area_group", 2, 2), false)).getLayoutManager() instanceof GridLayoutManager);
        // A group area with three products becomes a single horizontal row instead of a grid.
        RecyclerView.LayoutManager row = list(bind(area("home_area_group", 2, 3), false)).getLayoutManager();
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) row).getOrientation());
        assertTrue(row.canScrollHorizontally() && !(row instanceof GridLayoutManager));
        // Show type 4 gives a horizontal list with one item decoration, counted on a freshly
        // inflated view.
        RecyclerView list = list(bind(area("home_area_03", 4, 3), false));
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        assertEquals(1, list.getItemDecorationCount());
    }

    @Test
    public void fixedHeightFollowsShowTypeAndProductCount() {
        // Expected height is a per-row height times the row count, plus 40; two products in a
        // vertical list make two rows of 149.
        assertEquals(2 * 149 + 40, list(bind(area("home_area_01", 1, 2), true)).getLayoutParams().height);
        // Three products in a two-column grid take two rows of 348.
        assertEquals(2 * 348 + 40, list(bind(area("home_area_01", 2, 3), true)).getLayoutParams().height);
        // The panic key with three products expects a single row of 250.
        assertEquals(250 + 40, list(bind(area("home_area_panic", 2, 3), true)).getLayoutParams().height);
        assertEquals(348 + 40, list(bind(area("home_area_group", 2, 2), true)).getLayoutParams().height);
        // order_over with show type 3 expects one row of 221.
        assertEquals(221 + 40, list(bind(area("order_over", 3, 1), true)).getLayoutParams().height);
    }

    @Test
    public void bottomAreaListsWithAFooterAndHasNoMore() {
        // shop_cart is a bottom area, with a fixed title and no more button in either header form.
        View view = show(area("shop_cart", 2, 3));
        assertEquals("You may also like", text(view, R.id.middle));
        assertEquals(View.GONE, view.findViewById(R.id.right).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.head_more_in_text).getVisibility());
        RecyclerView list = list(view);
        // Three products plus one footer row.
        assertEquals(4, list.getAdapter().getItemCount());
        // The footer at position 3 spans 2, the full width of the grid.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(3));
        assertEquals("No more products", ((TextView) list.findViewHolderForAdapterPosition(3).itemView).getText().toString());
    }

    @Test
    public void moreOpensTheProductListWithTitleAndPicture() {
        // With no alias or config, the title comes from resources, and the background link is
        // passed along as given.
        ProductArea area = area("home_area_04", 3, 1);
        area.setBackground("file:///brand.png");
        View view = bind(area, false);
        view.findViewById(R.id.right).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListFromHomeActivity.class.getName(), intent.getComponent().getClassName());
        // Title, background and key travel as extras, and the opened activity shows the title as
        // its own.
        assertEquals("Selected", intent.getStringExtra("title"));
        assertEquals("file:///brand.png", intent.getStringExtra("bg_url"));
        assertEquals("home_area_04", intent.getStringExtra("area_key"));
        assertEquals("Selected", Robolectric.buildActivity(ProductListFromHomeActivity.class, intent).setup().get().getTitle());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void padShowsTheAreaAsACardWithALowerHeader() {
        // The sw600dp qualifier selects tablet resources: the area is inset by 8 on the left, and
        // its header is 34 high.
        View view = show(area("home_area_03", 3, 1));
        assertEquals(8, ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin);
        assertEquals(34, view.findViewById(R.id.head_layout).getLayoutParams().height);
    }

    @Test
    public void areaWithoutProductsIsHiddenAndTheRecycledViewShowsAgain() {
        // An area with no products hides the whole view.
        View view = bind(area("home_area_01", 1, 0), false);
        assertEquals(View.GONE, view.getVisibility());
        // Rebinding the same view with one product must make it visible again, because a reused
        // view can arrive hidden.
        new ProductAreaRenderer(true).bind(view, area("home_area_01", 1, 1));
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
