/*
 * Drives the call flow through AppMainActivity's find tab, MyCallActivity and MyCallToActivity
 * against the backend. rows registers RoboCursors on the shadow content resolver to supply
 * contacts and call log data. assertCallPlaced checks the three results of a placed call: the
 * notice screen's extras, the last call log insert and a confirmed row in the backend's calls
 * table. openFind must run before any fragment lookup, since those fragments are found only after
 * the tab is tapped and waited for.
 */
package com.veldelia.zq.pinmao;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veldelia.zq.pinmao.activity.MyCallActivity;
import com.veldelia.zq.pinmao.activity.MyCallToActivity;
import com.veldelia.zq.pinmao.activity.system.AppMainActivity;
import com.veldelia.zq.pinmao.activity.system.AppWebActivity;
import com.veldelia.zq.pinmao.fragment.AppCallFragment;
import com.veldelia.zq.pinmao.fragment.AppContactsFragment;
import com.veldelia.zq.pinmao.fragment.CallOrderFragment;
import com.veldelia.zq.pinmao.utils.MyUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19-23: the dialer, contacts and call log pages, the call screen and the call placed notice; the call chain's rules. */
public class CallTest extends AppTestBase {
    /**
     * The text the app passes as data3 to the notice screen after a placed call. It is compared
     * exactly, so a change to the app's wording must be made here too.
     */
    private static final String PLACED = "呼叫成功，您将收到一个专线来电，请放心接听";

