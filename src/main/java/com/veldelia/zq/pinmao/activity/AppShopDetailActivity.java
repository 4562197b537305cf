/*
 * Shows a goods title and a "商品ID：" line read from the launching Intent's title and id extras,
 * with a back button that finishes the screen. A missing id extra shows as the text null through
 * string concatenation. The static open builds that Intent for any screen class, so subclasses
 * such as GoodVideoDetailsActivity reuse the same extras and layout, and addActivity registers
 * each instance with MyApp.
 */
package com.veldelia.zq.pinmao.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.MyApp;

/**
 * Goods detail, opened with its title and id.
 */
public class AppShopDetailActivity extends BaseActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets adapters start it from a non-Activity context.
     */
    public static void openMain(Context mContext, String title, String id, String type) {
        open(mContext, AppShopDetailActivity.class, title, id);
    }

    /**
     * Package-private so classes in this package can start their own screen class with the same
     * title and id extras; screen decides which activity starts.
     */
    static void open(Context mContext, Class<?> screen, String title, String id) {
        Intent i = new Intent(mContext, screen);
        i.putExtra("title", title);
        i.putExtra("id", id);
        // Required whenever mContext is not an Activity, as the openMain doc notes for adapters.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_plain);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tvs)).setText("商品ID：" + getIntent().getStringExtra("id"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
