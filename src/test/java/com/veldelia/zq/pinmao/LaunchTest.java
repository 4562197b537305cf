/*
 * Starts the splash screen under Robolectric and checks the consent dialog, its links and decline,
 * the optional and forced update dialogs, and the fallback when the backend cannot be reached.
 * Consent, update and the offline toast are all reached by polling in 500 ms steps, since the
 * splash first waits for a version reply and a timed delay. Tests that change shared state (the
 * package's versionName, the release record's qianggeng field, the backend system property) run in
 * one method and restore the backend state in finally blocks. Which dialogs appeared is checked
 * through ShadowDialog's shown list, which counts every dialog shown during the test.
 */
package com.veldelia.zq.pinmao;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.bridador.base.widget.PrivacyDialog;
import com.veldelia.zq.pinmao.activity.system.AppLoginActivity;
import com.veldelia.zq.pinmao.activity.system.AppMainActivity;
import com.veldelia.zq.pinmao.activity.system.AppPrivacyActivity;
import com.veldelia.zq.pinmao.activity.system.AppSplashActivity;
import com.veldelia.zq.pinmao.activity.system.AppSystemWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: launch and consent. */
public class LaunchTest extends AppTestBase {

    /** Runs the splash (version reply, 2 s wait) until a dialog shows. */
    private static Dialog dialog() throws Exception {
        // Polls in 500 ms steps until the newest dialog is showing, because the dialog appears
        // only after the reply and the delay.
        waitFor(() -> {
            advance(500);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstLaunchAsksConsentThenOpensLogin() throws Exception {
        AppSplashActivity splash = open(AppSplashActivity.class);
        dialog().findViewById(R.id.confirm_dialog).performClick();
        // Confirming consent sends a first-time user to login and closes the splash.
        startedScreen(splash, AppLoginActivity.class);
        assertTrue(splash.isFinishing());

        loginNewUser();
        // Once consent is recorded and a user is logged in, a new splash finishes on its own and
        // opens the main screen.
        AppSplashActivity again = open(AppSplashActivity.class);
        waitFor(() -> {
            advance(500);
            return again.isFinishing();
        });
        startedScreen(again, AppMainActivity.class);
        // Still one dialog in total, so the second launch did not ask for consent again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void consentLinksOpenTheirPagesAndDeclineCloses() throws Exception {
        AppSplashActivity splash = open(AppSplashActivity.class);
        Dialog consent = dialog();
        TextView message = consent.findViewById(R.id.reminder_message);
        // Span order matters: index 0 is the user agreement link and index 1 is the privacy link.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        startedScreen(splash, AppSystemWebActivity.class);
        // The web screen takes its title and page address from a sticky EventBean.
        EventBean page = EventBus.getDefault().getStickyEvent(EventBean.class);
        assertEquals("用户协议", page.getFlag());
        assertTrue(page.getTag().endsWith("/protocol.html"));
        links[1].onClick(message);
        startedScreen(splash, AppPrivacyActivity.class);

        consent.findViewById(R.id.cancel_dialog).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(consent.isShowing());
        // Declining only closes the splash; nothing else is started.
        assertNull(started(splash));

        open(AppSplashActivity.class);
        dialog();
        // Consent was not recorded after the decline, so the next launch shows the dialog again,
        // making two in total.
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // A consent dialog built without link listeners takes taps on its links.
        TextView bare = new PrivacyDialog.Builder(splash).create().findViewById(R.id.reminder_message);
        for (ClickableSpan link : ((Spanned) bare.getText()).getSpans(0, bare.length(), ClickableSpan.class)) {
            // The test passes only if none of these taps throws.
            link.onClick(bare);
        }
    }

    @Test
    public void updateDialogsFollowCodeAndQianggeng() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9.0";
        AppSplashActivity optional = open(AppSplashActivity.class);
        Dialog update = dialog();
        assertEquals("修复已知问题，优化使用体验", ((TextView) update.findViewById(R.id.baseDialogMessage)).getText().toString());
        update.findViewById(R.id.baseDialogPositive).performClick();
        // The positive button opens the package's download address in a browser without closing
        // the splash.
        Intent browser = started(optional);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith(".apk"));
        assertFalse(optional.isFinishing());
        update.findViewById(R.id.baseDialogNegative).performClick();
        assertNull(started(optional));
        // After the update dialog is dismissed, the consent dialog still follows.
        dialog().findViewById(R.id.confirm_dialog).performClick();
        startedScreen(optional, AppLoginActivity.class);
        assertTrue(optional.isFinishing());

        Map<String, String> release = release();
        // The release record is shared with later tests, so the flag is set back to 0 in finally.
        release.put("qianggeng", "1");
        try {
            AppSplashActivity forced = open(AppSplashActivity.class);
            Dialog must = dialog();
            // With qianggeng at 1 the dialog cannot be cancelled and has no negative button.
            assertFalse(shadowOf(must).isCancelable());
            assertEquals(View.GONE, must.findViewById(R.id.baseDialogNegative).getVisibility());
            must.findViewById(R.id.baseDialogPositive).performClick();
            assertEquals(Intent.ACTION_VIEW, started(forced).getAction());
            // Even after 5 s the splash neither moves on nor closes, so the user cannot get past
            // the forced update.
            advance(5000);
            assertNull(started(forced));
            assertFalse(forced.isFinishing());
        } finally {
            release.put("qianggeng", "0");
        }

        String backend = System.getProperty("pinmao.backend");
        // Points the backend at an address where every request fails, so the version check gets no
        // reply.
        System.setProperty("pinmao.backend", "http://127.0.0.1:1/");
        try {
            // Consent is recorded by now, so the splash goes on to the login screen.
            AppSplashActivity offline = open(AppSplashActivity.class);
            waitFor(() -> {
                advance(500);
                return offline.isFinishing();
            });
            // After the failed request the splash shows a network toast and still goes on to
            // login.
            assertEquals("网络不稳定,请稍后重试", toast());
            startedScreen(offline, AppLoginActivity.class);
        } finally {
            System.setProperty("pinmao.backend", backend);
        }
    }

    /** The backend's stored release record (no request changes it). */
    private static Map<String, String> release() throws Exception {
        // Row 0 is the single release record; changes to the returned map are seen by the backend.
        return backendTable("release").get(0);
    }
}
