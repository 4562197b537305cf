/*
 * Compresses images for upload without blocking the UI: each call starts its own thread that
 * shrinks the files one by one.
 */
package com.bridador.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.bridador.base.interfaces.LuBanListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LuBanUtils {

    /**
     * Decodes each image subsampled towards 1280 px and re-encodes it as JPEG in the cache dir, off
     * the main thread; the new paths arrive in listener.image on the main thread.
     */
    public static void compress(final Context context, final List<String> paths, final LuBanListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Holds one path per input, in input order, as either the new copy or the
                // original.
                final List<String> files = new ArrayList<>();
                for (String path : paths) {
                    files.add(compress(context, path));
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.image(files);
                    }
                });
            }
        }).start();
    }

    /**
     * Falls back to the original path when the copy cannot be written.
     */
    private static String compress(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A 4000×3000 image gives 4000 / 1280 = 3, which the decoder may round down to a power of
        // two; images up to 1280 px keep a sample size of 1 and full size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1280);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        try {
            // createTempFile picks a new unique name each time, so compressing the same image
            // twice never overwrites an earlier copy.
            File file = File.createTempFile("luban", ".jpg", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 70, whatever the source format was.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            }
            return file.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
