// Stand-in for the JD Kepler SDK's web-view service: a plain sign-in; JD pages are only logged.
package com.kepler.jd.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

import java.util.UUID;

public class KeplerApiManager {
    private static final KeplerApiManager webViewService = new KeplerApiManager();
    private boolean keplerLogined;

    public static KeplerApiManager getWebViewService() {
        return webViewService;
    }

    public boolean isKeplerLogined() {
        return keplerLogined;
    }

    /**
     * Shows no JD login page, unlike Kepler, and always succeeds, so authFailed is never called.
     */
    public void login(Activity activity, final LoginListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                keplerLogined = true;
                listener.authSuccess(UUID.randomUUID().toString());
            }
        });
    }

    public void openJDUrlWebViewPage(String url, KeplerAttachParameter parameter) throws KeplerBufferOverflowException {
        Log.i("KeplerApiManager", "openJDUrlWebViewPage " + url);
    }
}
