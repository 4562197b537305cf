/*
 * Binds MyCallToActivity's four TextViews under a root view into its fields and nulls them again
 * on unbind, which throws IllegalStateException on a second call. The layout ids name and btn go
 * into the fields tv and goCall.
 */
package com.veldelia.zq.pinmao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.zq.pinmao.R;

public class MyCallToActivity_ViewBinding implements Unbinder {
  private MyCallToActivity target;

  /**
   * Uses the decor view as the root, so the layout must be set before binding.
   */
  @UiThread
  public MyCallToActivity_ViewBinding(MyCallToActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCallToActivity_ViewBinding(MyCallToActivity target, View source) {
    this.target = target;

    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.name, "field 'tv'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // btn is cast to TextView, so the view with that id must be a TextView or one of its
    // subclasses, or binding throws.
    target.goCall = Utils.findRequiredViewAsType(source, R.id.btn, "field 'goCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCallToActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;
    target.tv = null;
    target.phone = null;
    target.goCall = null;
  }
}
