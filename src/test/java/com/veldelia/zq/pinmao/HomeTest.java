/*
 * Drives the home tab of the main screen under Robolectric and checks its sections, goods paging,
 * the no-network retry, its scroll effects and where each tap leads. Every test must call openHome
 * first, because it stores the main activity and the home page's root view, and view, banner,
 * loaded, tap and pull all read those two fields. Expected values come from the backend's own
 * replies through post, or from its tables, so the assertions follow whatever data the test
 * backend holds. The one test that edits a backend table restores it in a finally block so that
 * later tests see the full data.
 */
package com.veldelia.zq.pinmao;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bridador.base.bean.EventBean;
import com.veldelia.zq.pinmao.activity.AppJingDongActivity;
import com.veldelia.zq.pinmao.activity.GoodVideoDetailsActivity;
import com.veldelia.zq.pinmao.activity.HomeBrandActivity;
import com.veldelia.zq.pinmao.activity.HomeTypeAllActivity;
import com.veldelia.zq.pinmao.activity.MyChargeActivity;
import com.veldelia.zq.pinmao.activity.MyMsgActivity;
import com.veldelia.zq.pinmao.activity.SearchResultActivity;
import com.veldelia.zq.pinmao.activity.VideoListActivity;
import com.veldelia.zq.pinmao.activity.system.AppBindPhoneActivity;
import com.veldelia.zq.pinmao.activity.system.AppMainActivity;
import com.veldelia.zq.pinmao.activity.system.AppWebActivity;
import com.veldelia.zq.pinmao.bean.HomeGoodsBean.ResultBean.ProductsBean;
import com.veldelia.zq.pinmao.dialog.WifiDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9 (home page: sections, paging, refresh, no network, scroll effects) and job 10 (where its taps lead). */
public class HomeTest extends AppTestBase {
    private AppMainActivity main;
    /**
     * Root view of the home page, so every id lookup searches only the home page and not the rest
     * of the main activity.
     */
    private View home;

