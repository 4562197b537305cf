/*
 * Sets the status bar colour and the icon shade of an activity's window.
 */
package com.veldelia.zq.pinmao.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusbarUtil {

    /**
     * Colours the status bar; darkIcons picks dark icons for a light bar, false keeps them light.
     */
    public static void setBgColorLight(Activity activity, int color, boolean darkIcons) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect with this flag set, and it needs API 21.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // The current flags are read first so that only the light-status-bar bit changes; that
        // flag needs API 23.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
