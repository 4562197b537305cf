/*
 * Shows a web page in this screen's WebView under a title bar. openMain packs a title and a URL
 * into intent extras, and initData reads them back, sets the title and calls initWebView.
 * initWebView configures the WebView, loads the URL and installs a client that shows a progress
 * dialog from page start to page finish. The client also intercepts every link: when the title
 * matches the fixed string or the link carries the custom app scheme, it goes to the installed app
 * or to a rewritten web address, and any other link is reloaded in this same view.
 */
package com.veldelia.zq.pinmao.activity.system;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.base.BaseActivity;
import com.veldelia.zq.pinmao.base.MyApp;
import com.veldelia.zq.pinmao.utils.StringUtils;

/***
 * @Title: H5公用的WebView界面
 */
public class AppWebActivity extends BaseActivity {

    /**
     * Extra key for the title; the URL travels under this key with "1" appended, so openMain and
     * initData must use the same pair.
     */
    private static final String TITLE_EXTRA = "AppWebActivity";



    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String url;
    private String title;
    private WebChromeClient chromeClient;

    @BindView(R.id.wb_view)
    WebView webView;

    Boolean isPDD = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_web);
    }

    public static void openMain(Context mContext, String title, String url) {
        Intent i = new Intent(mContext, AppWebActivity.class);
        i.putExtra(TITLE_EXTRA, title);
        i.putExtra(TITLE_EXTRA + "1", url);
        // NEW_TASK lets callers pass an application or service Context, not only an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }


    @Override
    public void initData() {
        showLoading();
        title = getIntent().getStringExtra(TITLE_EXTRA);
        url = getIntent().getStringExtra(TITLE_EXTRA + "1");
        tvTitle.setText(title);
        ivBack.setVisibility(View.VISIBLE);
        initWebView();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    private void initWebView() {
        // openMain never sets this extra, so screens opened through it have zoom turned off.
        boolean zoom = getIntent().getBooleanExtra("supportZoom", false);
        webView.getSettings().setJavaScriptEnabled(true); //支持js
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setSupportZoom(zoom);
        webView.getSettings().setBuiltInZoomControls(zoom);//设置内置的缩放控件，若为false，则该WebView不可缩放
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.clearCache(true);

        webView.loadUrl(url);
        // The loading indicator started in initData is hidden as soon as loading begins; from here
        // the client's progress dialog covers page loads.
        dismissLoading();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressDialog("加载中..", 0);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With a null or empty title, each link is simply loaded in this view.
                if (!TextUtils.isEmpty(title)) {
                    if (title.equals("拼多多") || url.contains("pinduoduo://com.xunmeng.pinduoduo")) {
                        isPDD = true;
                        // If the package is installed, the view's current URL goes out as an
                        // ACTION_VIEW intent and this screen finishes; otherwise the scheme prefix
                        // in that URL is swapped for a web host and the result is loaded here.
                        if (StringUtils.checkApkExist(AppWebActivity.this, "com.xunmeng.pinduoduo")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(view.getUrl()));
                            startActivity(intent);
                            finish();
                        } else {
                            view.loadUrl(view.getUrl().replace("pinduoduo://com.xunmeng.pinduoduo", "https://mobile.yangkeduo.com"));
                        }
                    } else {
                        view.loadUrl(url);
                    }
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView that the link is handled here, so each branch
                // above has to load or leave the page itself.
                return true;

            }
        });

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

}
