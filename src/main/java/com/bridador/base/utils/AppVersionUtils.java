package com.bridador.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads this app's own version name from the package manager; a failed lookup gives an empty name
 * instead of an exception.
 */
public final class AppVersionUtils {

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