    @Test
    public void dialerMatchesContactsShowsBannerAndPlacesCall() throws Exception {
        loginDemo();
        // A contact number may carry a space and a dash, as 139 0000-1111 does. The dialer has to
        // match it and place the call as 13900001111.
        rows(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, Arrays.asList("display_name", "data1"),
                new Object[]{"李四", "139 0000-1111"}, new Object[]{"王五", "13700001234"});
        AppMainActivity main = openFind();
        AppCallFragment dialer = find(main.getSupportFragmentManager(), AppCallFragment.class);
        ViewPager banner = dialer.getView().findViewById(R.id.vp_home);
        waitFor(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertEquals("通话特惠", startedScreen(main, AppWebActivity.class).getStringExtra("AppWebActivity"));

        // With no number typed, tapping call shows the hint dialog and places nothing.
        click(main, R.id.call);
        assertEquals("请输入号码", hint());
        // Trace: typing 1, 3, 9 gives 139, which only 李四's number starts with, and the top area
        // hides while a number is typed. Deleting one digit leaves 13, which both contacts match.
        // Pasting 900001111 appends it, giving 13900001111.
        click(main, R.id.p1, R.id.p3, R.id.p9);
        ListView matches = dialer.getView().findViewById(R.id.list);
        assertEquals(1, matches.getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.top).getVisibility());
        click(main, R.id.shanchu);
        assertEquals(2, matches.getAdapter().getCount());
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "900001111"));
        click(main, R.id.zhantie);
        TextView number = main.findViewById(R.id.call_num);
        assertEquals("13900001111", number.getText().toString());

        // The placed call goes out under the matched name 李四. Afterwards the number field is
        // cleared and the top area shows again.
        click(main, R.id.call);
        assertCallPlaced(main, "李四", "13900001111");
        assertEquals("", number.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.top).getVisibility());
    }

    @Test
    public void emptyBannerListShowsAPlaceholderThatOpensNothing() throws Exception {
        List<Map<String, String>> banners = backendTable("banners");
        List<Map<String, String>> all = new ArrayList<>(banners);
        // backendTable hands back the server's live list, so removing the rows changes what the
        // app receives. A copy is put back in finally so later tests see every banner.
        banners.removeIf(banner -> "call".equals(banner.get("position")));
        try {
            AppMainActivity main = openFind();
            ViewPager banner = find(main.getSupportFragmentManager(), AppCallFragment.class).getView().findViewById(R.id.vp_home);
            waitFor(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
            // With no call banners the pager still shows one page, and tapping it starts nothing.
            assertEquals(1, banner.getAdapter().getCount());
            banner.getChildAt(0).performClick();
            assertNull(started(main));
        } finally {
            banners.clear();
            banners.addAll(all);
        }
    }

    @Test
    public void contactTapPlacesCall() throws Exception {
        loginDemo();
        rows(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, Arrays.asList("display_name", "data1"),
                new Object[]{"赵六", "13900002222"}, new Object[]{"钱七", "13900003333"});
        AppMainActivity main = openFind();
        ListView list = find(main.getSupportFragmentManager(), AppContactsFragment.class).getView().findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // getView builds row 1 outside the list, and performItemClick passes it to the list's item
        // click listener. The expected name and number are read back from that row.
        View row = list.getAdapter().getView(1, null, list);
        list.performItemClick(row, 1, 1);
        assertCallPlaced(main, text(row, R.id.tvName), text(row, R.id.tvPhone));
    }

    @Test
    public void callLogTapPlacesCall() throws Exception {
        loginDemo();
        // READ_CALL_LOG is granted before the screen opens. Contacts get an empty cursor, so every
        // provider the screens query has one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        rows(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, Arrays.asList("display_name", "data1"));
        RoboCursor log = rows(CallLog.Calls.CONTENT_URI, Arrays.asList("name", "number", "date"),
                new Object[]{"孙八", "13900004444", 1700000000000L}, new Object[]{null, "13900005555", 1690000000000L});
        AppMainActivity main = openFind();
        ListView list = find(main.getSupportFragmentManager(), CallOrderFragment.class).getView().findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // The fragment has to close the cursor once it has read it.
        assertTrue(log.isClosed());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("13900004444", text(row, R.id.tvPhone));
        list.performItemClick(row, 0, 0);
        assertCallPlaced(main, "未知", "13900004444");
    }

    @Test
    public void callScreenPlacesCall() throws Exception {
        loginDemo();
        MyCallActivity screen = open(MyCallActivity.class, new Intent().putExtra("data", "专线说明").putExtra("data2", "13900006666"));
        assertEquals("专线说明", text(screen, R.id.tvs));
        // The screen puts a label before the number taken from data2, while data is shown as it
        // is.
        assertEquals("手机号码： 13900006666", text(screen, R.id.phone));
        click(screen, R.id.goCall);
        // Without a contact name the call goes out as 未知.
        assertCallPlaced(screen, "未知", "13900006666");
    }

    @Test
    public void callPlacedNoticeShowsAndCloses() throws Exception {
        // The extras data, data2 and data3 hold the name, number and message, the same extras
        // assertCallPlaced reads.
        Intent intent = new Intent().putExtra("data", "李四").putExtra("data2", "13900001111").putExtra("data3", PLACED);
        MyCallToActivity notice = open(MyCallToActivity.class, intent);
        assertEquals("李四", text(notice, R.id.name));
        assertEquals("手机号码： 13900001111", text(notice, R.id.phone));
        assertEquals(PLACED, text(notice, R.id.desc));
        // Tapping btn closes the notice at once.
        click(notice, R.id.btn);
        assertTrue(notice.isFinishing());
        MyCallToActivity waiting = open(MyCallToActivity.class, intent);
        // A notice left alone closes itself: it is still open after 4900 ms of looper time and
        // finishing by 5100 ms, so its delay lies in between.
        advance(4900);
        assertFalse(waiting.isFinishing());
        advance(200);
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void callChainRefusalsAndFailures() throws Exception {
        // Pins md5call's output for fixed inputs, so any change in how it builds the hash fails
        // here first.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MyUtils.md5call("a", "b", "c"));
        // A freshly registered user is refused with the recharge hint and not the notice.
        loginNewUser();
        MyCallActivity screen = open(MyCallActivity.class, new Intent().putExtra("data", "").putExtra("data2", "13900007777"));
        click(screen, R.id.goCall);
        waitFor(() -> "通话时长不足，请先充值".equals(hint()));

        loginDemo();
        screen = open(MyCallActivity.class, new Intent().putExtra("data", "").putExtra("data2", ""));
        click(screen, R.id.goCall);
        // An empty number is refused with a toast.
        waitFor(() -> "请输入被叫号码".equals(toast()));
        // The last call log write carries the empty number.
        assertEquals("", inserted());

        backendDown(() -> {
            // The screen is opened inside backendDown so that it uses the rebuilt, failing
            // service.
            MyCallActivity offline = open(MyCallActivity.class, new Intent().putExtra("data", "").putExtra("data2", "13900007777"));
            click(offline, R.id.goCall);
            waitFor(() -> "服务器异常, 请稍后重试".equals(hint()));
            assertNull(started(offline));
        });
    }

    /** Waits for MyCallToActivity with the name and number, the call log entry and the call order confirmed by phoneAdd. */
    private static void assertCallPlaced(Activity from, String name, String phone) throws Exception {
        // peek leaves the intent in place, so startedScreen can take it next. The backend's
        // confirmed row is polled in its own wait, since it may come later than the notice.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent notice = startedScreen(from, MyCallToActivity.class);
        assertEquals(Arrays.asList(name, phone, PLACED),
                Arrays.asList(notice.getStringExtra("data"), notice.getStringExtra("data2"), notice.getStringExtra("data3")));
        // The last content resolver insert must hold this number in CallLog.Calls.NUMBER.
        assertEquals(phone, inserted());
        waitFor(() -> confirmedCall(phone));
    }

    private static boolean confirmedCall(String phone) throws Exception {
        // Rows are string maps, so confirmed is compared as the string 1.
        return backendTable("calls").stream().anyMatch(c -> phone.equals(c.get("callnumber")) && "1".equals(c.get("confirmed")));
    }

    private static AppMainActivity openFind() throws Exception {
        AppMainActivity main = open(AppMainActivity.class);
        click(main, R.id.sFind);
        // Waiting until CallOrderFragment is found gives the fragments inside the tab time to
        // attach before tests look them up.
        waitFor(() -> find(main.getSupportFragmentManager(), CallOrderFragment.class) != null);
        return main;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // The search goes depth first through child fragment managers, so a fragment nested in
            // others is found. The first match in list order wins, and null means none.
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Serves the rows for every query of the uri (Robolectric has no contacts or call log provider). */
    private static RoboCursor rows(Uri uri, List<String> columns, Object[]... rows) {
        // The shadow resolver hands out this one cursor for every query of the uri. Rewinding it
        // to before the first row on each query lets a second query read all rows again.
        RoboCursor cursor = new RoboCursor() {
            @Override
            public void setQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                moveToPosition(-1);
            }
        };
        cursor.setColumnNames(columns);
        cursor.setResults(rows);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, cursor);
        return cursor;
    }

    /** The number of the last call log entry written. */
    private static String inserted() {
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        // Fails with an index error when nothing has been inserted.
        return inserts.get(inserts.size() - 1).getContentValues().getAsString(CallLog.Calls.NUMBER);
    }

    /** The text of the latest hint dialog, if it shows. */
    private static String hint() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is showing. A showing dialog without an sText view makes
        // the lookup throw.
        return dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView(), R.id.sText) : null;
    }

    /**
     * Clicks the ids in order, idling after each one as click does, so typed digits arrive one at
     * a time.
     */
    private static void click(Activity activity, int... ids) {
        for (int id : ids) {
            click(activity.findViewById(id));
        }
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
