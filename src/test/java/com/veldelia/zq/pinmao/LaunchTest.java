package com.veldelia.zq.pinmao;

import android.app.Dialog;

import com.veldelia.zq.pinmao.activity.system.AppLoginActivity;
import com.veldelia.zq.pinmao.activity.system.AppMainActivity;
import com.veldelia.zq.pinmao.activity.system.AppSplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** Job 1: launch and consent. */
public class LaunchTest extends AppTestBase {

    @Test
    public void firstLaunchAsksConsentThenOpensLogin() throws Exception {
        AppSplashActivity splash = open(AppSplashActivity.class);
        waitFor(() -> {
            advance(500);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        ShadowDialog.getLatestDialog().findViewById(com.bridador.base.R.id.confirm_dialog).performClick();
        startedScreen(splash, AppLoginActivity.class);
        assertTrue(splash.isFinishing());
    }
}
