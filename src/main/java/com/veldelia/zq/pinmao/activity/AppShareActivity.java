/*
 * Shows a one-row menu titled 分享 whose only row, labelled 分享海报, opens ShareNewPosterActivity.
 * initView sets the row text and initListener attaches the click.
 */
package com.veldelia.zq.pinmao.activity;

import android.view.View;
import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.activity.user.ShareNewPosterActivity;

/**
 * 分享: leads to the share poster.
 */
@Bind(layoutId = R.layout.activity_app_rows)
public class AppShareActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("分享");
        ((TextView) findViewById(R.id.row1)).setText("分享海报");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Only row1 is wired; row2 keeps whatever visibility the layout gives it.
        findViewById(R.id.row1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(ShareNewPosterActivity.class);
            }
        });
    }
}
