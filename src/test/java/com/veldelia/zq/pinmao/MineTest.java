/*
 * Opens the mine tab inside the main activity and checks its logged-out and logged-in behaviour,
 * then the orders, messages, account, earnings, withdraw and share screens that it leads to. mine
 * builds the main activity through a Robolectric controller and stores both, so a test can pause
 * and resume it to make the tab reload after a login. Expected texts come from the demo user's
 * backend data, and the messages test compares against the backend's page 2 reply.
 */
package com.veldelia.zq.pinmao;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.google.gson.JsonObject;
import com.veldelia.zq.pinmao.activity.AppAccountActivity;
import com.veldelia.zq.pinmao.activity.AppEarningsActivity;
import com.veldelia.zq.pinmao.activity.AppOrderActivity;
import com.veldelia.zq.pinmao.activity.AppShareActivity;
import com.veldelia.zq.pinmao.activity.AppWithdrawActivity;
import com.veldelia.zq.pinmao.activity.MyChargeActivity;
import com.veldelia.zq.pinmao.activity.MyMsgActivity;
import com.veldelia.zq.pinmao.activity.MyTxMxActivity;
import com.veldelia.zq.pinmao.activity.system.AppBindPhoneActivity;
import com.veldelia.zq.pinmao.activity.system.AppMainActivity;
import com.veldelia.zq.pinmao.activity.system.AppSettingActivity;
import com.veldelia.zq.pinmao.activity.system.AppWebActivity;
import com.veldelia.zq.pinmao.activity.user.IncomeActivity;
import com.veldelia.zq.pinmao.activity.user.ShareNewPosterActivity;
import com.veldelia.zq.pinmao.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 24 (mine tab), 25 (my orders), 30 (messages), 37 (account, earnings, withdraw, share screens). */
public class MineTest extends AppTestBase {
    /**
     * Kept so a test can pause and resume the main activity after logging in.
     */
    private ActivityController<AppMainActivity> controller;
    private AppMainActivity main;

    /** The mine tab, opened as a user does. */
    private View mine() {
        // Each call builds a fresh main activity and replaces the stored controller and activity.
        controller = Robolectric.buildActivity(AppMainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.sMine).performClick();
        // Lets the tab switch that was just posted run before the views are read.
        advance(0);
        // The decor view holds the mine fragment's views, so they can be found by id without
        // reaching into the fragment.
        return main.getWindow().getDecorView();
    }

    private static void tapRow(View mine, int position) {
        // Goes through the list's item-click path, the same one a user tap takes.
        shadowOf((ListView) mine.findViewById(R.id.sInfoList)).performItemClick(position);
    }

