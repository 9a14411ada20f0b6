/*
 * Binds the home screen's list of areas into a RecyclerView, with one view type for each kind of
 * area: top banner carousel, quick-menu pager, three-picture ad, rolling ad pager, rolling article
 * ticker, article list and product area. getItemViewType maps each area's recommendArea string to
 * a type number. createHolder inflates and styles the matching layout, and bindArea sends each
 * bind to the method for that type, which casts the area to its model class. Two java.util.Timer
 * instances drive the auto-advancing top banner and the article ticker, and their tasks post to a
 * Handler so the view work runs on the thread that built the adapter. The context, the screen
 * half-width and the ticker's resting translations are fields set while holders are created and
 * read while binding, so a holder must be created before any bind uses them.
 */
package com.ixdelin.mobile.module.product.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.cms.activities.CmsAreaContentActivity;
import com.ixdelin.mobile.module.cms.adapters.CmsArticleAdapter;
import com.ixdelin.mobile.module.cms.models.Cms;
import com.ixdelin.mobile.module.common.util.BannerPageTransformer;
import com.ixdelin.mobile.module.common.util.DensityUtils;
import com.ixdelin.mobile.module.common.util.DeviceUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlBuilder;
import com.ixdelin.mobile.module.common.util.JumpHelper;
import com.ixdelin.mobile.module.common.models.NewBanner;
import com.ixdelin.mobile.module.common.widget.Indicator;
import com.ixdelin.mobile.module.common.widget.LineDividerDecoration;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.Area;
import com.ixdelin.mobile.module.product.models.ArticleArea;
import com.ixdelin.mobile.module.product.models.BannerArea;
import com.ixdelin.mobile.module.product.models.ProductArea;
import com.ixdelin.mobile.module.product.models.Quick;
import com.ixdelin.mobile.module.product.models.QuickArea;
import com.ixdelin.mobile.module.product.util.ProductAreaRenderer;
import com.ixdelin.mobile.module.product.util.ProductAreaUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Adapter for home areas.
 * Used in recyclerView that supports multiple type of views.
 */
public class HomeAreaAdapter extends RecyclerView.Adapter<HomeAreaAdapter.AreaViewHolder> {

    /**
     * Holds the caller's list by reference. Adapter positions index into it directly, and binding
     * a top banner sorts and trims that area's own banner list in place.
     */
    private List<Area> areas;

    /**
     * The Handler is created here, so its posts run on the Looper of the constructing thread; the
     * adapter must be built on the main thread for the timer tasks to touch views. The renderer
     * list starts empty and grows inside bindArea.
     */
    public HomeAreaAdapter(List<Area> list) {
        areas = list;
        handler = new Handler();
        if (productAreaRenderers == null) {
            productAreaRenderers = new ArrayList<>();
        }
    }

