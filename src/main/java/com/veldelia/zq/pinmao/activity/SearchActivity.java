/*
 * Shows a screen titled 搜索 that hosts a new TBFragment in hostContainer, with a back button that
 * finishes it. initView sets the plain layout, initData wires the header and adds the fragment,
 * and addActivity registers the instance with MyApp.
 */
package com.veldelia.zq.pinmao.activity;

import android.view.View;
import android.widget.TextView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.fragment.TBFragment;

/**
 * 搜索: hosts the keyword entry TBFragment.
 */
public class SearchActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_plain);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("搜索");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // hostContainer only exists once the layout from initView is set, so the fragment is added
        // here.
        getSupportFragmentManager().beginTransaction().add(R.id.hostContainer, new TBFragment()).commit();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
