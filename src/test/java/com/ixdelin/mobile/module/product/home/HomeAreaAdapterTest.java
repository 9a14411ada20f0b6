/*
 * Robolectric tests for how HomeAreaAdapter draws each kind of home area and where taps on it
 * lead. Each test builds models with the small builders here, puts them on screen through
 * HomeAreaAdapterHost.show, and then reads views or the next started intent. The area key in
 * recommendArea picks the look. The timed tests sleep on the real clock before draining the
 * looper, so they each take several seconds.
 */
package com.ixdelin.mobile.module.product.home;

import static com.ixdelin.mobile.module.product.home.HomeAreaAdapterHost.idle;
import static com.ixdelin.mobile.module.product.home.HomeAreaAdapterHost.show;
import static com.ixdelin.mobile.module.product.home.HomeAreaAdapterHost.started;
import static com.ixdelin.mobile.module.product.home.HomeAreaAdapterHost.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ixdelin.mobile.module.cms.activities.CmsAreaContentActivity;
import com.ixdelin.mobile.module.cms.models.Cms;
import com.ixdelin.mobile.module.common.models.AreaConfig;
import com.ixdelin.mobile.module.common.models.NewBanner;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.ArticleArea;
import com.ixdelin.mobile.module.product.models.BannerArea;
import com.ixdelin.mobile.module.product.models.Quick;
import com.ixdelin.mobile.module.product.models.QuickArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeAreaAdapterTest {

    private static BannerArea bannerArea(String key, AreaConfig config, int... sorts) {
        List<NewBanner> banners = new ArrayList<>();
        for (int sort : sorts) {
            NewBanner banner = new NewBanner();
            banner.setBannerName("b" + sort);
            banner.setJumpUrl("app://banner/" + sort);
            banner.setSort(sort);
            banners.add(banner);
        }
        BannerArea area = new BannerArea();
        area.setRecommendArea(key);
        area.setConfig(config);
        area.setBanners(banners);
        return area;
    }

    /**
     * Quick menu style is always 1 here; only the banner style and the single max vary.
     */
    private static AreaConfig config(int bannerStyle, int quickMenuSingleMax) {
        AreaConfig config = new AreaConfig();
        config.setBannerStyle(bannerStyle);
        config.setQuickMenuSingleMax(quickMenuSingleMax);
        config.setQuickMenuStyle(1);
        return config;
    }

    /**
     * The started intent's data must be the item's link, and its "title" extra must be the item's
     * name.
     */
    private static void assertJumped(View view, String url, String title) {
        Intent intent = started(view);
        assertEquals(Uri.parse(url), intent.getData());
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void topBannerShowsTheTenFirstBySortAndJumpsToTheTappedOne() {
        // Sorts 12 down to 1 let the test see both the reordering and the cut to ten.
        BannerArea area = bannerArea("topBanner", null, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1);
        View view = show(area);
        // The model's own list is expected to be sorted ascending and cut to ten, so its last
        // entry has sort 10.
        assertEquals(10, area.getBanners().size());
        assertEquals(10, area.getBanners().get(9).getSort());
        ViewPager pager = view.findViewById(R.id.head_view_pager);
        // The expected count is Integer.MAX_VALUE rather than ten, yet page 0 still shows sort 1,
        // as the tap below checks.
        assertEquals(Integer.MAX_VALUE, pager.getAdapter().getCount());
        tap(pager);
        assertJumped(view, "app://banner/1", "b1");
    }

    @Test
    public void topBannerIndicatorFollowsTheBannerStyle() {
        // Each row is {banner style, banner count, dot indicator visibility, text indicator
        // visibility}; style -1 means a null config, which behaves like style 2.
        int[][] cases = {{-1, 2, View.VISIBLE, View.GONE}, {2, 2, View.VISIBLE, View.GONE},
                {4, 2, View.GONE, View.VISIBLE}, {4, 1, View.GONE, View.GONE}};
        for (int[] c : cases) {
            // Two-banner rows use sorts 1 and 2; the one-banner row uses sort 1 only, and there
            // style 4 hides both indicators.
            View view = show(c[1] == 2 ? bannerArea("topBanner", c[0] < 0 ? null : config(c[0], 0), 1, 2)
                    : bannerArea("topBanner", config(c[0], 0), 1));
            assertEquals(c[2], view.findViewById(R.id.head_indicator_layout).getVisibility());
            assertEquals(c[3], view.findViewById(R.id.text_indicator).getVisibility());
        }
        // With style 4, the text counter shows the current page over the total, starting at 1/3.
        View view = show(bannerArea("topBanner", config(4, 0), 1, 2, 3));
        assertEquals("1/3", ((TextView) view.findViewById(R.id.text_indicator)).getText().toString());
        // An area with no banners hides the whole banner block.
        assertEquals(View.GONE, show(bannerArea("topBanner", null)).findViewById(R.id.banner_layout).getVisibility());
    }

    @Test
    public void topBannerMovesOnEveryFiveSecondsUntilTheScreenCloses() throws InterruptedException {
        // Two banners, so a single automatic advance lands on page 1.
        View view = show(bannerArea("topBanner", null, 1, 2));
        ViewPager pager = view.findViewById(R.id.head_view_pager);
        // Sleeps just past the five-second period on the real clock, then drains the looper;
        // exactly one advance is expected.
        Thread.sleep(5500);
        idle();
        assertEquals(1, pager.getCurrentItem());

        Activity activity = (Activity) view.getContext();
        // Removing the decor view detaches the window; automatic paging is expected to stop, so
        // five more seconds leave the pager on page 1.
        activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
        Thread.sleep(5000);
        idle();
        assertEquals(1, pager.getCurrentItem());
    }

    private static QuickArea quickArea(AreaConfig config, int count) {
        List<Quick> quicks = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Quick quick = new Quick();
            quick.setQuickName("q" + i);
            quick.setJumpUrl("app://quick/" + i);
            quicks.add(quick);
        }
        QuickArea area = new QuickArea();
        area.setRecommendArea("quickMenu");
        area.setConfig(config);
        area.setQuicks(quicks);
        return area;
    }

    // Taps a cell on the second page of the quick menu.
    private static void tapOnPageTwo(View view, int cell) {
        ViewPager pager = view.findViewById(R.id.product_type_view_pager);
        // Callers pass just enough entries for two pages, and a second page must bring the page
        // indicator.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.product_type_indicator_layout).getVisibility());
        pager.setCurrentItem(1);
        idle();
        // Relies on the pager's second child being the page 2 grid once page 1 has been selected
        // and laid out.
        GridView grid = (GridView) pager.getChildAt(1);
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
    }

    @Test
    public void quickMenuPagesHoldEightAndATapJumpsToItsItem() {
        // With no config, pages hold eight entries, so page 2 holds entries 8 to 11 and cell 3 is
        // entry 11.
        View view = show(quickArea(null, 12));
        tapOnPageTwo(view, 3);
        assertJumped(view, "app://quick/11", "q11");
    }

    @Test
    public void quickMenuPagesHoldTenInFiveColumnsAndEightAgainAfterThem() {
        // Single max 1 is expected to give five columns and pages of ten, so 14 entries make pages
        // of 10 and 4.
        View five = show(quickArea(config(0, 1), 14));
        assertEquals(5, ((GridView) ((ViewGroup) five.findViewById(R.id.product_type_view_pager)).getChildAt(0)).getNumColumns());
        // Single max 0 keeps pages of eight, so 14 entries make pages of 8 and 6, and cell 3 on
        // page 2 is entry 11.
        View four = show(quickArea(config(0, 0), 14));
        tapOnPageTwo(four, 3);
        assertJumped(four, "app://quick/11", "q11");
        // Page 2 of the five-column menu starts at entry 10, so cell 1 is entry 11; each show has
        // its own activity, so the two menus' intents never mix.
        tapOnPageTwo(five, 1);
        assertJumped(five, "app://quick/11", "q11");
    }

    @Test
    public void quickMenuOfOnePageHasNoIndicatorAndAnEmptyOneIsHidden() {
        // Five entries fit on one page, so there is no indicator; zero entries hide the whole
        // quick menu block.
        assertEquals(View.GONE, show(quickArea(null, 5)).findViewById(R.id.product_type_indicator_layout).getVisibility());
        assertEquals(View.GONE, show(quickArea(null, 0)).findViewById(R.id.product_type_layout).getVisibility());
    }

    @Test
    public void adAreaPicturesJumpToTheirOwnBanners() {
        // Banners with sorts 0, 1 and 2 fill the pictures in order, so pic2 opens sort 1 and pic3
        // opens sort 2.
        View view = show(bannerArea("advertising", null, 0, 1, 2));
        view.findViewById(R.id.pic2).performClick();
        assertJumped(view, "app://banner/1", "b1");
        view.findViewById(R.id.pic3).performClick();
        assertJumped(view, "app://banner/2", "b2");
    }

    @Test
    public void rollAdvertPagesEachBannerAndJumps() {
        // Unlike the top banner, this pager is expected to report exactly one page per banner.
        View view = show(bannerArea("rollAdvertising", null, 5, 6));
        ViewPager pager = view.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        assertJumped(view, "app://banner/5", "b5");
    }

    /**
     * Article i gets id 100 plus i and title "a" plus i; the default name is always "Articles".
     */
    private static ArticleArea articleArea(String key, AreaConfig config, String alias, int... types) {
        List<Cms> articles = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            Cms article = new Cms();
            article.setId(100 + i);
            article.setType(types[i]);
            article.setTitle("a" + i);
            articles.add(article);
        }
        ArticleArea area = new ArticleArea();
        area.setRecommendArea(key);
        area.setConfig(config);
        area.setAlias(alias);
        area.setDefaultName("Articles");
        area.setArticles(articles);
        return area;
    }

    /**
     * Articles open through the "ixdelin.action.goto" action, with a module.cms link naming the
     * detail screen and the id as a long extra.
     */
    private static void assertOpened(View view, String detail, long id) {
        Intent intent = started(view);
        assertEquals("ixdelin.action.goto", intent.getAction());
        assertEquals(Uri.parse("ixdelin://module.cms." + detail), intent.getData());
        assertEquals(id, intent.getLongExtra("id", 0));
    }

    @Test
    public void articleRollShowsTheFirstArticleAndSlidesInTheNextEveryTwoSecondsUntilDetached() throws InterruptedException {
        // Types 3, 2 and 1 make the first two articles open different screens; with no config, the
        // alias "News" is the label.
        View view = show(articleArea("home_area_article", null, "News", 3, 2, 1));
        assertEquals("News", ((TextView) view.findViewById(R.id.label)).getText().toString());
        assertEquals("a0", ((TextView) view.findViewById(R.id.title1)).getText().toString());
        view.findViewById(R.id.layout1).performClick();
        assertOpened(view, "video.detail", 100);

        // Just over one two-second period on the real clock should bring the second row into view
        // with the next article.
        Thread.sleep(2300);
        idle();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout2).getVisibility());
        assertEquals("a1", ((TextView) view.findViewById(R.id.title2)).getText().toString());
        view.findViewById(R.id.layout2).performClick();
        // Type 2 leads to "pic.detail", while type 3 above led to "video.detail".
        assertOpened(view, "pic.detail", 101);

        ((RecyclerView) view.getParent()).setAdapter(null);
        // Removing the adapter detaches the row, so after another full period both titles must
        // still show a0 and a1.
        Thread.sleep(2500);
        idle();
        assertEquals("a0", ((TextView) view.findViewById(R.id.title1)).getText().toString());
        assertEquals("a1", ((TextView) view.findViewById(R.id.title2)).getText().toString());
    }

    @Test
    public void articleRollLabelIsTheConfigTitleElseTheAliasElseTheDefaultName() {
        // The config title wins even though the alias "News" is also set.
        AreaConfig config = new AreaConfig();
        config.setTitleName("Config");
        assertEquals("Config", ((TextView) show(articleArea("home_area_article", config, "News", 1))
                .findViewById(R.id.label)).getText().toString());
        View view = show(articleArea("home_area_article", null, null, 1));
        assertEquals("Articles", ((TextView) view.findViewById(R.id.label)).getText().toString());
        view.findViewById(R.id.layout1).performClick();
        // Type 1 leads to the plain "detail" screen.
        assertOpened(view, "detail", 100);
    }

    @Test
    public void articleListShowsItsArticlesAndMoreOpensTheCmsArea() {
        // With no config or alias, the header shows the default name, and every article gets a row
        // in the inner list.
        View view = show(articleArea("home_area_article_item", null, null, 1, 1, 2));
        assertEquals("Articles", ((TextView) view.findViewById(R.id.middle)).getText().toString());
        assertEquals(3, ((RecyclerView) view.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The right-hand header button opens CmsAreaContentActivity, which is expected to take its
        // title from the intent.
        view.findViewById(R.id.right).performClick();
        Intent intent = started(view);
        assertEquals(CmsAreaContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Articles", Robolectric.buildActivity(CmsAreaContentActivity.class, intent).setup().get().getTitle());

        AreaConfig config = new AreaConfig();
        // Head type 1 replaces the text header with the picture header.
        config.setHeadType(1);
        view = show(articleArea("home_area_article_item", config, null, 1));
        assertEquals(View.VISIBLE, view.findViewById(R.id.head_layout_for_pic).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.head_layout).getVisibility());
    }
}
