/*
 * Looks up MyCallActivity's five views under a root view and stores them in its fields. There are
 * no click bindings, since the activity sets its own listeners in initData. unbind nulls the
 * fields once and throws IllegalStateException if it is called again.
 */
package com.veldelia.zq.pinmao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.zq.pinmao.R;

public class MyCallActivity_ViewBinding implements Unbinder {
  private MyCallActivity target;

  /**
   * Searches the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public MyCallActivity_ViewBinding(MyCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCallActivity_ViewBinding(MyCallActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when its id is missing or the view
    // is not of the given type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tvs, "field 'tv'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.goCall = Utils.findRequiredViewAsType(source, R.id.goCall, "field 'goCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_back = null;
    target.tv = null;
    target.phone = null;
    target.goCall = null;
  }
}
