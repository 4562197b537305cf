/*
 * Base for the app's fragments. onAttach keeps the host context, and onCreateView builds the root
 * through the subclass's initView, binds ButterKnife fields to it and runs initData. The root is
 * cached, so a fragment whose view is torn down and recreated, as a pager does, keeps its views
 * and data. The dialog, toast and navigation helpers mirror BaseActivity but use the host
 * activity.
 */
package com.veldelia.zq.pinmao.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bridador.base.widget.ProgressDialog;
import com.veldelia.zq.pinmao.utils.ToastUtils;

/**
 * initView, binding and initData run once per instance; later onCreateView calls return the same root.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    private View rootView;
    private ProgressDialog loadingDialog;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreateView runs, so initView and initData can use it.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null only on the first call; later calls skip initView and initData entirely, so data
        // loaded there is not reloaded when the view comes back.
        if (rootView == null) {
            rootView = initView();
            // Binds against the returned root rather than the activity, because the fragment's
            // views live under it.
            ButterKnife.bind(this, rootView);
            initData();
        }
        return rootView;
    }

    public abstract View initView();

    public abstract void initData();

    public void toastMsg(String msg) {
        ToastUtils.toast(getActivity(), msg);
    }

    /**
     * A cancelable spinner of its own, apart from the progress dialog.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            // Created with the host activity on first use and reused afterwards.
            loadingDialog = new ProgressDialog(getActivity(), "加载中..", 0);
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
            progressDialog = new ProgressDialog(getActivity());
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
        startActivity(new Intent(getActivity(), cls));
    }

    public void openActivity(Class<?> cls) {
        goTo(cls);
    }
}
