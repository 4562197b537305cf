/*
 * Static helpers that start browser, picker and crop activities with fixed request codes, and show
 * popups or read crop results.
 */
package com.bridador.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.lzy.imagepicker.bean.ImageInfoBean;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.List;

public final class AppUtils {

    public static void openBrowser(Context context, String url) {
        // Starting from a non-activity context needs a new-task flag that is not set here, so pass
        // an Activity; with no app for the URL, startActivity throws.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Shows the popup along the bottom of the screen.
     */
    public static void showPopWindow(Activity activity, View anchor, PopupWindow popupWindow) {
        // The anchor only supplies the window token; offsets of 0 keep the popup flush with the
        // bottom edge.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The picker answers with requestCode 100, resultCode 1004 and the images in "extra_result_items".
     */
    public static void goCamera(Activity activity, int limit, List<ImageInfoBean> selImageList) {
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), 100);
    }

    /**
     * The picked image's Uri comes back in data.getData() with requestCode 10002.
     */
    public static void getAvatarFormAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 10002);
    }

    /**
     * Square crop; the bitmap comes back in the extras with requestCode 10005.
     */
    public static void startPhotoZoom(Activity activity, Uri uri) {
        // The 1:1 aspect and 300×300 output give a square; return-data puts the bitmap in the
        // extras under "data", which resCutImg reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 10005);
    }

    public static Bitmap resCutImg(Activity activity, Intent data) {
        // data must be the result of startPhotoZoom; an intent without extras makes getExtras
        // return null here.
        return data.getExtras().getParcelable("data");
    }
}
