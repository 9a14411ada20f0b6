/*
 * Renders one product area into a reusable item view. bind stores the context, view and area in
 * fields, hides the view when there are no products, then fills the header and configures the
 * list. The header takes titles, more-button text or icon and images from the area's config when
 * there is one, and otherwise from area fields and resources. The list's layout manager depends on
 * show type, recommend area and product count. A spacing decoration repeats those same conditions,
 * and the list height can be fixed from a per-type estimate. Fields hold the state of the latest
 * bind.
 */
package com.ixdelin.mobile.module.product.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.util.DensityUtils;
import com.ixdelin.mobile.module.common.util.DeviceUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlBuilder;
import com.ixdelin.mobile.module.common.util.RecommendAreaTitles;
import com.ixdelin.mobile.module.common.util.RecyclerAdapterWrapper;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.activities.ProductListFromHomeActivity;
import com.ixdelin.mobile.module.product.home.ProductListAdapter;
import com.ixdelin.mobile.module.product.models.ProductArea;
import com.squareup.picasso.Picasso;

/**
 * 商品区域的展示
 */
public class ProductAreaRenderer {

    /**
     * Passed unchanged to the ProductListAdapter created in setupRecyclerView.
     */
    private boolean compactMode;
    /**
     * Set through setFixedHeight; it is read during bind, so it must be set before bind to have an
     * effect.
     */
    private boolean fixedHeight;//recyclerView的高度是否固定

    /**
     * Taken from the bound view in bind; used for resources, Picasso loads, layout managers and
     * starting the more activity.
     */
    private Context context;

    private View view;

    /**
     * Recreated on each bind with the product divider colour; onDraw reads this field when it
     * paints the one-pixel separators.
     */
    private Paint dividerPaint;
    /**
     * The area from the latest bind. The decoration and the more click listener read this field
     * when they run, not when they are created, so they act on the most recently bound area.
     */
    private ProductArea productArea;

    /**
     * Looked up from the bound view at the start of each setupRecyclerView call.
     */
    private RecyclerView recyclerView;

    /**
     * compactMode is fixed for the renderer's lifetime; fixedHeight stays false until
     * setFixedHeight is called.
     */
    public ProductAreaRenderer(boolean compactMode) {
        this.compactMode = compactMode;
    }

    /**
     * Builds the list decoration. On device type 2 outside bottom areas it gives card-like insets
     * based on 8dp. Every other case gets 1px gaps, or tight horizontal gaps for sideways rows.
     * Separator lines are painted only in onDraw.
     */
    private RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 8dp in pixels for this screen. Every offset below is a fraction of this value or
                // a fixed 1px.
                int itemSpace = DensityUtils.dpToPx(view.getContext(), 8);

