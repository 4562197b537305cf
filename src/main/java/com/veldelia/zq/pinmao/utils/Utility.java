/*
 * Helpers for reading and checking text fields, converting dp to px and starting a call.
 */
package com.veldelia.zq.pinmao.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

public class Utility {

    /**
     * False, after showing emptyMsg, when the field is blank.
     */
    public static boolean getContent(EditText editText, String emptyMsg) {
        // The text is trimmed first, so a field holding only spaces counts as blank.
        if (TextUtils.isEmpty(getContent(editText))) {
            ToastUtils.toast(editText.getContext(), emptyMsg);
            return false;
        }
        return true;
    }

    public static String getContent(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static int dp22px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Places the call at once; the caller holds the CALL_PHONE permission.
     */
    public static void makePhone(Context context, String number) {
        // The number is appended to "tel:" as given, with no encoding.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }
}
