/*
 * Connects AppLoginActivity to its layout. The constructor finds each required view under source
 * and stores it in the activity's field. For the six ids listed in @OnClick it also installs a
 * listener that forwards to onViewClicked. Views that carry listeners are kept in this object's
 * own fields, so unbind can detach them after clearing the activity's fields.
 */
package com.veldelia.zq.pinmao.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelia.zq.pinmao.R;

public class AppLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private AppLoginActivity target;

  private View backView;

  private View tvForgetView;

  private View tvLogin2View;

  private View llWXView;

  private View tvLoginView;

  private View tvRegView;

  @UiThread
  public AppLoginActivity_ViewBinding(AppLoginActivity target) {
    // Searches the window's decor view, so the layout must already be set. Butterknife's
    // findRequired methods throw an IllegalStateException when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLoginActivity_ViewBinding(final AppLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message, if R.id.back is missing or of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields have no click handler, so they are only looked up and cast.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvForget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tvForget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin2, "field 'tvLogin2' and method 'onViewClicked'");
    target.tvLogin2 = Utils.castView(view, R.id.tvLogin2, "field 'tvLogin2'", TextView.class);
    tvLogin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWX, "field 'llWX' and method 'onViewClicked'");
    target.llWX = Utils.castView(view, R.id.llWX, "field 'llWX'", LinearLayout.class);
    llWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The privacy texts get no listener here; AppLoginActivity.initData attaches onClick to them.
    target.sPrivacy1 = Utils.findRequiredViewAsType(source, R.id.sPrivacy1, "field 'sPrivacy1'", TextView.class);
    target.sPrivacy = Utils.findRequiredViewAsType(source, R.id.sPrivacy, "field 'sPrivacy'", TextView.class);
    // tvReg has no field in the activity and is bound only for its click. Its view is kept in
    // tvRegView solely so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tvReg, "method 'onViewClicked'");
    tvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLoginActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etPhone = null;
    target.etPwd = null;
    target.tvForget = null;
    target.tvLogin2 = null;
    target.llWX = null;
    target.tvLogin = null;
    target.sPrivacy1 = null;
    target.sPrivacy = null;

    // Each listener is removed so the views stop holding the anonymous listener, which references
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvLogin2View.setOnClickListener(null);
    tvLogin2View = null;
    llWXView.setOnClickListener(null);
    llWXView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegView.setOnClickListener(null);
    tvRegView = null;
  }
}