    /**
     * One holder class serves every view type. Each bind looks up its child views by id from
     * rootView instead of caching them.
     */
    public static class AreaViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        public AreaViewHolder(View v) {
            super(v);
            rootView = v;
        }
    }

    private Context context;
    /**
     * Indexed by adapter position, so entry i serves the area at position i. When a later product
     * area fills the gap, entries are also created for positions that hold other area types.
     */
    private ArrayList<ProductAreaRenderer> productAreaRenderers;
    /**
     * Each top-banner bind cancels this timer before any replacement is created, so at most one
     * banner auto-scroll runs at a time per adapter.
     */
    private Timer bannerTimer;
    /**
     * Follows the same cancel-then-replace rule as bannerTimer, for the article ticker.
     */
    private Timer articleTimer;
    /**
     * Current top-banner page kept as a running count, not wrapped. The timer increments it, page
     * selection overwrites it, and readers take it modulo the banner count.
     */
    private int bannerPosition;
    /**
     * Running count of ticker steps, never reset between binds; the article shown is articleIndex
     * modulo the article count.
     */
    private int articleIndex;
    private Handler handler;
    /**
     * Resting translationY of the ticker's two rows, captured from a freshly inflated ticker
     * layout; both slide animations move the rows relative to these values.
     */
    private float layout1TranslationY;
    private float layout2TranslationY;

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @Override
    public int getItemViewType(int position) {
        Area area = areas.get(position);
        String recommendArea = area.getRecommendArea();
        // These type numbers are shared with createHolder and bindArea, which switch on the same
        // values. A null recommendArea makes this String switch throw NullPointerException. Any
        // unknown string falls through to type 2, so that area must be a ProductArea for
        // bindArea's cast to succeed.
        switch (recommendArea) {
            case "topBanner":
                return 4;

            case "quickMenu":
                return 5;

            case "advertising":
                return 6;

            case "rollAdvertising":
                return 7;

            case "home_area_article":
                return 3;

            case "home_area_article_item":
                return 8;

            // All named product areas and every unknown value share type 2, the product-area
            // layout and its renderer path.
            case "home_area_01":
            case "home_area_02":
            case "home_area_03":
            case "home_area_04":
            case "home_area_group":
            case "home_area_panic":
            case "home_bottom":
                return 2;

            default:
                return 2;
        }
    }

    // The timers stop when the list leaves its window, as a closed screen takes it off, and when
    // this adapter is taken off the list; a list shown again rebinds its areas, which starts them.
    private final View.OnAttachStateChangeListener timerStopper = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            notifyDataSetChanged();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            stopTimers();
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnAttachStateChangeListener(timerStopper);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnAttachStateChangeListener(timerStopper);
        // The window listener is removed first, so a list attached again later no longer triggers
        // rebinds through this adapter.
        stopTimers();
    }

    /**
     * Cancels without clearing the fields. A cancelled Timer rejects new tasks with
     * IllegalStateException, so each bind that restarts rolling creates a new Timer instead of
     * reusing these.
     */
    private void stopTimers() {
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        if (articleTimer != null) {
            articleTimer.cancel();
        }
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AreaViewHolder createHolder(ViewGroup parent, int viewType) {
        // The context and screenHalfWidth are refreshed on every holder creation, and the bind
        // methods read them, relying on RecyclerView to create a holder before binding it. On a
        // screen 1080 px wide, screenHalfWidth becomes 540.
        context = parent.getContext();
        screenHalfWidth = DensityUtils.getScreenWidth(context) / 2;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        // Every value that getItemViewType can return (2 through 8) has its own case here.
        switch (viewType) {
            case 4:
                view = inflater.inflate(R.layout.mproduct_item_home_banner,
                        parent, false);
                break;

            case 5:
                view = inflater.inflate(R.layout.mproduct_item_home_quick,
                        parent, false);
                // Card styling happens once, at inflate time. The top banner is the exception:
                // bindTopBanner styles its card on each bind, because that choice depends on the
                // area and its position.
                DeviceUtils.applyCardStyle(view.findViewById(R.id.card_view));
                break;

            case 2:
                view = inflater.inflate(R.layout.mproduct_item_product_area,
                parent, false);
                DeviceUtils.applyCardStyle(view.findViewById(R.id.card_view));
                DeviceUtils.applyCardStyle(view.findViewById(R.id.bg_image_card));
                break;

            case 6:
                view = inflater.inflate(R.layout.mproduct_item_home_ad,
                        parent, false);
                // The ad layout has one outer card and four inner cards, all styled here, while
                // bindAdArea fills three pictures.
                DeviceUtils.applyCardStyle(view.findViewById(R.id.card_view_0));
                DeviceUtils.applyInnerCardStyle(view.findViewById(R.id.card_view_1));
                DeviceUtils.applyInnerCardStyle(view.findViewById(R.id.card_view_2));
                DeviceUtils.applyInnerCardStyle(view.findViewById(R.id.card_view_3));
                DeviceUtils.applyInnerCardStyle(view.findViewById(R.id.card_view_4));
                break;

            case 7:
                view = inflater.inflate(R.layout.mproduct_item_home_roll_advert,
                        parent, false);
                break;

            case 3:
                view = inflater.inflate(R.layout.mproduct_item_home_articles,
                        parent, false);
                DeviceUtils.applyCardStyle(view.findViewById(R.id.card_view));

                // These baselines are read straight after inflating, before any ticker animation
                // has moved the rows.
                View layout1 = view.findViewById(R.id.layout1);
                layout1TranslationY = layout1.getTranslationY();

                View layout2 = view.findViewById(R.id.layout2);
                layout2TranslationY = layout2.getTranslationY();

                break;

            // Article-list areas reuse the product-area layout; bindArticleList hides the
            // background image card and fills the header and the inner recycler view.
            case 8:
                view = inflater.inflate(R.layout.mproduct_item_product_area,
                        parent, false);
                DeviceUtils.applyCardStyle(view.findViewById(R.id.card_view));
                DeviceUtils.applyCardStyle(view.findViewById(R.id.bg_image_card));
                break;

            default:
                break;
        }
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        bindArea(holder, position);
    }

    public void bindArea(AreaViewHolder holder, int position) {
        // Dispatches on the same type number that chose the layout in createHolder, so each bind
        // method can rely on its layout's ids existing.
        int areaType = getItemViewType(position);
        switch (areaType) {
            case 4:
                bindTopBanner(holder, position);
                break;
            case 5:
                bindQuickMenu(holder, position);
                break;
            case 2:
                // Grows the renderer list up to this position. With 2 renderers and position 4,
                // the loop adds 3 (4 + 1 - 2), which makes get(4) valid. After that, each later
                // bind at the same position reuses that renderer.
                int size = productAreaRenderers.size();
                if (position >= size) {
                    for (int i = 0; i < position + 1 - size; i++) {
                        productAreaRenderers.add(new ProductAreaRenderer(ProductAreaUtils.createStyle(context, 1)));
                    }
                }
                // Every area typed 2, including those with an unknown recommendArea, is cast to
                // ProductArea here.
                ProductArea productArea = (ProductArea) areas.get(position);
                productAreaRenderers.get(position).bind(holder.rootView, productArea);
                break;

            case 6:
                bindAdArea(holder, position);
                break;

            case 7:
                bindRollBanner(holder, position);
                break;

            case 3:
                bindArticleRoll(holder, position);
                break;

            case 8:
                bindArticleList(holder, position);
                break;
        }
    }

    private void bindRollBanner(AreaViewHolder holder, int position) {
        View view = holder.rootView;
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);

        // The pager's height is one third of the screen width, so 1080 px gives 360 px. A new
        // AdBannerAdapter is set on every bind, so a recycled pager shows only this area's
        // banners.
        int screenWidth = DensityUtils.getScreenWidth(context);
        viewPager.getLayoutParams().height = screenWidth / 3;

        final List<NewBanner> banners = ((BannerArea) areas.get(position)).getBanners();
        final AdBannerAdapter adapter = new AdBannerAdapter(context, banners);

        viewPager.setPageTransformer(false, new BannerPageTransformer());
        viewPager.setAdapter(adapter);
    }

    private void bindAdArea(AreaViewHolder holder, int position) {

        View view = holder.rootView;
        // The height is 1.1 times the half-width, truncated: with a half-width of 540, (int) (1.1
        // * 540) gives 594.
        int itemHeight = (int) (1.1 * screenHalfWidth);
        view.getLayoutParams().height = itemHeight;
        ImageView pic1 = (ImageView) view.findViewById(R.id.pic1);
        ImageView pic2 = (ImageView) view.findViewById(R.id.pic2);
        ImageView pic3 = (ImageView) view.findViewById(R.id.pic3);
        // The area needs at least three banners, because indexes 0, 1 and 2 are read for the
        // images and the tap targets; with fewer, get throws IndexOutOfBoundsException.
        List<NewBanner> adBanners = ((BannerArea) areas.get(position)).getBanners();
        Picasso.with(context)
                .load(ImageUrlBuilder.getImageUrl(context, adBanners.get(0).getBannerImageUrl(), 180, 0))
                .placeholder(R.mipmap.def_item)
                .into(pic1);

        Picasso.with(context)
                .load(ImageUrlBuilder.getImageUrl(context, adBanners.get(1).getBannerImageUrl(), 180, 0))
                .placeholder(R.mipmap.def_item)
                .into(pic2);

        Picasso.with(context)
                .load(ImageUrlBuilder.getImageUrl(context, adBanners.get(2).getBannerImageUrl(), 180, 0))
                .placeholder(R.mipmap.def_item)
                .into(pic3);

        // Each listener reads its banner from the list when tapped, so a picture jumps to the URL
        // and name held at its index at that moment.
        pic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpHelper.jump(context, adBanners.get(0).getJumpUrl(), adBanners.get(0).getBannerName());
            }
        });

        pic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpHelper.jump(context, adBanners.get(1).getJumpUrl(), adBanners.get(1).getBannerName());
            }
        });

        pic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpHelper.jump(context, adBanners.get(2).getJumpUrl(), adBanners.get(2).getBannerName());
            }
        });
    }

    /**
     * Set in createHolder to half of DensityUtils.getScreenWidth, rounded down by integer
     * division; bindAdArea uses it for the ad block's height.
     */
    private int screenHalfWidth;

    private void bindArticleList(final AreaViewHolder holder,
                                 final int position) {
        final View view = holder.rootView;

        View headLayout = view.findViewById(R.id.head_layout);
        TextView left = (TextView) view.findViewById(R.id.left);
        // The left text slot is always hidden here; the text header uses only the middle title and
        // a right-hand "more" control.
        left.setVisibility(View.GONE);

        final TextView middle = (TextView) view.findViewById(R.id.middle);
        final TextView right = (TextView) view.findViewById(R.id.right);
        final ImageView headMoreInText = (ImageView) view.findViewById(R.id.head_more_in_text);
        View headLayoutForPic = view.findViewById(R.id.head_layout_for_pic);
        ImageView headImage = (ImageView) view.findViewById(R.id.head_image);
        ImageView headMore = (ImageView) view.findViewById(R.id.head_more);
        TextView rightInPic = (TextView) view.findViewById(R.id.right_in_pic);

        View bgImageCard = view.findViewById(R.id.bg_image_card);
        // The article list does not fill the background image card of the shared product-area
        // layout, so that card is hidden.
        bgImageCard.setVisibility(View.GONE);


        ArticleArea area = (ArticleArea) areas.get(position);

        // Without a config, every header setting falls back. The head type comes from a resource
        // integer, the more-button type copies the head type, and the title is the alias or, if
        // that is empty, the default name. The more text comes from a string resource, the head
        // image is the alias URL, and the more image is empty.
        int headType = area.getConfig() == null ? context.getResources().getInteger(R.integer.product_home_head_type) : area.getConfig().getHeadType();

        int moreBtnType = area.getConfig() == null ? headType : area.getConfig().getMoreBtnType();

        String title = area.getConfig() == null ?
                (TextUtils.isEmpty(area.getAlias()) ? area.getDefaultName() : area.getAlias()) :
                area.getConfig().getTitleName();

        String moreText = area.getConfig() == null ?
                context.getString(R.string.product_home_head_more) : area.getConfig().getMoreBtnText();

        String headImageUrl = area.getConfig() == null ? area.getAliasUrl() : area.getConfig().getHeadImg();

        final String moreImageUrl = area.getConfig() == null ? "" : area.getConfig().getMoreBtnImg();

        // Both header variants share this listener; it opens the area content screen with the
        // title computed above and the "from_bc" source extra.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CmsAreaContentActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("where", "from_bc");
                context.startActivity(intent);
            }
        };

        // Head type 1 uses the picture header and any other value uses the text header. Within
        // each, more-button type 1 shows an image button and any other value shows text.
        if (headType == 1) {

            // using image title + right
            headLayout.setVisibility(View.GONE);
            headLayoutForPic.setVisibility(View.VISIBLE);

            // load head image
            Picasso.with(context)
                    .load(ImageUrlBuilder.getImageUrl(context, headImageUrl, -1, 50))
                    .placeholder(R.mipmap.bg_home_module)
                    .into(headImage);

            if (moreBtnType == 1) {
                rightInPic.setVisibility(View.GONE);
                headMore.setVisibility(View.VISIBLE);

                // When the image URL is empty, no load runs, so the button keeps whatever drawable
                // it already has from the layout or an earlier bind.
                if (!TextUtils.isEmpty(moreImageUrl)) {
                    Picasso.with(context)
                            .load(ImageUrlBuilder.getImageUrl(context, moreImageUrl, 44, 26))
                            .into(headMore);
                }

                headMore.setOnClickListener(onClickListener);

            } else {
                rightInPic.setVisibility(View.VISIBLE);
                headMore.setVisibility(View.GONE);

                rightInPic.setText(moreText);
                rightInPic.setOnClickListener(onClickListener);
            }

        } else {

            // using text title + right
            if (DeviceUtils.getOrientation() == Configuration.ORIENTATION_LANDSCAPE && headLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                // In landscape only, the text header becomes 34 dp tall with a 4 dp top margin;
                // the instanceof check in the condition makes this cast to margin params valid.
                ViewGroup.MarginLayoutParams headLayoutLp = (ViewGroup.MarginLayoutParams) headLayout.getLayoutParams();
                headLayoutLp.height = DensityUtils.dpToPx(context, 34);
                headLayoutLp.topMargin = DensityUtils.dpToPx(context, 4);
                headLayout.setLayoutParams(headLayoutLp);
            }

            headLayout.setVisibility(View.VISIBLE);
            headLayoutForPic.setVisibility(View.GONE);
            middle.setVisibility(View.VISIBLE);
            // The title colour and compound drawables are reset on every bind, so state left on a
            // recycled holder's middle view does not carry over.
            middle.setTextColor(context.getResources().getColor(R.color.r_color_major));
            middle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            middle.setText(title);

            if (moreBtnType == 1) {
                right.setVisibility(View.GONE);
                headMoreInText.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(moreImageUrl)) {
                    Picasso.with(context)
                            .load(ImageUrlBuilder.getImageUrl(context, moreImageUrl, 44, 26))
                            .into(headMoreInText);
                }

                headMoreInText.setOnClickListener(onClickListener);

            } else {
                right.setVisibility(View.VISIBLE);
                headMoreInText.setVisibility(View.GONE);

                right.setText(moreText);
                right.setOnClickListener(onClickListener);
            }
        }

        final List<Cms> articles = area.getArticles();

        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // With nested scrolling off, the inner list does not scroll on its own inside the outer
        // home list.
        recyclerView.setNestedScrollingEnabled(false);

        // 支持横屏
        recyclerView.setAdapter(new CmsArticleAdapter(context, articles, DeviceUtils.getOrientation() == Configuration.ORIENTATION_LANDSCAPE));
        // A divider is added only while the list has no decorations, so rebinding a recycled
        // holder does not stack a second divider; in landscape no divider is added.
        if (recyclerView.getItemDecorationCount() == 0 && DeviceUtils.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            recyclerView.addItemDecoration(new LineDividerDecoration.Builder(context)
                    .setOrientation(LinearLayoutManager.VERTICAL)
                    .build());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void bindArticleRoll(final AreaViewHolder holder, final int position) {

        View view = holder.rootView;
        TextView label = (TextView) view.findViewById(R.id.label);
        final View layout1 = view.findViewById(R.id.layout1);
        final ImageView pic1 = (ImageView) view.findViewById(R.id.pic1);
        final TextView title1 = (TextView) view.findViewById(R.id.title1);
        final View layout2 = view.findViewById(R.id.layout2);
        final ImageView pic2 = (ImageView) view.findViewById(R.id.pic2);
        final TextView title2 = (TextView) view.findViewById(R.id.title2);

        ArticleArea area = (ArticleArea) areas.get(position);
        String title = area.getConfig() == null ?
                (TextUtils.isEmpty(area.getAlias()) ? area.getDefaultName() : area.getAlias()) :
                area.getConfig().getTitleName();
        label.setText(title);

        final List<Cms> articles = area.getArticles();
        // With no articles, only the label is set, and the method returns before touching the
        // ticker timer.
        if (articles == null || articles.isEmpty()) {
            return;
        }
        // If an article has a null or empty image list, null is passed to getScaledImageUrl in
        // place of a first image; the same rule applies on each ticker step.
        final Cms article1 = articles.get(0);
        Picasso.with(context)
                .load(ImageUrlBuilder.getScaledImageUrl(context, (article1.getImages() != null && !article1.getImages().isEmpty()) ?
                                article1.getImages().get(0) : null
                        , 30, 30))
                .placeholder(R.mipmap.def_item)
                .into(pic1);
        title1.setText(article1.getTitle());
        setCmsClickListener(layout1, article1);
        // Both rows open the first article until the ticker's first step points them at the next
        // one.
        setCmsClickListener(layout2, article1);
        // The slide distance is 60 dp, converted to pixels once per bind and shared by every step
        // of this ticker.
        final int offset = DensityUtils.dpToPx(context, 60);
        // The earlier ticker is cancelled before the size check, so rebinding an area that has a
        // single article also stops the rolling left by a previous bind.
        if (articleTimer != null) {
            articleTimer.cancel();
        }

        if (articles.size() <= 1) {
            return;
        }
        // The first step runs after 2 s and then every 2 s. articleIndex is incremented on the
        // timer thread, and the posted runnable reads it later on the main thread.
        articleTimer = new Timer();
        articleTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                articleIndex++;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Wraps the running count: with 3 articles and articleIndex 4, the index
                        // is 1, so the second article is shown.
                        int index = articleIndex % articles.size();
                        final Cms article = articles.get(index);
                        ObjectAnimator animator1;
                        // The rows alternate. The hidden row takes the next article and slides up
                        // from offset below its baseline into place over 1.5 s, while the visible
                        // row slides up by offset and is hidden when its animation ends, ready for
                        // the following step.
                        if (layout1.getVisibility() == View.GONE) {
                            layout1.setVisibility(View.VISIBLE);
                            Picasso.with(context).load(ImageUrlBuilder.getScaledImageUrl(context, (article.getImages() != null && !article.getImages().isEmpty()) ?
                                            article.getImages().get(0) : null
                                    , 30, 30))
                                    .placeholder(R.mipmap.def_item)
                                    .into(pic1);
                            title1.setText(article.getTitle());
                            ObjectAnimator animator2 = ObjectAnimator.ofFloat(layout1, "translationY", layout1TranslationY + offset, layout1TranslationY);
                            animator2.setDuration(1500);
                            animator2.start();
                            animator1 = ObjectAnimator.ofFloat(layout2, "translationY", layout2TranslationY, layout2TranslationY - offset);
                            animator1.setDuration(1500);
                            animator1.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    layout2.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            layout2.setVisibility(View.VISIBLE);
                            Picasso.with(context).load(ImageUrlBuilder.getScaledImageUrl(context, (article.getImages() != null && !article.getImages().isEmpty()) ?
                                            article.getImages().get(0) : null
                                    , 30, 30))
                                    .placeholder(R.mipmap.def_item)
                                    .into(pic2);
                            title2.setText(article.getTitle());
                            ObjectAnimator animator2 = ObjectAnimator.ofFloat(layout2, "translationY", layout2TranslationY + offset, layout2TranslationY);
                            animator2.setDuration(1500);
                            animator2.start();
                            animator1 = ObjectAnimator.ofFloat(layout1, "translationY", layout1TranslationY, layout1TranslationY - offset);
                            animator1.setDuration(1500);
                            animator1.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    layout1.setVisibility(View.GONE);
                                }
                            });
                        }
                        // The outgoing row's animator starts only after its end listener is
                        // attached, so the row is hidden once the slide finishes.
                        animator1.start();
                        // Both rows now point at the article just shown, so a tap during or after
                        // the slide opens it.
                        setCmsClickListener(layout1, article);
                        setCmsClickListener(layout2, article);
                    }
                });

            }
        }, 2000, 2000);

    }

    /**
     * Opens an article through an implicit intent with the goto action and the article id. Its URI
     * scheme is the app_id string, and its host depends on the type: 3 goes to video detail, 2 to
     * picture detail and any other value to plain detail. Any exception, such as no activity
     * matching the intent, is printed and the tap does nothing more.
     */
    private void setCmsClickListener(View v, final Cms article) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("ixdelin.action.goto");
                    intent.putExtra("id", article.getId());
                    if (article.getType() == 3) {
                        intent.setData(Uri.parse(context.getString(R.string.app_id) + "://module.cms.video.detail"));
                        context.startActivity(intent);
                    } else if (article.getType() == 2) {
                        intent.setData(Uri.parse(context.getString(R.string.app_id) + "://module.cms.pic.detail"));
                        context.startActivity(intent);
                    } else {
                        intent.setData(Uri.parse(context.getString(R.string.app_id) + "://module.cms.detail"));
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void bindTopBanner(final AreaViewHolder holder, int position) {
        BannerArea topBannerArea = (BannerArea) areas.get(position);
        final List<NewBanner> banners = topBannerArea.getBanners();

        final View view = holder.rootView;


        // The first area in the list, or any area whose config DeviceUtils reports as flat, gets
        // the flat style, and all others get the card style. This runs on every bind because the
        // same holder can serve either case.
        if (DeviceUtils.isFlatStyle(topBannerArea.getConfig()) || position == 0) {
            DeviceUtils.applyFlatStyle(view.findViewById(R.id.card_view));
        } else {
            DeviceUtils.applyCardStyle(view.findViewById(R.id.card_view));
        }

        RelativeLayout bannerLayout = (RelativeLayout) view.findViewById(R.id.banner_layout);

        // With no banners, the layout is hidden and the method returns before the indicator, pager
        // and timer code.
        if (banners.isEmpty()) {
            bannerLayout.setVisibility(View.GONE);
            return;
        } else {
            // 进行排序.
            Collections.sort(banners, new Comparator<NewBanner>() {
                @Override
                public int compare(NewBanner lhs, NewBanner rhs) {
                    // Sorts ascending by sort value. Because banners is the area's own list, the
                    // new order stays in the model.
                    return lhs.getSort() - rhs.getSort();
                }
            });

            // 限制展示数10个.
            if (banners.size() > 10) {
                // Trimming clears and refills the area's own list, so after this bind the model
                // keeps only the first ten sorted banners; for example, 14 banners become banners
                // 0 to 9.
                ArrayList<NewBanner> temp = new ArrayList<>();
                temp.addAll(banners.subList(0, 10));
                banners.clear();
                banners.addAll(temp);
            }
        }
        bannerLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = bannerLayout.getLayoutParams();
        // The banner block is half the screen width tall, so 1080 px gives 540 px.
        params.height = DensityUtils.getScreenWidth(context) / 2;
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.head_view_pager);
        HeadBannerAdapter headBannerAdapter = new HeadBannerAdapter(context, banners);
        viewPager.setAdapter(headBannerAdapter);

        final Indicator indicator = (Indicator) view.findViewById(R.id.head_indicator_layout);
        final TextView textIndicator = (TextView) view.findViewById(R.id.text_indicator);
        indicator.setVisibility(View.GONE);
        textIndicator.setVisibility(View.GONE);

        // With no config, the dot indicator is shown. Config styles 1, 2 and 3 pick the dot,
        // rectangle and number drawables, and any other style switches to the text counter.
        // Whatever the style, fewer than two banners hide both.
        if (topBannerArea.getConfig() != null) {
            indicator.setVisibility(View.VISIBLE);
            if (topBannerArea.getConfig().getBannerStyle() == 1) {
                indicator.setBgDrawableId(R.drawable.ic_indicator_dot);
            } else if (topBannerArea.getConfig().getBannerStyle() == 2) {
                indicator.setBgDrawableId(R.drawable.ic_indicator_rect);
            } else if (topBannerArea.getConfig().getBannerStyle() == 3) {
                indicator.setBgDrawableId(R.drawable.ic_indicator_num);
            } else {
                indicator.setVisibility(View.GONE);
                textIndicator.setVisibility(View.VISIBLE);
            }
        } else {
            indicator.setBgDrawableId(R.drawable.ic_indicator_dot);
            indicator.setVisibility(View.VISIBLE);
        }
        if (banners.size() <= 1) {
            indicator.setVisibility(View.GONE);
            textIndicator.setVisibility(View.GONE);
        }

        indicator.setCount(banners.size());
        indicator.setCurrentItem(bannerPosition);

        // Resumes at the saved running position, wrapped to the banner count: bannerPosition 12
        // with 5 banners gives index 2 and the text "3/5". The size check always passes here,
        // because an empty list has already returned.
        int index = banners.size() > 0 ? bannerPosition % banners.size() : 0;
        textIndicator.setText((index + 1) + "/" + banners.size());

        viewPager.setCurrentItem(index);

        // A recycled pager still holds the listener of its last bind.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe or timer step stores the selected page as the new running position, so
                // the timer carries on from wherever the user left the pager.
                bannerPosition = position;
                indicator.setCurrentItem(position);

                int index = banners.size() > 0 ? bannerPosition % banners.size() : 0;
                textIndicator.setText((index + 1) + "/" + banners.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A single tap counts only after the double-tap window has passed, so one tap opens the
        // banner once.
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent evt) {
                // The pager position is wrapped by the banner count before lookup: page 7 with 5
                // banners opens banner 2.
                int itemPosition = viewPager.getCurrentItem();
                if (banners.size() > 0) {
                    itemPosition %= banners.size();
                }
                NewBanner banner = banners.get(itemPosition);
                JumpHelper.jump(context, banner.getJumpUrl(), banner.getBannerName());
                return true;
            }
        });

        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent evt) {
                // The detector only observes; returning false lets the pager still handle the
                // touch for swiping.
                gestureDetector.onTouchEvent(evt);
                return false;
            }
        });
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        // With a single banner, no new timer starts; the previous one was cancelled just above.
        if (banners.size() <= 1) {
            return;
        }
        bannerTimer = new Timer();
        // The first step comes after 5 s and repeats every 5 s until the timer is cancelled by the
        // next top banner bind or by stopTimers.
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer thread; bannerPosition is only read and written on the
                // main thread, through the handler, as the page listener sets it there too.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        bannerPosition++;
                        viewPager.setCurrentItem(bannerPosition);
                    }
                });
            }
        }, 5000L, 5000L);
    }

    private void bindQuickMenu(AreaViewHolder holder,
                               int position) {
        // An empty quick menu hides the whole block and skips all pager setup.
        QuickArea quickArea = (QuickArea) areas.get(position);
        final List<Quick> quicks = quickArea.getQuicks();

        final View view = holder.rootView;

        final RelativeLayout typeLayout = (RelativeLayout) view.findViewById(R.id.product_type_layout);
        if (quicks.isEmpty()) {
            typeLayout.setVisibility(View.GONE);
            return;
        }
        typeLayout.setVisibility(View.VISIBLE);
        final Indicator indicator = (Indicator) view.findViewById(R.id.product_type_indicator_layout);
        indicator.setBgDrawableId(R.drawable.ic_indicator_dot_primary_color);

        ViewPager productTypeViewPager = (ViewPager) view.findViewById(R.id.product_type_view_pager);
        final List<GridView> gridViewList = new ArrayList<>();
        // The adapter is set while gridViewList is still empty. The loop below fills the list, and
        // the notifyDataSetChanged at the end reports the new pages.
        final GridPagerAdapter gridAdapter = new GridPagerAdapter(gridViewList);
        productTypeViewPager.setAdapter(gridAdapter);

        // A quickMenuSingleMax of 1 gives five columns and any other value gives four; the same
        // value is also passed to each page's grid adapter.
        int quickMenuSingleMax = quickArea.getConfig() == null ?
                context.getResources().getInteger(R.integer.quickMenuSingleMax) :
                quickArea.getConfig().getQuickMenuSingleMax();

        int numColumns;
        if (quickMenuSingleMax == 1) {
            numColumns = 5;
        } else {
            numColumns = 4;
        }

        // A menu that fits in one row gets a 90 dp pager, and more items get 180 dp, the height of
        // the two-row pages built below.
        if (quicks.size() > numColumns) {
            ViewGroup.LayoutParams vlp = productTypeViewPager.getLayoutParams();
            vlp.height = DensityUtils.dpToPx(context, 180);
            productTypeViewPager.setLayoutParams(vlp);
        } else if (quicks.size() > 0) {
            ViewGroup.LayoutParams vlp = productTypeViewPager.getLayoutParams();
            vlp.height = DensityUtils.dpToPx(context, 90);
            productTypeViewPager.setLayoutParams(vlp);
        }

        // Clears the listener left by an earlier bind of a recycled pager before adding the one
        // that drives this area's indicator.
        productTypeViewPager.clearOnPageChangeListeners();
        productTypeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentItem(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //nothing
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //nothing
            }
        });

        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent evt) {
                return super.onSingleTapUp(evt);
            }
        });

        productTypeViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent evt) {
                gestureDetector.onTouchEvent(evt);
                return false;
            }
        });
        // Each page holds two rows. For example, 13 quicks with 4 columns give ceil(13 / 8) = 2
        // pages, and with 5 columns they give ceil(13 / 10) = 2.
        int pageCount = (int) Math.ceil((quicks.size() * 1.0f) / (numColumns * 2));

        // The dot indicator appears only when there is more than one page.
        if (pageCount > 1) {
            indicator.setCount(pageCount);
            indicator.setCurrentItem(0);
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }

        // The menu style defaults to 1 when there is no config.
        final int menuStyle = quickArea.getConfig() == null ? 1 : quickArea.getConfig().getQuickMenuStyle();

        // Builds one GridView per page; each grid's adapter receives the full quick list together
        // with its page index i, the menu style and the single-max value.
        for (int i = 0; i < pageCount; i++) {
            GridView gridView = new GridView(context);
            final QuickGridAdapter quickGridAdapter = new QuickGridAdapter(context, quicks, i, menuStyle, quickMenuSingleMax);
            gridView.setAdapter(quickGridAdapter);
            gridView.setGravity(Gravity.CENTER);
            gridView.setClickable(true);
            gridView.setFocusable(true);
            gridView.setNumColumns(numColumns);
            gridView.setBackgroundColor(context.getResources().getColor(R.color.white));
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                    // The grid's own adapter maps the tapped cell to its item, with this menu's page
                    // size; with 8 a page, cell 3 on the second page is quicks[3 + 8] = quicks[11].
                    Quick quickMenu = quickGridAdapter.getItem(index);
                    JumpHelper.jump(context, quickMenu.getJumpUrl(), quickMenu.getQuickName());
                }
            });
            gridViewList.add(gridView);
        }

        // Notifies the pager adapter once every page is in gridViewList, since the pager received
        // the adapter before the loop added them.
        gridAdapter.notifyDataSetChanged();
    }
}
