/*
 * Starts the AppShopDetailActivity screen under its own class, passing the same title and id
 * extras.
 */
package com.veldelia.zq.pinmao.activity;

import android.content.Context;

/**
 * Goods detail of a video item, opened with its title and id.
 */
public class GoodVideoDetailsActivity extends AppShopDetailActivity {

    public static void openMain(Context mContext, String title, String id, String type) {
        open(mContext, GoodVideoDetailsActivity.class, title, id);
    }
}
