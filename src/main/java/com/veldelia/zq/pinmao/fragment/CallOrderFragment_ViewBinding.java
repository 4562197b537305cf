/*
 * A ButterKnife binder for CallOrderFragment's single list field. The constructor looks up
 * R.id.list as a ListView and throws if it is absent; unbind clears the field and throws when
 * called a second time.
 */
package com.veldelia.zq.pinmao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.zq.pinmao.R;

public class CallOrderFragment_ViewBinding implements Unbinder {
  private CallOrderFragment target;

  @UiThread
  public CallOrderFragment_ViewBinding(CallOrderFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
