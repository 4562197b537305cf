/*
 * Shows a two-row menu for earnings: the first row opens IncomeActivity and the second opens
 * MyTxMxActivity. initView labels both rows and makes row2 visible, and initListener sends both
 * clicks to the one onClick.
 */
package com.veldelia.zq.pinmao.activity;

import android.view.View;
import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.activity.user.IncomeActivity;

/**
 * 我的收益: leads to the earnings report and the earnings records.
 */
@Bind(layoutId = R.layout.activity_app_rows)
public class AppEarningsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initView() {
        setTitleText("我的收益");
        TextView row2 = findViewById(R.id.row2);
        ((TextView) findViewById(R.id.row1)).setText("收益报表");
        row2.setText("收益明细");
        // The screens that use only row1 of this layout leave row2 as it is, so this screen has to
        // show it itself.
        row2.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.row1).setOnClickListener(this);
        findViewById(R.id.row2).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both rows share this listener, so the view id picks the target screen and any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.row1:
                goTo(IncomeActivity.class);
                break;
            case R.id.row2:
                goTo(MyTxMxActivity.class);
                break;
        }
    }
}
