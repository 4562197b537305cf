/*
 * Binds the single WebView field of AppSystemWebActivity by id and clears it in unbind.
 */
package com.veldelia.zq.pinmao.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.zq.pinmao.R;

public class AppSystemWebActivity_ViewBinding implements Unbinder {
  private AppSystemWebActivity target;

  /**
   * Searches from the decor view, so the content view must already be set.
   */
  @UiThread
  public AppSystemWebActivity_ViewBinding(AppSystemWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppSystemWebActivity_ViewBinding(AppSystemWebActivity target, View source) {
    this.target = target;

    target.sWeb = Utils.findRequiredViewAsType(source, R.id.sWeb, "field 'sWeb'", WebView.class);
  }

  /**
   * Throws when called a second time, and nulls sWeb so the activity no longer holds the WebView.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppSystemWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sWeb = null;
  }
}
