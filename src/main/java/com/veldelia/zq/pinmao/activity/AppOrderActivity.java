/*
 * Hosts OrderFragment in hostContainer with fixed string arguments: order, type and user_type are
 * all "1" and datatime is empty. initView builds the arguments and adds the fragment, and the
 * other two hooks do nothing.
 */
package com.veldelia.zq.pinmao.activity;

import android.os.Bundle;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.fragment.OrderFragment;

/**
 * 我的订单: hosts OrderFragment with its default arguments.
 */
@Bind(layoutId = R.layout.fragment_app_host)
public class AppOrderActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("我的订单");
        Bundle bundle = new Bundle();
        bundle.putString("order", "1");
        bundle.putString("type", "1");
        bundle.putString("user_type", "1");
        bundle.putString("datatime", "");
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(bundle);
        // commit schedules the transaction, so the fragment is attached after initView returns
        // rather than inside it.
        getSupportFragmentManager().beginTransaction().add(R.id.hostContainer, orderFragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
