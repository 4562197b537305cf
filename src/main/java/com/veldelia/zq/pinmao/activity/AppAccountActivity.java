/*
 * Account screen: the view step sets up a list, the data step asks getAccount_money with the saved
 * token, and httpResponse shows the balance or the server's message. The list holds a single
 * balance row.
 */
package com.veldelia.zq.pinmao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.adapter.AdapterUtil;
import com.veldelia.zq.pinmao.base.BaseParameter;
import com.veldelia.zq.pinmao.bean.MySyBean;
import com.veldelia.zq.pinmao.https.HttpRxListener;
import com.veldelia.zq.pinmao.https.RtRxOkHttp;
import com.veldelia.zq.pinmao.utils.SPUtils;

import java.util.Collections;

import rx.Observable;

/**
 * 我的账户: the account figures from getAccount_money, one row each.
 */
@Bind(layoutId = R.layout.activity_app_account)
public class AppAccountActivity extends BaseActivity implements HttpRxListener {
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    protected void initView() {
        setTitleText("我的账户");
        RecyclerView recyc = findViewById(R.id.recyc);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept in a field so httpResponse can replace its data later.
        adapter = AdapterUtil.getAccontDetailAdapter(this);
        recyc.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<MySyBean> observable = RtRxOkHttp.getApiService().getAccount_money(parameter);
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 3);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void httpResponse(Object o, boolean success, int id) {
        // A failed request leaves the list empty without a message here.
        if (success) {
            MySyBean bean = (MySyBean) o;
            // The code is compared as text, so only "200" counts as success.
            if (bean.getCode().equals("200")) {
                // setNewData replaces any earlier rows with the one balance line.
                adapter.setNewData(Collections.singletonList("账户余额：" + bean.getResult().getBalance()));
            } else {
                toast(bean.getMsg());
            }
        }
    }
}