                // Start from zero so that show types not matched below, such as 3 in the second
                // branch, end up with no spacing.
                outRect.left = 0;
                outRect.top = 0;
                outRect.right = 0;
                outRect.bottom = 0;
                // Card spacing applies only on device type 2 and outside bottom areas; all other
                // cases go to the hairline branch.
                if (DeviceUtils.getDeviceType() == 2 && !isBottomArea()) {
                    switch (productArea.getShowType()) {
                        case 1:
                        case 3:
                            outRect.left = itemSpace;
                            outRect.right = itemSpace;
                            break;
                        case 2:
                            // This is the two-column grid case: any area other than
                            // home_area_panic or home_area_group, or one of those two with at most
                            // two products. It is the same condition setupRecyclerView uses to
                            // pick GridLayoutManager, so the offsets follow the actual layout.
                            if ((!"home_area_panic".equals(productArea.getRecommendArea()) && !"home_area_group".equals(productArea.getRecommendArea())) || productArea.getProducts().size() <= 2) {
                                // Even adapter positions form the left column. With 8dp as 24px,
                                // position 0 gets left 24; position 1 gets left 8 and right 24;
                                // both get bottom 4 (24/5 in integer division).
                                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                                    outRect.left = itemSpace;
                                } else {
                                    outRect.left = itemSpace / 3;
                                    outRect.right = itemSpace;
                                }
                                outRect.bottom = itemSpace / 5;
                                break;
                            }
                            // 抢购、拼团区域商品超过两个时横向排列，同 case 4
                        case 4:
                            // Sideways rows only add a right gap of a third of itemSpace, for
                            // example 8px when itemSpace is 24px.
                            outRect.right = itemSpace / 3;
                            break;
                    }
                    // This runs after the switch, so the first item of a sideways row is inset
                    // from the edge by the full itemSpace, while later items keep a zero left
                    // offset.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = itemSpace;
                    }
                } else {
                    // Hairline spacing. For show type 1, the 1px bottom offset reserves the strip
                    // that onDraw paints under each child.
                    switch (productArea.getShowType()) {
                        case 1:
                            outRect.bottom = 1;
                            break;
                        case 2:
                            if ((!"home_area_panic".equals(productArea.getRecommendArea()) && !"home_area_group".equals(productArea.getRecommendArea())) || productArea.getProducts().size() <= 2) {
                                // Only the left column gets a 1px right gap, so the two columns
                                // are split by one pixel of background.
                                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                                    outRect.left = 0;
                                    outRect.right = 1;
                                } else {
                                    outRect.left = 0;
                                    outRect.right = 0;
                                }
                                outRect.bottom = 1;
                            } else {
                                // A panic or group row with more than two products gets half of
                                // itemSpace between items, for example 12px at 24px.
                                outRect.right = itemSpace / 2;
                            }
                            break;
                        case 4:
                            // Multiplying before dividing keeps precision: 24px gives 16.
                            outRect.right = itemSpace * 2 / 3;
                            break;
                    }
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Paints a 1px separator under each attached child, only for show type 1, and only
                // on device type 1 or in bottom areas. Because it loops over the currently
                // attached children, the separators move with scrolling.
                if (DeviceUtils.getDeviceType() == 1 || isBottomArea()) {
                    if (productArea.getShowType() == 1) {
                        final int childCount = parent.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = parent.getChildAt(i);
                            // The rect starts at the child's bottom edge, inside the 1px bottom
                            // offset that getItemOffsets reserves for show type 1.
                            Rect dividerRect = new Rect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1);
                            c.drawRect(dividerRect, dividerPaint);
                        }
                    }
                }
            }
        };
    }

    /**
     * Configures the list for the current area. It replaces any earlier decoration, chooses the
     * layout manager with the same conditions the decoration uses, optionally fixes the height,
     * and attaches a fresh adapter.
     */
    private void setupRecyclerView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setBackgroundColor(DeviceUtils.getBackgroundColor());
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Removes the decoration added by an earlier bind before adding a new one, so a rebound
        // view does not apply the spacing twice.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(createItemDecoration());

        switch (productArea.getShowType()) {
            case 2:
                // Panic and group areas with more than two products become one sideways row;
                // everything else is a two-column grid. For example, home_area_panic with 3
                // products scrolls sideways, while with 2 it is a single grid row.
                if ((!"home_area_panic".equals(productArea.getRecommendArea()) && !"home_area_group".equals(productArea.getRecommendArea())) || productArea.getProducts().size() <= 2) {
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
                } else {
                    // On device type 1, sideways rows replace the background colour set above with
                    // white.
                    if (DeviceUtils.getDeviceType() == 1) {
                        recyclerView.setBackgroundResource(R.color.white);
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                }
                break;
            // Show types 1 and 3 are both plain vertical lists; they differ only in offsets,
            // dividers and height estimate.
            case 1:
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                break;
            case 3:
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                break;
            case 4:
                if (DeviceUtils.getDeviceType() == 1) {
                    recyclerView.setBackgroundResource(R.color.white);
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                break;
        }

        // Replaces the layout height with the estimate from computeRecyclerHeight; when
        // fixedHeight is false the existing height is left untouched.
        if (fixedHeight) {
            recyclerView.getLayoutParams().height = computeRecyclerHeight();
        }
        ProductListAdapter productListAdapter = new ProductListAdapter(productArea, compactMode);
        productListAdapter.setBottomArea(isBottomArea());
        // Bottom areas get the adapter wrapped by RecyclerAdapterWrapper.wrap; all other areas
        // attach the adapter directly.
        if (isBottomArea()) {
            recyclerView.setAdapter(RecyclerAdapterWrapper.wrap(context, productListAdapter));
            if (fixedHeight) {
                recyclerView.getLayoutParams().height = computeRecyclerHeight();
            }
        } else {
            recyclerView.setAdapter(productListAdapter);
        }

    }

    /**
     * A bottom area is any of the six recommend-area keys listed here. Bottom areas skip the card
     * spacing, always use the text header without a more control, and get the wrapped adapter.
     */
    private boolean isBottomArea() {
        return "home_bottom".equals(productArea.getRecommendArea()) || "order_over".equals(productArea.getRecommendArea())
                || "order_submit".equals(productArea.getRecommendArea()) || "group_detail".equals(productArea.getRecommendArea())
                || "search_result".equals(productArea.getRecommendArea()) || "shop_cart".equals(productArea.getRecommendArea());
    }

    /**
     * Fills the area header. Each setting comes from productArea.getConfig() when it is present,
     * and otherwise from area fields or resources. Header type 1 outside bottom areas shows the
     * picture header; any other case shows the text header, whose layout depends on the recommend
     * area.
     */
    private void bindHeader() {
        // find views
        View headLayout = view.findViewById(R.id.head_layout);
        View headLayoutForPic = view.findViewById(R.id.head_layout_for_pic);
        TextView left = (TextView) view.findViewById(R.id.left);
        View middleLayout = view.findViewById(R.id.middle_layout);
        TextView middle = (TextView) view.findViewById(R.id.middle);
        TextView right = (TextView) view.findViewById(R.id.right);
        ImageView headMoreInText = (ImageView) view.findViewById(R.id.head_more_in_text);
        ImageView headImage = (ImageView) view.findViewById(R.id.head_image);
        ImageView headMore = (ImageView) view.findViewById(R.id.head_more);
        TextView rightInPic = (TextView) view.findViewById(R.id.right_in_pic);
        ImageView bgImage = (ImageView) view.findViewById(R.id.bg_image);
        View bgImageCard = view.findViewById(R.id.bg_image_card);

        DeviceUtils.applyCardStyle(bgImageCard);

        final String areaName;
        final String areaImg;
        //区域样式
        int headerType;
        // Without a config, the header type comes from the product_home_head_type integer
        // resource, and the more-button type below copies it.
        if (productArea.getConfig() == null) {
            headerType = context.getResources().getInteger(R.integer.product_home_head_type);
        } else {
            headerType = productArea.getConfig().getHeadType();
        }
        //更多按钮显示文案或图标
        int moreBtnType;
        if (productArea.getConfig() == null) {
            moreBtnType = headerType;
        } else {
            moreBtnType = productArea.getConfig().getMoreBtnType();
        }
        //区域名称
        String header = RecommendAreaTitles.getTitle(context, productArea.getRecommendArea());
        // Title precedence, from lowest to highest: the RecommendAreaTitles title, a non-empty
        // alias, then the config title name whenever a config exists.
        if (!TextUtils.isEmpty(productArea.getAlias())) {
            header = productArea.getAlias();
        }
        if (productArea.getConfig() != null) {
            header = productArea.getConfig().getTitleName();
        }
        //更多按钮文字
        String moreMsg;
        if (productArea.getConfig() == null) {
            moreMsg = context.getString(R.string.product_home_head_more);
        } else {
            moreMsg = productArea.getConfig().getMoreBtnText();
        }
        //区域图标
        String areaImgUrl;
        if (productArea.getConfig() == null) {
            areaImgUrl = productArea.getAliasUrl();
        } else {
            areaImgUrl = productArea.getConfig().getHeadImg();
        }
        //更多图标
        String moreImgUrl;
        if (productArea.getConfig() == null) {
            // Without a config there is no more-icon URL, so no Picasso load is made and the icon
            // keeps whatever image it already has.
            moreImgUrl = "";
        } else {
            moreImgUrl = productArea.getConfig().getMoreBtnImg();
        }
        //二类样式区域背景或品牌文化背景
        String bgImgUrl;
        if (productArea.getConfig() == null) {
            bgImgUrl = productArea.getBackground();
        } else {
            bgImgUrl = productArea.getConfig().getBrandImg();
        }

        // These final copies let the listener capture them. areaImg is the background or brand
        // image URL, not the head image URL, and it is sent as bg_url.
        areaName = header;
        areaImg = bgImgUrl;
        // Opens ProductListFromHomeActivity with the title, the background URL and the area key.
        // The key is read from the productArea field at click time.
        View.OnClickListener clickToMore = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductListFromHomeActivity.class);
                intent.putExtra("title", areaName);
                intent.putExtra("bg_url", areaImg);
                intent.putExtra("area_key", productArea.getRecommendArea());
                context.startActivity(intent);
            }
        };
        bgImage.setOnClickListener(clickToMore);
        // Picture header only when the header type is 1 and the area is not a bottom area.
        if (headerType == 1 && !isBottomArea()) {
            headLayout.setVisibility(View.GONE);
            headLayoutForPic.setVisibility(View.VISIBLE);
            DeviceUtils.applyCardStyle(view.findViewById(R.id.card_view));
            Picasso.with(context).load(ImageUrlBuilder.getImageUrl(context, areaImgUrl, -1, 50))
                    .placeholder(R.drawable.bg_home_module).into(headImage);
            // More-button type 1 shows an icon instead of text; the icon image is loaded only when
            // a more-image URL exists.
            if (moreBtnType == 1) {
                rightInPic.setVisibility(View.GONE);
                headMore.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(moreImgUrl)) {
                    Picasso.with(context).load(ImageUrlBuilder.getImageUrl(context, moreImgUrl, 44, 26)).into(headMore);
                }
                headMore.setOnClickListener(clickToMore);
            } else {
                rightInPic.setVisibility(View.VISIBLE);
                headMore.setVisibility(View.GONE);
                rightInPic.setText(moreMsg);
                rightInPic.setOnClickListener(clickToMore);
            }
            // Only home_area_01 to home_area_04 can show the background card, and only with a
            // non-empty image URL; other areas always hide it.
            switch (productArea.getRecommendArea()) {
                case "home_area_01":
                case "home_area_02":
                case "home_area_03":
                case "home_area_04":
                    if (TextUtils.isEmpty(bgImgUrl)) {
                        bgImageCard.setVisibility(View.GONE);
                    } else {
                        bgImageCard.setVisibility(View.VISIBLE);
                        bgImage.setVisibility(View.VISIBLE);
                        Picasso.with(context).load(ImageUrlBuilder.getScaledImageUrl(context, bgImgUrl, -1, 120))
                                .placeholder(R.drawable.def_item_details).into(bgImage);
                    }
                    break;
                default:
                    bgImageCard.setVisibility(View.GONE);
                    break;
            }
        } else {
            headLayout.setVisibility(View.VISIBLE);
            // On device type 2 the text header is set to 34dp tall with a 4dp top margin, but only
            // when its layout params support margins.
            if (DeviceUtils.getDeviceType() == 2) {
                if (headLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) headLayout.getLayoutParams();
                    layoutParams.height = DensityUtils.dpToPx(context, 34);
                    layoutParams.topMargin = DensityUtils.dpToPx(context, 4);
                    headLayout.setLayoutParams(layoutParams);
                }
            }
            headLayoutForPic.setVisibility(View.GONE);
            headLayout.setBackgroundColor(DeviceUtils.getBackgroundColor());
            // Bottom areas show neither the more text nor the more icon, whatever moreBtnType
            // says.
            if (isBottomArea()) {
                right.setVisibility(View.GONE);
                headMoreInText.setVisibility(View.GONE);
            } else {
                if (moreBtnType == 1) {
                    right.setVisibility(View.GONE);
                    headMoreInText.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(moreImgUrl)) {
                        Picasso.with(context).load(ImageUrlBuilder.getImageUrl(context, moreImgUrl, 44, 26)).into(headMoreInText);
                    }
                    headMoreInText.setOnClickListener(clickToMore);
                } else {
                    right.setVisibility(View.VISIBLE);
                    headMoreInText.setVisibility(View.GONE);
                    right.setText(moreMsg);
                    right.setOnClickListener(clickToMore);
                }
            }

            // home_area_01 to home_area_04 run identical steps: a middle title, the more arrow
            // icon on the right text, and the background card only when an image URL exists. The
            // image is loaded with getImageUrl here, rather than the getScaledImageUrl used by the
            // picture header.
            switch (productArea.getRecommendArea()) {
                case "home_area_01":
                    left.setVisibility(View.GONE);
                    middleLayout.setVisibility(View.VISIBLE);
                    middle.setText(header);
                    right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_home_more, 0);
                    if (TextUtils.isEmpty(bgImgUrl)) {
                        bgImageCard.setVisibility(View.GONE);
                    } else {
                        bgImageCard.setVisibility(View.VISIBLE);
                        bgImage.setVisibility(View.VISIBLE);
                        Picasso.with(context).load(ImageUrlBuilder.getImageUrl(context, bgImgUrl, -1, 0))
                                .placeholder(R.drawable.def_item_details).into(bgImage);
                    }
                    break;
                case "home_area_02":
                    left.setVisibility(View.GONE);
                    middleLayout.setVisibility(View.VISIBLE);
                    middle.setText(header);
                    right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_home_more, 0);
                    if (TextUtils.isEmpty(bgImgUrl)) {
                        bgImageCard.setVisibility(View.GONE);
                    } else {
                        bgImageCard.setVisibility(View.VISIBLE);
                        bgImage.setVisibility(View.VISIBLE);
                        Picasso.with(context).load(ImageUrlBuilder.getImageUrl(context, bgImgUrl, -1, 0))
                                .placeholder(R.drawable.def_item_details).into(bgImage);
                    }
                    break;
                case "home_area_03":
                    left.setVisibility(View.GONE);
                    middleLayout.setVisibility(View.VISIBLE);
                    middle.setText(header);
                    right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_home_more, 0);
                    if (TextUtils.isEmpty(bgImgUrl)) {
                        bgImageCard.setVisibility(View.GONE);
                    } else {
                        bgImageCard.setVisibility(View.VISIBLE);
                        bgImage.setVisibility(View.VISIBLE);
                        Picasso.with(context).load(ImageUrlBuilder.getImageUrl(context, bgImgUrl, -1, 0))
                                .placeholder(R.drawable.def_item_details).into(bgImage);
                    }
                    break;
                case "home_area_04":
                    left.setVisibility(View.GONE);
                    middleLayout.setVisibility(View.VISIBLE);
                    middle.setText(header);
                    right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_home_more, 0);
                    if (TextUtils.isEmpty(bgImgUrl)) {
                        bgImageCard.setVisibility(View.GONE);
                    } else {
                        bgImageCard.setVisibility(View.VISIBLE);
                        bgImage.setVisibility(View.VISIBLE);
                        Picasso.with(context).load(ImageUrlBuilder.getImageUrl(context, bgImgUrl, -1, 0))
                                .placeholder(R.drawable.def_item_details).into(bgImage);
                    }
                    break;
                // Panic and group areas use the left label with their own colour and leading icon,
                // a white header on device type 1, and an arrow on the right text. On device type
                // 2 the label is centred, and the cast requires its parent to be a RelativeLayout.
                case "home_area_panic":
                    if (DeviceUtils.getDeviceType() == 1) {
                        headLayout.setBackgroundResource(R.color.white);
                    }
                    left.setVisibility(View.VISIBLE);
                    if (DeviceUtils.getDeviceType() == 2) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) left.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        left.setLayoutParams(layoutParams);
                    }
                    middleLayout.setVisibility(View.GONE);
                    bgImageCard.setVisibility(View.GONE);
                    left.setText(header);
                    left.setTextColor(context.getResources().getColor(R.color.color_product_area_panic));
                    left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_snap, 0, 0, 0);
                    right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow, 0);
                    break;
                // Same steps as home_area_panic, differing only in text colour and leading icon.
                case "home_area_group":
                    if (DeviceUtils.getDeviceType() == 1) {
                        headLayout.setBackgroundResource(R.color.white);
                    }
                    left.setVisibility(View.VISIBLE);
                    if (DeviceUtils.getDeviceType() == 2) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) left.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        left.setLayoutParams(layoutParams);
                    }
                    middleLayout.setVisibility(View.GONE);
                    bgImageCard.setVisibility(View.GONE);
                    left.setText(header);
                    left.setTextColor(context.getResources().getColor(R.color.color_product_area_group));
                    left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_spell, 0, 0, 0);
                    right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow, 0);
                    break;
                // Any other area shows a plain middle title with no left label and no background
                // card; the right text's drawables are not set in this case.
                default:
                    left.setVisibility(View.GONE);
                    bgImageCard.setVisibility(View.GONE);
                    middleLayout.setVisibility(View.VISIBLE);
                    middle.setText(header);
                    break;
            }
        }
    }

    /**
     * 设置recyclerView的高度是否固定
     *
     * @param fixedHeight fixedHeight
     * @return ProductAreaRenderer
     */
    public ProductAreaRenderer setFixedHeight(boolean fixedHeight) {
        // Returns this so the call can be chained onto the constructor before bind.
        this.fixedHeight = fixedHeight;
        return this;
    }

    /**
     * 计算商品列表的真正高度
     *
     * @return int
     */
    private int computeRecyclerHeight() {
        // Per-item heights in dp: 221 for show type 3, 149 for show type 1, 348 per two-product
        // row for show type 2, and a flat 250 for the horizontal row of a panic/group area with
        // more than two products; 40dp is added for the header.
        // For example, 5 grid products make 3 rows, so 3*348+40 = 1084dp. Any other show type gets
        // only the 40dp.
        int h = 0;
        switch (productArea.getShowType()) {
            case 3:
                h = productArea.getProducts().size() * 221;
                break;
            case 2:
                if (("home_area_panic".equals(productArea.getRecommendArea()) || "home_area_group".equals(productArea.getRecommendArea())) && productArea.getProducts().size() > 2) {
                    h = 250;
                } else {
                    int rowCount;
                    // Rounds up, so an odd product count adds a final half-filled row.
                    rowCount = productArea.getProducts().size() % 2 == 0 ? productArea.getProducts().size() / 2 : productArea.getProducts().size() / 2 + 1;
                    h = rowCount * 348;
                }
                break;
            case 1:
                h = productArea.getProducts().size() * 149;
                break;
        }
        h += 40;
        // Heights are summed in dp and converted to pixels once, at the end.
        return DensityUtils.dpToPx(context, h);
    }

    /**
     * Entry point that sets the state every other method reads: context, paint, view and area. A
     * null or empty product list hides the view and skips header and list setup.
     */
    public void bind(View view, ProductArea productArea) {
        context = view.getContext();
        // A new Paint on each bind; the decoration reads this field when it draws.
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.r_color_divider_product));
        this.view = view;
        this.productArea = productArea;
        if (this.productArea.getProducts() == null || this.productArea.getProducts().isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        // A recycled view may have been hidden by an earlier area without products.
        view.setVisibility(View.VISIBLE);

        bindHeader();

        setupRecyclerView();
    }
}
