/*
 * Displays a web page whose URL is the tag of a sticky EventBean. Registering in initView has the
 * sticky subscriber info store the event in bean, and initData then loads bean's tag in the
 * WebView. The event must therefore be posted before this screen opens.
 */
package com.veldelia.zq.pinmao.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.veldelia.zq.pinmao.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 京东: shows the page whose URL arrives as the tag of a sticky EventBean.
 */
@Bind(layoutId = R.layout.app_web_activity)
public class AppJingDongActivity extends BaseActivity {

    @Override
    protected void initView() {
        // The sticky event sets bean during registration.
        initEventBus(this);
        setTitleText("京东");
    }

    @Override
    protected void initData() {
        WebView sWeb = findViewById(R.id.sWeb);
        sWeb.getSettings().setJavaScriptEnabled(true);
        sWeb.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        sWeb.setWebViewClient(new WebViewClient());
        sWeb.loadUrl(bean.getTag());
    }

    @Subscribe(sticky = true)
    public void info(EventBean eventBean) {
        this.bean = eventBean;
    }

    @Override
    protected void initListener() {

    }
}
