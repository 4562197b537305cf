/*
 * Checks the keyword search screen and the two result screens. The search screen must refuse an
 * empty keyword, and otherwise start the result screen with the keyword and goods_type 1, or 2
 * after the platform toggle. The result screens are checked by the backend request that each sort
 * or filter sends (via waitForFirst with the expected name and key/value pairs). They are also
 * checked by how many rows loading more or refreshing leaves, including after a page failed while
 * the backend was down. The expected-pair arrays are edited in place, so each step changes only
 * the value it is about.
 */
package com.veldelia.zq.pinmao;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.veldelia.zq.pinmao.activity.AppShopDetailActivity;
import com.veldelia.zq.pinmao.activity.SearchActivity;
import com.veldelia.zq.pinmao.activity.SearchResultActivity;
import com.veldelia.zq.pinmao.activity.SearchTBResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11 (search by keyword and its results) and job 12 (the goods behind a home link, with the platform filter). */
public class SearchTest extends AppTestBase {

    /** Picks an option of the 综合 popup. */
    private static void sortPopup(Activity screen, int option) {
        // The sort popup is opened first, so the latest popup window is the one whose option is
        // then clicked.
        click(screen.findViewById(R.id.btnZH));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option));
    }

    @Test
    public void keywordSearchOpensResultsOnTheChosenPlatform() {
        SearchActivity search = open(SearchActivity.class);
        // Tapping search with the field empty must give a toast and start no screen.
        click(search.findViewById(R.id.tvSearch));
        assertEquals("请先输入搜索内容", toast());
        assertNull(started(search));
        EditText keyword = search.findViewById(R.id.etContent1);
        keyword.setText("耳机");
        // Enter on the keyword field must search just as the button does.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent results = startedScreen(search, SearchTBResultActivity.class);
        assertEquals("耳机", results.getStringExtra("keyword"));
        assertEquals("1", results.getStringExtra("goods_type"));
        // Toggling the platform switches goods_type from 1 to 2 for the next search of the same
        // keyword.
        click(search.findViewById(R.id.ivSelect));
        click(search.findViewById(R.id.tvSearch));
        assertEquals("2", startedScreen(search, SearchTBResultActivity.class).getStringExtra("goods_type"));
    }

    @Test
    public void keywordResultsPageSortSwitchLayoutAndNeedLoginToOpen() throws Exception {
        SearchTBResultActivity results = open(SearchTBResultActivity.class, new Intent().putExtra("keyword", "新款").putExtra("goods_type", "1"));
        RecyclerView list = results.findViewById(R.id.recyc);
        // Key/value pairs of the expected request; index 5 is the sort value and is overwritten
        // for each later check.
        String[] search = {"keyword", "新款", "shoptype", "taobao", "type", "new"};
        waitForFirst(list, "getGoodsTBAllListNet", search);
        PullRefreshLayout pull = results.findViewById(R.id.pullRefreshLayout);
        // While the backend is down, a refresh must still end its spinner, and reaching row 9 sets
        // off a load of page two that fails.
        backendDown(() -> {
            pull.setRefreshing(true);
            results.onRefresh();
            waitFor(() -> !pull.isRefreshing());
            row(list, 9);
        });
        // The failed second page is asked for again by the next load-more.
        waitFor(() -> {
            // The rows are re-bound each time the condition is polled, so the retry can happen now
            // that the backend is back; 20 is two pages of ten.
            list.getAdapter().notifyDataSetChanged();
            return list.getAdapter().getItemCount() == 20;
        });
        // Reaching row 19 loads the third page, which has only 6 rows (26 − 20).
        row(list, 19);
        waitFor(() -> list.getAdapter().getItemCount() == 26);
        // A refresh from the top must replace the list with the first page alone (10 rows), not
        // append to it.
        list.scrollToPosition(0);
        results.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        sortPopup(results, R.id.rbTwo);
        search[5] = "couponamount_desc";
        waitForFirst(list, "getGoodsTBAllListNet", search);
        // Price is tapped twice and sales twice, and each second tap reverses the order: price_asc
        // then price_desc, and for sales salse_desc first, then salse_asc.
        int[] taps = {R.id.btnPrice, R.id.btnPrice, R.id.btnXL, R.id.btnXL};
        String[] types = {"price_asc", "price_desc", "salse_desc", "salse_asc"};
        for (int i = 0; i < taps.length; i++) {
            click(results.findViewById(taps[i]));
            search[5] = types[i];
            waitForFirst(list, "getGoodsTBAllListNet", search);
        }
        // The first row is held across the login. Its tap must be refused while logged out, and
        // afterwards must open the detail screen carrying the row's title.
        View first = row(list, 0);
        click(first.findViewById(R.id.all));
        assertEquals("请先登录", toast());
        assertNull(started(results));
        loginDemo();
        click(first.findViewById(R.id.all));
        Intent detail = startedScreen(results, AppShopDetailActivity.class);
        assertEquals(((TextView) first.findViewById(R.id.title)).getText().toString(), detail.getStringExtra("title"));
        // The layout toggle must switch to a grid and keep the same 10 rows.
        click(results.findViewById(R.id.ivState));
        waitFor(() -> list.getLayoutManager() instanceof GridLayoutManager && list.getAdapter().getItemCount() == 10);

        // With goods_type 2 the keyword gives a single row, whose pre-price label carries that
        // platform's own price text.
        SearchTBResultActivity pdd = open(SearchTBResultActivity.class, new Intent().putExtra("keyword", "耳机").putExtra("goods_type", "2"));
        RecyclerView pddList = pdd.findViewById(R.id.recyc);
        waitFor(() -> pddList.getAdapter().getItemCount() == 1);
        assertTrue(text(pddList, 0, R.id.tvPrePrice).startsWith("拼多多价"));
    }

    @Test
    public void linkResultsFilterByPlatformAndSort() throws Exception {
        // With a url and no search extra, the title is the keyword and the platform radio row is
        // shown.
        SearchResultActivity results = open(SearchResultActivity.class, new Intent().putExtra("keyword", "连衣裙")
                .putExtra("url", "http://www.shop.example/App/index/tj/id/1").putExtra("goods_type", "1"));
        assertEquals("连衣裙", ((TextView) results.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, results.findViewById(R.id.llRG).getVisibility());
        RecyclerView list = results.findViewById(R.id.recyc);
        // Menu request pairs: index 3 is goods_type and index 5 is sort, both overwritten below.
        String[] menu = {"cate_id", "", "goods_type", "1", "sort", "0", "leixing", "2"};
        waitForFirst(list, "getGoodsMenuListNet", menu);
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(0);

        // Each platform radio sets goods_type (3, 2, 4, then empty for the rbQW radio). Each
        // switch must reload from page one, which is why 10 rows remain afterwards.
        int[] radios = {R.id.rbPDD, R.id.rbQuan, R.id.rbJD, R.id.rbQW};
        String[] types = {"3", "2", "4", ""};
        for (int i = 0; i < radios.length; i++) {
            click(results.findViewById(radios[i]));
            menu[3] = types[i];
            waitForFirst(list, "getGoodsMenuListNet", menu);
        }
        assertEquals(10, list.getAdapter().getItemCount());
        // The sales sort sends sort 2 and keeps the last platform choice, an empty goods_type.
        click(results.findViewById(R.id.btnXL));
        menu[5] = "2";
        waitForFirst(list, "getGoodsMenuListNet", menu);
    }

    /** A home link's key/value pairs choose its goods: the keyword 耳机, or leixing 3 for 9块9. */
    @Test
    public void homeLinksListTheGoodsTheirLinksName() throws Exception {
        // The keyword sits in the url path. On goods_type 1 a single match appears, and the rbQW
        // radio widens it to three rows; every title holds the keyword.
        SearchResultActivity earphones = open(SearchResultActivity.class, new Intent().putExtra("keyword", "耳机")
                .putExtra("url", "http://www.shop.example/App/index/tj/keyword/耳机").putExtra("goods_type", "1"));
        RecyclerView earphoneList = earphones.findViewById(R.id.recyc);
        waitFor(() -> earphoneList.getAdapter().getItemCount() == 1 && text(earphoneList, 0, R.id.title).contains("耳机"));
        click(earphones.findViewById(R.id.rbQW));
        waitFor(() -> earphoneList.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(text(earphoneList, i, R.id.title).contains("耳机"));
        }

        // The url names leixing 3. One platform gives two rows and rbQW gives four, and every
        // price must stay at or below 9.9.
        SearchResultActivity cheap = open(SearchResultActivity.class, new Intent().putExtra("keyword", "9块9")
                .putExtra("url", "http://www.shop.example//App/spendMoney/hdkcategoods/leixing/3/go/1").putExtra("goods_type", "1"));
        RecyclerView cheapList = cheap.findViewById(R.id.recyc);
        waitFor(() -> cheapList.getAdapter().getItemCount() == 2);
        click(cheap.findViewById(R.id.rbQW));
        waitFor(() -> cheapList.getAdapter().getItemCount() == 4);
        click(cheap.findViewById(R.id.btnPrice));
        // The first tap on price must put the cheapest row, 6.90, first, so that sort starts
        // ascending.
        waitFor(() -> "6.90".equals(text(cheapList, 0, R.id.tvNowPrice)));
        for (int i = 0; i < 4; i++) {
            assertTrue(Double.parseDouble(text(cheapList, i, R.id.tvNowPrice)) <= 9.9);
        }
    }

    @Test
    public void searchResultsFindTheKeywordWithoutPlatformRow() throws Exception {
        // The search extra hides the platform row and makes the screen send the keyword request
        // rather than the menu one. A second page here adds only 4 rows (14).
        SearchResultActivity results = open(SearchResultActivity.class, new Intent().putExtra("keyword", "女装")
                .putExtra("goods_type", "1").putExtra("search", "1"));
        assertEquals(View.GONE, results.findViewById(R.id.llRG).getVisibility());
        RecyclerView list = results.findViewById(R.id.recyc);
        String[] search = {"keyword", "女装", "shoptype", "taobao", "type", "new"};
        waitForFirst(list, "getGoodsTBAllListNet", search);
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
    }
}
