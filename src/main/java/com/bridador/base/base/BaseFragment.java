/*
 * Fragment counterpart of BaseActivity. Bound views and mSPManager exist only from onCreateView
 * on, and onDestroyView unbinds the views, so view fields are valid only between those two calls.
 * Fragment-level permission requests route their combined result to permissionSuccess or
 * permissionFail, matching BaseActivity's hooks.
 */
package com.bridador.base.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridador.base.utils.SPManager;
import com.bridador.base.widget.ProgressDialog;

/**
 * Inflates getLayoutId(), binds the views, then runs initView, initData and initListener.
 */
public abstract class BaseFragment extends Fragment {
    protected SPManager mSPManager;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against the inflated view, since the fragment is not a view itself.
        unbinder = ButterKnife.bind(this, view);
        // getActivity is non-null while onCreateView runs, so the shared preferences can be opened
        // here.
        mSPManager = new SPManager(getActivity());
        initView();
        initData();
        initListener();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * The layout shows its own title, so the action bar's one is turned off.
     */
    protected void supportToolBar(Toolbar toolbar) {
        // The host activity must be an AppCompatActivity or this cast throws; after
        // setSupportActionBar the support action bar is the given toolbar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    protected void goTo(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected void showProgressDialog(String text, int tag) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setText(text);
        progressDialog.setImg(tag);
        progressDialog.show();
    }

    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The answer arrives in permissionSuccess or permissionFail with the same requestCode.
     */
    protected void requestPermission(String[] permissions, int requestCode) {
        // Fragment.requestPermissions sends the result back to this fragment's
        // onRequestPermissionsResult; BaseActivity skips these codes by their upper bits.
        requestPermissions(permissions, requestCode);
    }

    protected void permissionSuccess(int requestCode) {
    }

    protected void permissionFail(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty results count as denied, and one denied entry fails the whole request, as in
        // BaseActivity.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            permissionSuccess(requestCode);
        } else {
            permissionFail(requestCode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields must not be used until the next onCreateView binds
        // again.
        unbinder.unbind();
    }
}
