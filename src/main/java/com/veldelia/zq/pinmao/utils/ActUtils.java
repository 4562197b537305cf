/*
 * Starts activities from a Context, with or without three string extras.
 */
package com.veldelia.zq.pinmao.utils;

import android.content.Context;
import android.content.Intent;

public class ActUtils {

    public static void ToActivity(Context context, Class<?> cls) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an Activity.
        context.startActivity(new Intent(context, cls));
    }

    /**
     * The three values go in the extras "data", "data2" and "data3".
     */
    public static void ToActivity(Context context, Class<?> cls, String data, String data2, String data3) {
        context.startActivity(new Intent(context, cls).putExtra("data", data).putExtra("data2", data2).putExtra("data3", data3));
    }
}
