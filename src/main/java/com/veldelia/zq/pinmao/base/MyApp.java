/*
 * Application object created before any activity. onCreate publishes itself and the application
 * context through statics, records the screen size in pixels and initializes Fresco. User data
 * lives in SPUtils under fixed keys, which saveUserInfo writes and clearUserInfo blanks. A list of
 * activities that registered through addActivity lets AppExit finish them together.
 */
package com.veldelia.zq.pinmao.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.veldelia.zq.pinmao.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {

    /**
     * Display size in pixels, captured in onCreate in the orientation the app started in.
     */
    public static int width, height;
    public static Context context;
    public static boolean isPhone;
    public static String uniond, wxUserInfo;

    /**
     * Set in onCreate, which runs before any activity, so getInstance is non-null by the time an
     * activity calls addActivity.
     */
    private static MyApp instance;
    /**
     * Only activities that call addActivity are listed; finishAllActivity finishes them in
     * insertion order and then empties the list.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        Fresco.initialize(this);
    }

    public static boolean getIsLogin() {
        return SPUtils.isLogin();
    }

    public static void saveUserInfo(String id, String token, String level, String phone, String aliAccount, String name,
                                    String nickName, String avatar) {
        // These keys must match the readers, such as the "id" lookup in ShareNewPosterActivity.
        SPUtils.saveString("id", id);
        SPUtils.saveString("token", token);
        SPUtils.saveString("level", level);
        SPUtils.saveString("phone", phone);
        SPUtils.saveString("ali_account", aliAccount);
        SPUtils.saveString("name", name);
        SPUtils.saveString("nick_name", nickName);
        SPUtils.saveString("avatar", avatar);
    }

    /**
     * Blank values read as no user: SPUtils.isLogin() turns false.
     */
    public static void clearUserInfo() {
        saveUserInfo("", "", "", "", "", "", "", "");
    }

    public static void setImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Closes the tracked screens, and with clearUser logs the user out; the process keeps running.
     */
    public void AppExit(Context context, boolean clearUser) {
        finishAllActivity();
        if (clearUser) {
            clearUserInfo();
        }
    }
}
