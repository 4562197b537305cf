/*
 * Covers the goods list screens against the backend. Each test opens one activity with the extras
 * it reads, waits for pages from getGoodsMenuListNet, and checks paging, sorting, platform
 * switches and the screens it starts. waitForFirst sends the backend the request the screen should
 * make and waits for that first title, so each sort code is checked through the server's answer.
 * Binding the last row with row asks for the next page. Lists go back to the top before a new
 * first page loads.
 */
package com.veldelia.zq.pinmao;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.kepler.jd.login.KeplerApiManager;
import com.veldelia.zq.pinmao.activity.AppJingDongActivity;
import com.veldelia.zq.pinmao.activity.AppShopDetailActivity;
import com.veldelia.zq.pinmao.activity.GoodVideoDetailsActivity;
import com.veldelia.zq.pinmao.activity.HomeBrandActivity;
import com.veldelia.zq.pinmao.activity.HomeJDActivity;
import com.veldelia.zq.pinmao.activity.HomeTypeAllActivity;
import com.veldelia.zq.pinmao.activity.HomeTypeMenuActivity;
import com.veldelia.zq.pinmao.activity.VideoListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13 (category goods), 14 (JD goods), 15 (video goods), 16 (goods detail) and 17 (brand hall). */
public class GoodsTest extends AppTestBase {

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * The goods list request path used with waitForFirst to compare the screen's first item with
     * the server's.
     */
    private static final String MENU = "getGoodsMenuListNet";

