// Stand-in for lzy imagepicker's ImageGridActivity: takes one photo with the platform camera.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lzy.imagepicker.bean.ImageInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }
    }

    // The camera hands back its picture as the "data" Bitmap; it is kept as a JPEG in the cache dir.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // This extra is only a small thumbnail, so the saved JPEG is low resolution, unlike
            // the library's full-size picks.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                ImageInfoBean image = new ImageInfoBean();
                image.setPath(file.getAbsolutePath());
                ArrayList<ImageInfoBean> images = new ArrayList<>();
                images.add(image);
                setResult(1004, new Intent().putExtra("extra_result_items", images));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
