/*
 * Shows a one-row menu titled 提现 whose row, labelled 提现明细, opens MyTxMxActivity, the same records
 * screen that the second row of AppEarningsActivity opens.
 */
package com.veldelia.zq.pinmao.activity;

import android.view.View;
import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.zq.pinmao.R;

/**
 * 提现: leads to the withdrawal records.
 */
@Bind(layoutId = R.layout.activity_app_rows)
public class AppWithdrawActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("提现");
        ((TextView) findViewById(R.id.row1)).setText("提现明细");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.row1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(MyTxMxActivity.class);
            }
        });
    }
}