    private static String title(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void platformGoodsPageSwitchPlatformAndOpenCategories() throws Exception {
        // The keyword becomes the title, and these extras check btnPDD.
        HomeTypeAllActivity all = open(HomeTypeAllActivity.class, new Intent().putExtra("keyword", "拼多多").putExtra("goods_type", "4"));
        assertEquals("拼多多", title(all, R.id.tvTitle));
        assertTrue(((RadioButton) all.findViewById(R.id.btnPDD)).isChecked());
        RecyclerView goods = all.findViewById(R.id.review), tabs = all.findViewById(R.id.recycTab);
        // A first page holds 10 goods and the tab list 4 categories.
        waitFor(() -> count(goods) == 10 && count(tabs) == 4);
        assertTrue(text(goods, 0, R.id.tvPrePrice).startsWith("拼多多价"));
        // Binding row 9 asks for page two, giving 20 goods. Binding row 19 asks for page three,
        // which adds only 2, giving 22 in all.
        row(goods, 9);
        waitFor(() -> count(goods) == 20);
        row(goods, 19);
        waitFor(() -> count(goods) == 22);
        // Back at the top before refreshing, so the reload brings no next-page request; the
        // refresh leaves one page of 10.
        goods.scrollToPosition(0);
        all.onRefresh();
        waitFor(() -> count(goods) == 10);

        click(all.findViewById(R.id.btnTB));
        // Switching to btnTB reloads with goods_type 1, no category and sort 0.
        waitForFirst(goods, MENU, "cate_id", "", "goods_type", "1", "sort", "0");
        click(all.findViewById(R.id.ivType));
        // ivType switches to a grid, still holding one page of 10.
        waitFor(() -> goods.getLayoutManager() instanceof GridLayoutManager && count(goods) == 10);

        // Tapping the second tab opens HomeTypeMenuActivity with that tab's name as cate_id and
        // the current goods_type 1. Tapping rbAll opens it with an empty cate_id.
        click(row(tabs, 1).findViewById(R.id.tvName));
        Intent menu = startedScreen(all, HomeTypeMenuActivity.class);
        assertEquals("零食", menu.getStringExtra("cate_id"));
        assertEquals("1", menu.getStringExtra("goods_type"));
        click(all.findViewById(R.id.rbAll));
        assertEquals("", startedScreen(all, HomeTypeMenuActivity.class).getStringExtra("cate_id"));
    }

    @Test
    public void categoryGoodsPageByTheServersPageSortFilterAndGoBack() throws Exception {
        HomeTypeMenuActivity menu = open(HomeTypeMenuActivity.class, new Intent().putExtra("cate_id", "女装")
                .putExtra("keyword", "女装").putExtra("goods_type", "1"));
        RecyclerView goods = menu.findViewById(R.id.recyc);
        // The array is changed in place, with index 5 holding the sort value, so each step waits
        // for the server's first item under the new sort.
        String[] request = {"cate_id", "女装", "goods_type", "1", "sort", "0"};
        waitForFirst(goods, MENU, request);
        row(goods, 9);
        // One more page brings this category to 14 goods.
        waitFor(() -> count(goods) == 14);
        goods.scrollToPosition(0);

        click(menu.findViewById(R.id.btnZH));
        // btnZH opens a popup, and its option rbTwo maps to sort 6.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rbTwo));
        request[5] = "6";
        waitForFirst(goods, MENU, request);
        int[] taps = {R.id.btnXL, R.id.btnXL, R.id.btnPrice, R.id.btnPrice};
        // Repeated taps toggle a button: two on btnXL give sorts 2 then 3, and two on btnPrice
        // give 5 then 4. The pairs hold only in this order.
        String[] sorts = {"2", "3", "5", "4"};
        for (int i = 0; i < taps.length; i++) {
            click(menu.findViewById(taps[i]));
            request[5] = sorts[i];
            waitForFirst(goods, MENU, request);
        }
        click(menu.findViewById(R.id.rbJD));
        // After rbJD, this category holds only 2 goods, priced with 京东价.
        waitFor(() -> count(goods) == 2 && text(goods, 0, R.id.tvPrePrice).startsWith("京东价"));
        click(menu.findViewById(R.id.ivBack));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void jdGoodsSignInThroughKeplerAndTheJdPageLoads() throws Exception {
        HomeJDActivity jd = open(HomeJDActivity.class);
        assertEquals("京东", title(jd, R.id.tvTitle));
        RecyclerView goods = jd.findViewById(R.id.review);
        waitForFirst(goods, MENU, "cate_id", "", "goods_type", "4", "sort", "0");
        assertTrue(text(goods, 0, R.id.tvPrePrice).startsWith("京东价"));
        // Before the tap Kepler is not logged in. Tapping a goods row logs in through Kepler and
        // starts no screen.
        assertFalse(KeplerApiManager.getWebViewService().isKeplerLogined());
        click(row(goods, 0).findViewById(R.id.all));
        assertTrue(KeplerApiManager.getWebViewService().isKeplerLogined());
        assertNull(started(jd));

        // The sticky EventBean is posted before AppJingDongActivity opens, and its address ends up
        // loaded in the page's WebView.
        EventBus.getDefault().postSticky(new EventBean("http://m.jd.example/"));
        AppJingDongActivity page = open(AppJingDongActivity.class);
        assertEquals("http://m.jd.example/", shadowOf((WebView) page.findViewById(R.id.sWeb)).getLastLoadedUrl());
    }

    @Test
    public void videoGoodsPageAndOpenTheirDetails() throws Exception {
        VideoListActivity videos = open(VideoListActivity.class);
        RecyclerView goods = videos.findViewById(R.id.recyc);
        waitForFirst(goods, MENU, "cate_id", "", "goods_type", "1", "sort", "0");
        // Binding row 9 of the first page asks for page two, giving 20 in all.
        row(goods, 9);
        waitFor(() -> count(goods) == 20);
        String name = text(goods, 1, R.id.title);
        click(row(goods, 1).findViewById(R.id.all));
        Intent detail = startedScreen(videos, GoodVideoDetailsActivity.class);
        assertEquals(name, detail.getStringExtra("title"));
        // The expected id is the num_iid of the second item the server returns for goods_type 1.
        // This request omits cate_id and sort, so it must give the same order as the screen's.
        assertEquals(post("getGoodsMenuListNet", "goods_type", "1").getAsJsonArray("result").get(1).getAsJsonObject()
                .get("num_iid").getAsString(), detail.getStringExtra("id"));
    }

    @Test
    public void goodsDetailShowsTheTitleAndIdItIsOpenedWith() {
        Activity host = open(HomeBrandActivity.class);
        // openMain starts the detail screen from host, and the captured intent then opens it, so
        // the screen gets exactly the extras openMain put.
        AppShopDetailActivity.openMain(host, "雪纺连衣裙", "600101", "1");
        AppShopDetailActivity detail = open(AppShopDetailActivity.class, startedScreen(host, AppShopDetailActivity.class));
        assertEquals("雪纺连衣裙", title(detail, R.id.tv_title));
        assertEquals("商品ID：600101", title(detail, R.id.tvs));
        click(detail.findViewById(R.id.iv_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void brandHallOpens() {
        HomeBrandActivity brand = open(HomeBrandActivity.class);
        assertEquals("品牌馆", title(brand, R.id.tv_title));
    }
}
