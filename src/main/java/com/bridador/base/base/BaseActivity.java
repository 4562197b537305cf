/*
 * Base class for the app's screens. Around the hooks, subclasses get helpers for navigation,
 * sticky EventBus posts, toasts, JSON parsing, Glide loading and one reused progress dialog.
 * Permission requests are answered through permissionSuccess or permissionFail, which receive the
 * combined result of the whole request. onDestroy undoes the ButterKnife binding and this
 * activity's EventBus registration.
 */
package com.bridador.base.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridador.base.R;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.utils.HttpManager;
import com.bridador.base.utils.SPManager;
import com.bridador.base.widget.ProgressDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the @Bind layout under a title bar, binds the views, then runs initView, initData and
 * initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so every activity shares one HttpManager; it keeps no per-activity state.
     */
    protected static HttpManager sHttpManager = new HttpManager();
    /**
     * Created in onCreate before the init hooks, so it is usable inside them and null before.
     */
    protected SPManager mSPManager;
    /**
     * Set by the subclass's sticky subscriber during initEventBus.
     */
    protected EventBean bean;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        // getAnnotation returns null when the subclass has no @Bind, so every subclass must carry
        // it. The subclass layout is attached inside baseContent, under the title bar.
        getLayoutInflater().inflate(getClass().getAnnotation(Bind.class).layoutId(), (ViewGroup) findViewById(R.id.baseContent));
        findViewById(R.id.baseBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Binding runs after the subclass layout is inflated so its @BindView fields resolve;
        // binding earlier would miss those views.
        unbinder = ButterKnife.bind(this);
        mSPManager = new SPManager(this);
        // initView runs before initData, so views such as adapters exist before any data arrives.
        initView();
        initData();
        initListener();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected void hideTitleBar() {
        findViewById(R.id.baseTitleBar).setVisibility(View.GONE);
    }

    protected void hideTitleBarLine() {
        findViewById(R.id.baseTitleLine).setVisibility(View.GONE);
    }

    protected void setTitleText(String title) {
        ((TextView) findViewById(R.id.baseTitle)).setText(title);
    }

    protected void goTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Adds a single int extra under key, read by the started activity.
     */
    protected void goTo(Class<?> cls, String key, int value) {
        startActivity(new Intent(this, cls).putExtra(key, value));
    }

    protected void goToFromBottom(Class<?> cls) {
        goTo(cls);
        // overridePendingTransition only affects the start just made, so it must follow goTo; 0
        // gives the leaving screen no animation.
        overridePendingTransition(R.anim.base_slide_in_bottom, 0);
    }

    protected void postSticky(Object object, String tag) {
        // A sticky event stays stored after posting, so a subscriber registered later, for example
        // in the next screen's initEventBus, still receives it. EventBus keeps one sticky event
        // per class, so each post replaces the previous EventBean.
        EventBus.getDefault().postSticky(new EventBean(tag));
    }

    protected void postSticky(Object object, String tag, String flag) {
        EventBus.getDefault().postSticky(new EventBean(tag, flag));
    }

    /**
     * Sticky events reach the subscriber before this returns; onDestroy unregisters it.
     */
    protected void initEventBus(Object subscriber) {
        // EventBus throws when an object is registered twice, so the check lets this be called
        // again safely.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showLog(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }

    protected boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    protected String getText(TextView textView) {
        // Leading and trailing spaces are dropped, so input of only spaces comes back empty.
        return textView.getText().toString().trim();
    }

    protected <T> T gson(Object result, Class<T> cls) {
        // Parses result.toString(), which fits the JSON text HttpManager delivers; JSON that does
        // not match cls makes Gson throw.
        return new Gson().fromJson(result.toString(), cls);
    }

    protected void glide(String url, ImageView imageView) {
        // Glide.with(this) ties the load to this activity's lifecycle, so it stops when the
        // activity is destroyed.
        Glide.with(this).load(url).into(imageView);
    }

    /**
     * One dialog is reused; tag picks the icon as in ProgressDialog.setImg.
     */
    protected void showProgressDialog(String text, int tag) {
        // Created lazily and then kept, so repeated calls update one dialog instead of stacking
        // new ones.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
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
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * No-op by default; a subclass overrides it to act on a granted requestCode.
     */
    protected void permissionSuccess(int requestCode) {
    }

    protected void permissionFail(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes with upper bits set belong to fragments, which super has already answered.
        if ((requestCode >> 16) != 0) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as denied. Every entry
        // must be granted: [GRANTED, DENIED] ends in permissionFail.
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
    protected void onDestroy() {
        // Unbinding drops the view references ButterKnife set, so they must not be used after
        // this.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
