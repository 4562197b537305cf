/*
 * Finds sGroup and sCall in AppMainActivity's layout, stores them in its fields and sends sCall
 * clicks to the no-argument onViewClicked. unbind clears both fields and the listener.
 */
package com.veldelia.zq.pinmao.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.view.CustomRadioButton;

public class AppMainActivity_ViewBinding implements Unbinder {
  private AppMainActivity target;

  private View sCallView;

  @UiThread
  public AppMainActivity_ViewBinding(AppMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppMainActivity_ViewBinding(final AppMainActivity target, View source) {
    this.target = target;

    View view;
    // sGroup gets no listener here; initData attaches onCheckedChanged to it.
    target.sGroup = Utils.findRequiredViewAsType(source, R.id.sGroup, "field 'sGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.sCall, "field 'sCall' and method 'onViewClicked'");
    target.sCall = Utils.castView(view, R.id.sCall, "field 'sCall'", CustomRadioButton.class);
    sCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument form is called, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMainActivity target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sGroup = null;
    target.sCall = null;

    sCallView.setOnClickListener(null);
    sCallView = null;
  }
}
