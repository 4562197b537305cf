/*
 * Butter Knife view binding for AppChangeNameActivity: the constructors find sName and sChange in
 * the window's view tree and assign them to the activity, and unbind() clears them again.
 */
package com.veldelia.zq.pinmao.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.zq.pinmao.R;

public class AppChangeNameActivity_ViewBinding implements Unbinder {
  private AppChangeNameActivity target;

  @UiThread
  public AppChangeNameActivity_ViewBinding(AppChangeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppChangeNameActivity_ViewBinding(AppChangeNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type.
    target.sName = Utils.findRequiredViewAsType(source, R.id.sName, "field 'sName'", EditText.class);
    target.sChange = Utils.findRequiredViewAsType(source, R.id.sChange, "field 'sChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppChangeNameActivity target = this.target;
    // A second unbind fails here because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sName = null;
    target.sChange = null;
  }
}
