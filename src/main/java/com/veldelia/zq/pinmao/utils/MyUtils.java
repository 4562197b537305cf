/*
 * Small Android helpers: a call signature hash, call-log writes, clipboard reads and a digits
 * check.
 */
package com.veldelia.zq.pinmao.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.provider.CallLog;

import okio.ByteString;

public class MyUtils {

    /**
     * The PCall sign: lowercase hex MD5 of the UTF-8 text callNumber + max + myNumber, as the server recomputes it.
     */
    public static String md5call(String callNumber, String max, String myNumber) {
        // The arguments are joined with no separator, so their order matters, and ("12","3","4")
        // signs the same as ("1","23","4").
        return ByteString.encodeUtf8(callNumber + max + myNumber).md5().hex();
    }

    /**
     * Adds a row to the system call log; without the WRITE_CALL_LOG permission nothing is written.
     */
    public static void insertCallLog(Context context, String number, String duration, String type, String isNew) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        // The row is stamped with the time of insertion.
        values.put(CallLog.Calls.DATE, System.currentTimeMillis());
        // duration, type and isNew are parsed here; a non-numeric string throws
        // NumberFormatException before the insert, and that exception is not caught.
        values.put(CallLog.Calls.DURATION, Long.valueOf(duration));
        values.put(CallLog.Calls.TYPE, Integer.valueOf(type));
        values.put(CallLog.Calls.NEW, Integer.valueOf(isNew));
        try {
            context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
        } catch (SecurityException e) {
            Logger.e("MyUtils", "call log not written: " + e.getMessage());
        }
    }

    public static String getCopy(Context context) {
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // coerceToText also turns URI or intent items into text; a missing clip, or one with no
        // items, gives "".
        return clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).coerceToText(context).toString() : "";
    }

    public static boolean isNumeric(String text) {
        // The pattern must match the whole string: "" and "12a" are false, and a null text throws.
        return text.matches("\\d+");
    }
}
