/*
 * Gives every screen test one shared backend: the first @Before starts BackendServer on a free
 * port and puts its address in the pinmao.backend property, which both the app's request service
 * and post read. Tests open activities with Robolectric, tap through click and wait with waitFor,
 * which keeps idling the main looper because replies arrive there. Reflection reads the server's
 * stored tables and resets RtRxOkHttp's cached service, which backendDown needs to swap the
 * address and restore it in finally.
 */
package com.veldelia.zq.pinmao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.https.ApiService;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stub.backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens in Robolectric against the stand-in backend, started once per sandbox on a free port and
 * shared by all tests (each test uses its own phone numbers).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Phone of the demo user that loginDemo signs in with password 123456; nothing here registers
     * it, so the backend must already hold it.
     */
    public static final String DEMO_PHONE = "13800000000";
    /**
     * Set after the first start, so every later test reuses the same server and address for as
     * long as the class stays loaded.
     */
    private static boolean started;
    private static int phones;

    @Before
    public void startBackend() throws Exception {
        if (!started) {
            // Port 0 lets the server pick a free port, and the port that start returns goes into
            // the base URL. The trailing slash lets request paths be appended as they are.
            System.setProperty("pinmao.backend", "http://127.0.0.1:" + BackendServer.start(0) + "/");
            started = true;
        }
    }

    /** Runs what a test left queued: butterknife takes no tap until its re-enabling post has run, in later tests too. */
    @After
    public void runQueued() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps, then runs the main looper so butterknife takes the next tap. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        // The counter is incremented first and padded to four digits, so the third call gives
        // 13700000003. Past 9999 calls the number grows beyond eleven digits.
        return String.format("1370000%04d", ++phones);
    }

    /** Runs the main looper (where replies arrive) until the condition holds, for at most 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is wall clock time, not looper time. Each pass idles, checks, then sleeps
        // 10 ms so the backend's threads can answer. A condition that throws ends the wait with
        // that exception.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        fail("timed out");
    }

    /** Moves the app's clock on (delayed posts and countdowns). */
    protected static void advance(long millis) {
        // idleFor moves the paused looper's clock forward by millis and runs every post that falls
        // due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, post-create and resume and makes the activity visible, so its
        // first requests may already be under way when it returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the activity started, or null. */
    protected static Intent started(Activity activity) {
        // getNextStartedActivity also removes the intent it returns, so a second call yields the
        // following one.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Intent startedScreen(Activity activity, Class<?> screen) {
        Intent intent = started(activity);
        assertNotNull("nothing started", intent);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A request straight to the backend, as the app sends it; the reply as JSON. */
    protected static JsonObject post(String path, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(System.getProperty("pinmao.backend") + path).post(form.build()).build();
        // A fresh client sends the call synchronously on the test thread, so the main looper need
        // not run. The body must be a JSON object.
        return new Gson().fromJson(new OkHttpClient().newCall(request).execute().body().string(), JsonObject.class);
    }

    /** Logs the demo user in on the backend and stores the user as the app does after a login. */
    protected static String loginDemo() throws Exception {
        // The user fields sit under result, and a missing or JSON null field makes getAsString
        // fail.
        JsonObject user = post("getLoginInfoNet", "phone", DEMO_PHONE, "pass", "123456").getAsJsonObject("result");
        MyApp.saveUserInfo(user.get("id").getAsString(), user.get("token").getAsString(), user.get("level").getAsString(),
                DEMO_PHONE, user.get("ali_account").getAsString(), user.get("name").getAsString(),
                user.get("nick_name").getAsString(), user.get("avatar").getAsString());
        return user.get("token").getAsString();
    }

    /** Registers a new user through the backend, logs it in and stores it; returns its phone. */
    protected static String loginNewUser() throws Exception {
        String phone = newPhone();
        post("getSendSMSNet", "phone", phone, "type", "1");
        // The code is sent with type 1 and read back from BackendServer with the same type, so
        // registration gets the code the server expects without a real SMS.
        post("getRegNet", "phone", phone, "captcha", smsCode(phone, "1"), "password", "123456", "repassword", "123456");
        JsonObject user = post("getLoginInfoNet", "phone", phone, "pass", "123456").getAsJsonObject("result");
        // Only id, token and level come from the reply; unlike loginDemo, the other profile fields
        // are saved empty.
        MyApp.saveUserInfo(user.get("id").getAsString(), user.get("token").getAsString(), user.get("level").getAsString(),
                phone, "", "", "", "");
        return phone;
    }

    /** A table of the backend stand-in's stored state, for what no request reads back. */
    @SuppressWarnings("unchecked")
    protected static List<Map<String, String>> backendTable(String name) throws Exception {
        // The private static field store holds an object whose field db maps table names to row
        // lists. The list handed back is the server's own, so a test that edits it must restore
        // it. An unknown name gives null.
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field db = store.getType().getDeclaredField("db");
        db.setAccessible(true);
        return ((Map<String, List<Map<String, String>>>) db.get(store.get(null))).get(name);
    }

    /** Replaces the app's cached request service; null has it built again from the backend address. */
    protected static void setApiService(ApiService service) throws Exception {
        // The field is static, so it is written on null. A service set here stays for later tests
        // until it is reset.
        Field field = RtRxOkHttp.class.getDeclaredField("apiService");
        field.setAccessible(true);
        field.set(null, service);
    }

    protected interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps with the app's requests failing (sent to a path the backend answers with 404), then points it back. */
    protected static void backendDown(Steps steps) throws Exception {
        String backend = System.getProperty("pinmao.backend");
        System.setProperty("pinmao.backend", backend + "down/");
        // The cached service is cleared on both sides: one built before the swap would keep the
        // working address, and one built inside would keep the failing one.
        setApiService(null);
        try {
            steps.run();
        } finally {
            // Restored in finally, so a failing assertion inside the steps still leaves later
            // tests the working address.
            System.setProperty("pinmao.backend", backend);
            setApiService(null);
        }
    }

    /** Whether the latest dialog (a loading spinner while a request runs) still shows. */
    protected static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    protected static String smsCode(String phone, String type) {
        return BackendServer.smsCode(phone, type);
    }

    /**
     * The row of a list at the position, scrolled into view (binding the last row asks for the next page). Before a
     * new first page loads, tests scroll back to the top, so that no next page is asked for while it loads.
     */
    protected static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout, and idling runs it so the holder exists. A
        // position that is not laid out gives a null holder and a NullPointerException.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A text shown in the row of a list at the position. */
    protected static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and touches it, as a user does to load more in a SmartRefreshLayout around it. */
    protected static void pullUp(ListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        // After the list is selected at its last item and laid out, a down and a cancel at (10,10)
        // with one timestamp go to the parent, not the list. The wrapping layout so sees a
        // complete touch while the list sits at its end.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL}) {
            ((View) list.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
        }
    }

    /** Waits until a goods list shows first the item the backend answers first to the request. */
    protected static void waitForFirst(RecyclerView list, String path, String... keysAndValues) throws Exception {
        // The same request goes straight to the backend and the first result's title is kept; an
        // empty result array throws here.
        String title = post(path, keysAndValues).getAsJsonArray("result").get(0).getAsJsonObject().get("title").getAsString();
        // Comparing the title, not just the count, tells a newly loaded first page from the one
        // shown before.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && text(list, 0, R.id.title).equals(title));
    }
}
