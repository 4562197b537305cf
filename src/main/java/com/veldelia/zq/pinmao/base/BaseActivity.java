/*
 * Subclasses can use BindView fields only from initData on, because binding needs the layout that
 * initView sets. The helpers add toasts, two lazily built dialogs kept per activity, plain screen
 * starts and sticky EventBus posts.
 */
package com.veldelia.zq.pinmao.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.bridador.base.bean.EventBean;
import com.bridador.base.widget.ProgressDialog;
import com.veldelia.zq.pinmao.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs addActivity, initView (which sets the layout), binds the views, then initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this before any hook runs, so subclasses can use it from addActivity onward.
     */
    protected Context context;
    private ProgressDialog loadingDialog;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        addActivity();
        initView();
        // Must follow initView, because ButterKnife looks views up in the content view, which
        // exists only after setContentView.
        ButterKnife.bind(this);
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void addActivity();

    public void toastMsg(String msg) {
        ToastUtils.toast(this, msg);
    }

    /**
     * A cancelable spinner of its own, apart from the progress dialog.
     */
    public void showLoading() {
        // Built on first use and kept, so repeated calls show the same dialog instead of stacking
        // new ones.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this, "加载中..", 0);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * One dialog is reused; tag picks the icon as in ProgressDialog.setImg.
     */
    public void showProgressDialog(String text, int tag) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setText(text);
        progressDialog.setImg(tag);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void goTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void postSticky(Object what, String tag, String flag) {
        // Sticky posts stay in EventBus, so a subscriber that registers later still receives the
        // most recent one.
        EventBus.getDefault().postSticky(new EventBean(tag, flag));
    }

    public View findView(int id, View parent) {
        return parent.findViewById(id);
    }
}
