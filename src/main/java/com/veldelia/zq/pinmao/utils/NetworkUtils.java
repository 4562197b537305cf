/*
 * Reports whether an active network exists and is connected.
 */
package com.veldelia.zq.pinmao.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, for example in airplane mode.
        return info != null && info.isConnected();
    }
}
