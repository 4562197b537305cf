/*
 * Mixed helpers for text fields, phone numbers, screen units, installed apps, image caching and
 * the clipboard.
 */
package com.veldelia.zq.pinmao.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.veldelia.zq.pinmao.base.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StringUtils {

    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobile(String mobile) {
        // The whole string must match: "13812345678" passes, while "23800000000" and the ten-digit
        // "1234567890" fail.
        return mobile.matches("1[3-9]\\d{9}");
    }

    public static int px2dp(Context context, float px) {
        // Example: 100 px at density 3.0 is 33.3, which rounds to 33 dp.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static boolean checkApkExist(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra info; only whether the lookup succeeds matters.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Writes the bitmap as a JPEG in the cache folder; null when it cannot be written.
     */
    public static File compressImage(Bitmap bitmap) {
        // The same file name is used every time, so a new image replaces the previous one.
        File file = new File(MyApp.context.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 80 out of 100, and try-with-resources closes the stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static void setCopy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
