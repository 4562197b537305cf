/*
 * Each getInstance returns a new object bound to the given Activity, and both public share methods
 * go through one private send.
 */
package com.veldelia.zq.pinmao.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Shares a link to QQ with the platform's send intent (the chooser when QQ is missing). A text share carries no
 * images, so the image URLs are not sent.
 */
public class QQShare {

    private final Activity activity;

    private QQShare(Activity activity) {
        this.activity = activity;
    }

    public static QQShare getInstance(Activity activity) {
        return new QQShare(activity);
    }

    public void onClickShare(String url, String imageUrl, String title, String summary) {
        share(url, title, summary);
    }

    public void shareToQzone(String url, ArrayList<String> imageUrls, String title, String summary) {
        share(url, title, summary);
    }

    private void share(String url, String title, String summary) {
        // The text is the summary, a space and the url, so summary "Try" and url "u" give "Try u";
        // a null summary shows as "null".
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, summary + " " + url)
                .setPackage("com.tencent.mobileqq");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            // Clearing the package lets any app that accepts plain text appear in the chooser,
            // which is titled with the share title.
            intent = Intent.createChooser(intent.setPackage(null), title);
        }
        activity.startActivity(intent);
    }
}
