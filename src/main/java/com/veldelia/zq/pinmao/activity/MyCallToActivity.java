/*
 * A confirmation screen, opened after a call is placed, that shows a name, a number and a message
 * from the data, data2 and data3 extras. It closes itself after five seconds, or sooner when its
 * button is tapped.
 */
package com.veldelia.zq.pinmao.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.MyApp;

public class MyCallToActivity extends BaseActivity {

    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.name)
    TextView tv;
    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.btn)
    TextView goCall;


    @Override
    public void initView() {
        setContentView(R.layout.activity_callphone);
    }

    @Override
    public void initData() {
        tv.setText(getIntent().getStringExtra("data"));
        // The extra is appended to a fixed label, so a missing data2 shows as the text null.
        phone.setText("手机号码： " + getIntent().getStringExtra("data2"));

        // Close the screen automatically after five seconds
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 5000);

        desc.setText(getIntent().getStringExtra("data3"));


        // The button is a TextView bound as goCall; tapping it closes the screen before the
        // five-second timer does.
        goCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);

    }
}
