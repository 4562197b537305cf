/*
 * Butter Knife binding for AppBindPayActivity. The constructor finds six fields in the window's
 * view tree. It attaches a debouncing click listener to five views, and each listener forwards to
 * onViewClicked, which switches on the view id. The clickable views are kept in their own fields
 * so that unbind() can detach their listeners after it nulls the activity's fields. unbind() may
 * run only once.
 */
package com.veldelia.zq.pinmao.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelia.zq.pinmao.R;

public class AppBindPayActivity_ViewBinding implements Unbinder {
  private AppBindPayActivity target;

  /**
   * Held so that unbind can remove the listener. tvCode is also a field of the activity; the other
   * four views are click targets only.
   */
  private View tvCodeClickView;

  private View backView;

  private View confirmView;

  private View zcView;

  private View resignView;

  @UiThread
  public AppBindPayActivity_ViewBinding(AppBindPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppBindPayActivity_ViewBinding(final AppBindPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // tvCode is both a field and a click target, so it is found once without a type, cast to
    // Button, and reused for the listener. The description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", Button.class);
    tvCodeClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one from a bound
    // view is still pending, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etZhang = Utils.findRequiredViewAsType(source, R.id.etZhang, "field 'etZhang'", EditText.class);
    // Views bound only for clicks use findRequiredView with no cast.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'onViewClicked'");
    zcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resign_button, "method 'onViewClicked'");
    resignView = view;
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
    AppBindPayActivity target = this.target;
    // Throws on a second call, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etName = null;
    target.etZhang = null;

    // Removing each listener drops the reference to the activity that its anonymous class
    // captured.
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    zcView.setOnClickListener(null);
    zcView = null;
    resignView.setOnClickListener(null);
    resignView = null;
  }
}