    private void openHome(boolean wait) throws Exception {
        main = open(AppMainActivity.class);
        // Assumes the home fragment is the first child of the first top-level fragment; if nothing
        // is attached yet, get(0) throws IndexOutOfBoundsException.
        home = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0).getView();
        if (wait) {
            // With wait false the page may never finish loading, for example while the network is
            // off, so the caller waits later itself.
            waitFor(this::loaded);
            // Filling the sections is not enough: the loop taps the first tile until a screen
            // start is seen, so the tiles' click handlers are bound before any test taps them.
            waitFor(() -> {
                click(view(R.id.oneIv));
                return started(main) != null;
            });
        }
    }

    /**
     * The cast to T is unchecked, so a wrong view type fails with ClassCastException at the
     * caller, and a missing id gives null.
     */
    private <T extends View> T view(int id) {
        return home.findViewById(id);
    }

    private ViewPager banner() {
        // Relies on the ConvenientBanner keeping its ViewPager as child 0.
        return (ViewPager) ((ConvenientBanner<?>) view(R.id.sBanner)).getChildAt(0);
    }

    /** Banner, categories, goods, good things, notices and messages shown. */
    private boolean loaded() {
        // Expected counts are 10 categories, 10 goods (one page), 6 good things and 4 notices in
        // the flipper, plus a non-empty second message title.
        return banner().getAdapter() != null && ((AbsListView) view(R.id.sGridView)).getCount() == 10
                && ((AbsListView) view(R.id.sList)).getCount() == 10 && ((AbsListView) view(R.id.gv)).getCount() == 6
                && ((ViewFlipper) view(R.id.marqueeView)).getChildCount() == 4 && ((TextView) view(R.id.msgName2)).length() > 0;
    }

    /** Taps the view; the screen it opened must be the given one. */
    private Intent tap(View view, Class<?> screen) {
        click(view);
        return startedScreen(main, screen);
    }

    private String tap(View view, Class<?> screen, String extra) {
        // Yields null if the started intent lacks that extra.
        return tap(view, screen).getStringExtra(extra);
    }

    /** A pull on the refresh layout, from the bottom of the page upwards or from its top downwards. */
    private void pull(boolean up) {
        // Scrolls to the bottom for a pull up (the large offset is clamped to the end) or to the
        // top for a pull down, so the refresh layout takes the gesture.
        view(R.id.mScrollView).scrollTo(0, up ? 100000 : 0);
        // For a pull up, y runs 400, 325, 250, 175, 100 on steps 0 to 4; step 5 stays at 100
        // because min(i, 4) caps the factor at 4/4.
        float from = up ? 400 : 100, to = up ? 100 : 400;
        for (int i = 0; i <= 5; i++) {
            // Step 0 presses, step 5 lifts and steps 1 to 4 move, with event times 10 ms apart.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view(R.id.sRefreshLayout).dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, action, 100, from + (to - from) * Math.min(i, 4) / 4, 0));
        }
    }

    @Test
    public void homeShowsEverySectionAndReactsToScrolling() throws Exception {
        openHome(true);
        assertEquals(3, banner().getAdapter().getCount());
        // The second article of catid 23 is the one expected in msgName2.
        String second = post("getArticleLists", "catid", "23").getAsJsonArray("result").get(1).getAsJsonObject().get("title").getAsString();
        assertEquals(second, ((TextView) view(R.id.msgName2)).getText().toString());

        banner().setCurrentItem(1, false);
        // Moving the banner to page 1 recolours the host background behind it.
        assertEquals(0xFFE4393C, ((ColorDrawable) main.findViewById(R.id.hostBg).getBackground()).getColor());
        // At this scroll depth the float button shows and the top bar is fully opaque (alpha 255).
        view(R.id.mScrollView).scrollTo(0, 1200);
        assertEquals(View.VISIBLE, view(R.id.floBtn).getVisibility());
        assertEquals(255, ((ColorDrawable) view(R.id.llTop).getBackground()).getAlpha());
        // Tapping the float button hides it again.
        click(view(R.id.floBtn));
        assertEquals(View.GONE, view(R.id.floBtn).getVisibility());
    }

    @Test
    public void pullUpAppendsTheNextGoodsPageAndPullDownStartsOver() throws Exception {
        openHome(true);
        ListView goods = view(R.id.sList);
        // Each pull up appends one page of 10: 10 → 20 → 30; a pull down drops back to the first
        // page (10).
        pull(true);
        waitFor(() -> goods.getCount() == 20);
        pull(true);
        waitFor(() -> goods.getCount() == 30);
        pull(false);
        waitFor(() -> goods.getCount() == 10);
        pull(true);
        waitFor(() -> goods.getCount() == 20);
        // After the reset, item 10 must be the first product of page 2, which shows that paging
        // restarted from page 1 instead of going on from page 4.
        assertEquals(post("getLastcouponsNet", "page", "2").getAsJsonObject("result").getAsJsonArray("products").get(0)
                .getAsJsonObject().get("itemtitle").getAsString(), ((ProductsBean) goods.getAdapter().getItem(10)).getItemtitle());
    }

    @Test
    public void withoutNetworkARetryDialogLoadsThePage() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the page shows a WifiDialog instead of loading, so openHome does
        // not wait.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openHome(false);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry instanceof WifiDialog && retry.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Network is back before the tap, so the retry closes the dialog and loads every section.
        retry.findViewById(R.id.dialogRetry).performClick();
        assertFalse(retry.isShowing());
        waitFor(this::loaded);
    }

    @Test
    public void fewerThanFourTilesShowTheOnesThatCame() throws Exception {
        List<Map<String, String>> tiles = backendTable("tiles");
        List<Map<String, String>> all = new ArrayList<>(tiles);
        // Keeps only the first two tiles; the table must hold at least two rows or subList throws.
        tiles.subList(2, tiles.size()).clear();
        try {
            openHome(true);
            click(view(R.id.threeIv));
            // With two tiles the third image leads nowhere, while the openHome wait still needs
            // the first one.
            assertNull(started(main));
        } finally {
            // Restores every row in this table even if an assertion failed.
            tiles.clear();
            tiles.addAll(all);
        }
    }

    @Test
    public void tapsOpenTheirScreensWithTheirExtras() throws Exception {
        openHome(true);
        banner().setCurrentItem(1, false);
        assertEquals("新人必读", tap(banner().getChildAt(0), AppWebActivity.class, "AppWebActivity"));
        assertEquals("http://www.shop.example/App/index/search/keyword/连衣裙", tap(banner().getChildAt(1), SearchResultActivity.class, "url"));
        // Logged out, the third banner page asks for a phone binding with state 3; after login the
        // same tap opens the charge screen instead.
        assertEquals(3, tap(banner().getChildAt(2), AppBindPhoneActivity.class).getIntExtra("state", 0));

        GridView categories = view(R.id.sGridView);
        // Category 2 is not tapped here.
        tap(categories.getChildAt(0), HomeBrandActivity.class);
        Intent taobao = tap(categories.getChildAt(1), HomeTypeAllActivity.class);
        assertEquals("淘宝", taobao.getStringExtra("keyword"));
        assertEquals("1", taobao.getStringExtra("goods_type"));
        tap(categories.getChildAt(3), AppJingDongActivity.class);
        // The JingDong screen reads its page from a sticky EventBean rather than an intent extra.
        assertEquals("http://m.jd.example/", EventBus.getDefault().getStickyEvent(EventBean.class).getTag());
        assertEquals("4", tap(categories.getChildAt(4), HomeTypeAllActivity.class, "goods_type"));
        assertTrue(tap(categories.getChildAt(5), SearchResultActivity.class, "url").endsWith("/leixing/3/go/1"));
        Intent category = tap(categories.getChildAt(6), SearchResultActivity.class);
        assertEquals("女装", category.getStringExtra("keyword"));
        assertEquals("1", category.getStringExtra("search"));

        assertEquals("连衣裙", tap(view(R.id.oneIv), SearchResultActivity.class, "keyword"));
        assertEquals("http://www.shop.example/App/index/tj/keyword/耳机", tap(view(R.id.threeIv), SearchResultActivity.class, "url"));
        tap(view(R.id.fuorIv), VideoListActivity.class);
        GridView goodThings = view(R.id.gv);
        // Good things react to item clicks, not view clicks, so position 1 is passed directly.
        goodThings.performItemClick(goodThings.getChildAt(1), 1, 1);
        assertEquals("坚果", startedScreen(main, SearchResultActivity.class).getStringExtra("keyword"));
        tap(view(R.id.msg_content), MyMsgActivity.class);

        View firstGoods = ((ListView) view(R.id.sList)).getChildAt(0).findViewById(R.id.all);
        click(firstGoods);
        // Logged out, the goods row starts nothing and only shows a login toast.
        assertNull(started(main));
        assertEquals("请先登录", toast());
        loginDemo();
        // After loginDemo the same row opens the detail screen with the short title and id of
        // adapter item 0.
        Intent detail = tap(firstGoods, GoodVideoDetailsActivity.class);
        ProductsBean first = (ProductsBean) ((ListView) view(R.id.sList)).getAdapter().getItem(0);
        assertEquals(first.getItemshorttitle(), detail.getStringExtra("title"));
        assertEquals(first.getItemid(), detail.getStringExtra("id"));
        tap(banner().getChildAt(2), MyChargeActivity.class);
    }
}
