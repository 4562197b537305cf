/*
 * Short-lived hint dialogs built on ProgressDialog.
 */
package com.bridador.base.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.bridador.base.widget.ProgressDialog;

public final class Utils {

    /**
     * Shows msg with the icon of type (1 success, 2 failure) and closes itself after 1500 ms.
     */
    public static void hintDialog(Context context, String msg, int type) {
        hint(context, msg, type, null);
    }

    /**
     * As hintDialog, then finishes the activity.
     */
    public static void hintDialogExit(Activity activity, String msg, int type) {
        hint(activity, msg, type, activity);
    }

    private static void hint(Context context, String msg, int type, final Activity exit) {
        final ProgressDialog dialog = new ProgressDialog(context, msg, type);
        dialog.show();
        // new Handler() binds to the calling thread's looper, so these must be called on the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                // exit is null for hintDialog, so only hintDialogExit finishes the activity after
                // the delay.
                if (exit != null) {
                    exit.finish();
                }
            }
        }, 1500);
    }
}
