/*
 * Looks up the TextView with id tvs in AppPrivacyActivity's layout and stores it in the field tv;
 * unbind sets that field back to null.
 */
package com.veldelia.zq.pinmao.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.zq.pinmao.R;

public class AppPrivacyActivity_ViewBinding implements Unbinder {
  private AppPrivacyActivity target;

  @UiThread
  public AppPrivacyActivity_ViewBinding(AppPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppPrivacyActivity_ViewBinding(AppPrivacyActivity target, View source) {
    this.target = target;

    // The id is tvs while the field is tv, so renaming either one means changing this line.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tvs, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppPrivacyActivity target = this.target;
    // target becomes null after the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
