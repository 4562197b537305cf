// Stand-in for the Alibaba Baichuan login: a plain sign-in whose access token is a random UUID.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class AlibcLogin {
    private static final AlibcLogin instance = new AlibcLogin();
    private final Session session = new Session();

    public static AlibcLogin getInstance() {
        return instance;
    }

    public Session getSession() {
        return session;
    }

    /**
     * Shows no login page, unlike Baichuan, and always succeeds, so onFailure is never called.
     */
    public void showLogin(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                session.topAccessToken = UUID.randomUUID().toString();
                callback.onSuccess(0, "", "");
            }
        });
    }

    public void logout(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                session.topAccessToken = null;
                callback.onSuccess(0, "", "");
            }
        });
    }
}
