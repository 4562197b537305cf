/*
 * Privacy screen whose layout comes from the Bind annotation read by the base class. initView only
 * sets the title-bar text, initData fills the bound TextView from a string resource, and
 * initListener wires nothing.
 */
package com.veldelia.zq.pinmao.activity.system;

import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.zq.pinmao.R;

/**
 * Shows the app's privacy statement under the base title bar.
 */
@Bind(layoutId = R.layout.activity_privacy)
public class AppPrivacyActivity extends BaseActivity {
    @BindView(R.id.tvs)
    TextView tv;

    @Override
    protected void initView() {
        setTitleText("隐私政策");
    }

    @Override
    protected void initData() {
        tv.setText(R.string.screens1_privacy);
    }

    @Override
    protected void initListener() {

    }
}
