/*
 * Shows a web page whose URL and title come from a sticky EventBean. Registering in initView makes
 * EventBus deliver the stored sticky event to info() right away, which puts it in the inherited
 * bean field before setTitleText and loadUrl read it. Callers must post the event before starting
 * this activity, and a progress dialog covers each page while it loads.
 */
package com.veldelia.zq.pinmao.activity.system;

import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.veldelia.zq.pinmao.R;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.app_web_activity)
public class AppSystemWebActivity extends BaseActivity {

    @BindView(R.id.sWeb)
    WebView sWeb;

    @Override
    protected void initView() {
        initEventBus(this);
        // The flag of the received event is the title.
        setTitleText(bean.getFlag());
    }

    @Override
    protected void initData() {
        WebSettings webSettings = sWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // The tag of the received event is the URL.
        sWeb.loadUrl(bean.getTag());
        sWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Started here and hidden in onPageFinished, so a page that never finishes leaves
                // the dialog up.
                showProgressDialog("加载中..", 0);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgressDialog();
            }

            // Returning the default lets the WebView load followed links itself instead of handing
            // them to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Replaces the inherited bean with each EventBean delivered, sticky or new.
     */
    @Subscribe(sticky = true)
    public void info(EventBean eventBean) {
        this.bean = eventBean;
    }

    @Override
    protected void initListener() {

    }
}
