/*
 * Shows an otherwise empty screen titled 品牌馆 with a back button that finishes it; addActivity
 * registers the instance with MyApp.
 */
package com.veldelia.zq.pinmao.activity;

import android.view.View;
import android.widget.TextView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.MyApp;

/**
 * 品牌馆
 */
public class HomeBrandActivity extends BaseActivity {

    @Override
    public void initView() {
        // The plain layout provides tv_title and iv_back, which initData looks up after this call.
        setContentView(R.layout.activity_plain);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("品牌馆");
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