    @Test
    public void loggedOutEveryTapGoesToQuickLogin() throws Exception {
        View mine = mine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.sLoginLayout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.sMineInfoLayout).getVisibility());
        for (int id : new int[]{R.id.sLoginLayout, R.id.mShare}) {
            mine.findViewById(id).performClick();
            // Logged out, both the login area and the share icon ask for a phone binding with
            // state 3.
            assertEquals(3, startedScreen(main, AppBindPhoneActivity.class).getIntExtra("state", 0));
        }
        tapRow(mine, 5);
        assertEquals(3, startedScreen(main, AppBindPhoneActivity.class).getIntExtra("state", 0));
        loginDemo();
        // The tab only reloads the user on resume, so the pause and resume make the login show up.
        controller.pause().resume();
        waitFor(() -> "88.50".equals(text(mine, R.id.money)));
        assertEquals(View.GONE, mine.findViewById(R.id.sLoginLayout).getVisibility());
    }

    @Test
    public void loggedInShowsUserOpensRowsAuthorisesTaobaoAndDials() throws Exception {
        loginDemo();
        View mine = mine();
        waitFor(() -> "88.50".equals(text(mine, R.id.money)) && "省钱达人".equals(text(mine, R.id.phone)));
        assertEquals("级别：VIP会员", text(mine, R.id.yse));
        Class<?>[] screens = {AppAccountActivity.class, AppWebActivity.class, MyMsgActivity.class, AppWebActivity.class,
                MyChargeActivity.class, AppSettingActivity.class};
        // Rows 1 to 6 map onto screens[0] to screens[5]; only rows 2 and 4 pass a page address in
        // AppWebActivity1, and the others leave it null.
        for (int i = 1; i <= 6; i++) {
            tapRow(mine, i);
            String url = startedScreen(main, screens[i - 1]).getStringExtra("AppWebActivity1");
            assertEquals(i == 2 ? "http://www.shop.example//app/mobile/apply_partner?uid=1" : i == 4 ? "http://www.shop.example/html/help.html" : null, url);
        }
        int[] icons = {R.id.mShare, R.id.sAvatar, R.id.sEarnings, R.id.sWithdraw};
        screens = new Class<?>[]{AppShareActivity.class, AppSettingActivity.class, AppEarningsActivity.class, AppWithdrawActivity.class};
        for (int i = 0; i < icons.length; i++) {
            mine.findViewById(icons[i]).performClick();
            startedScreen(main, screens[i]);
        }
        mine.findViewById(R.id.sTaoBaoLogin).performClick();
        // Tapping sTaoBaoLogin authorises and then relabels the button, and a success toast
        // follows.
        waitFor(() -> "已授权".equals(text(mine, R.id.sTaoBaoLogin)));
        assertEquals("授权成功", toast());
        tapRow(mine, 0);
        startedScreen(main, AppOrderActivity.class);
        tapRow(mine, 7);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Answers with four grants (0 is PERMISSION_GRANTED), after which row 7 places a call to
        // the service number.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0, 0});
        Intent call = started(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void ordersAuthoriseSyncPageAndCopy() throws Exception {
        loginDemo();
        View mine = mine();
        tapRow(mine, 0);
        // Tapping the orders row starts the screen only after some asynchronous work, so the test
        // waits for a started activity first.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        startedScreen(main, AppOrderActivity.class);
        AppOrderActivity orders = open(AppOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyc);
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
        // The copy button puts row 0's order number on the clipboard.
        row(list, 0).findViewById(R.id.tvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) orders.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TB20240001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        PullRefreshLayout pull = orders.findViewById(R.id.pullRefreshLayout);
        backendDown(() -> {
            // Starts a refresh while the backend is down; row(list, 9) reaches the tenth row,
            // which makes the list ask for the next page and fail.
            pull.setRefreshing(true);
            ((OrderFragment) orders.getSupportFragmentManager().getFragments().get(0)).onRefresh();
            waitFor(() -> !pull.isRefreshing());
            row(list, 9);
        });
        // The failed second page is asked for again by the next load-more.
        waitFor(() -> {
            // Rebinding the rows triggers another load-more now that the backend is back; 11 items
            // means the second page arrived.
            list.getAdapter().notifyDataSetChanged();
            return list.getAdapter().getItemCount() == 11;
        });
    }

    @Test
    public void messagesPageAndOpenTheirPages() throws Exception {
        MyMsgActivity messages = open(MyMsgActivity.class);
        ListView list = messages.findViewById(R.id.list);
        waitFor(() -> list.getCount() == 10);
        // The first page has 10 messages and page 2 adds 2, so position 11 is the second entry of
        // page 2.
        pullUp(list);
        waitFor(() -> list.getCount() == 12);
        shadowOf(list).performItemClick(11);
        Intent web = startedScreen(messages, AppWebActivity.class);
        JsonObject last = post("getArticleLists", "catid", "23", "page", "2").getAsJsonArray("result").get(1).getAsJsonObject();
        // The web screen gets the title in AppWebActivity and the video_url in AppWebActivity1.
        assertEquals(last.get("title").getAsString(), web.getStringExtra("AppWebActivity"));
        assertEquals(last.get("video_url").getAsString(), web.getStringExtra("AppWebActivity1"));
    }

    @Test
    public void accountEarningsWithdrawAndShareScreensLeadOn() throws Exception {
        loginDemo();
        AppAccountActivity account = open(AppAccountActivity.class);
        RecyclerView rows = account.findViewById(R.id.recyc);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("账户余额：88.50", text(rows, 0, R.id.tv_accont));
        // All four screens are opened before the loop; the two earnings screens are separate
        // instances, one for each row.
        Activity[] screens = {open(AppEarningsActivity.class), open(AppEarningsActivity.class), open(AppWithdrawActivity.class),
                open(AppShareActivity.class)};
        // Entry i pairs screens[i] and rowIds[i] with next[i]: earnings row1 leads to income, row2
        // to MyTxMxActivity; withdraw row1 to MyTxMxActivity; share row1 to
        // ShareNewPosterActivity.
        int[] rowIds = {R.id.row1, R.id.row2, R.id.row1, R.id.row1};
        Class<?>[] next = {IncomeActivity.class, MyTxMxActivity.class, MyTxMxActivity.class, ShareNewPosterActivity.class};
        for (int i = 0; i < screens.length; i++) {
            screens[i].findViewById(rowIds[i]).performClick();
            startedScreen(screens[i], next[i]);
        }
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if it is
        // missing.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
