/*
 * Butter Knife binding that assigns the list and dw views of SmallShopFragment from the inflated
 * layout and nulls them again on unbind.
 */
package com.veldelia.zq.pinmao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veldelia.zq.pinmao.R;

public class SmallShopFragment_ViewBinding implements Unbinder {
  private SmallShopFragment target;

  @UiThread
  public SmallShopFragment_ViewBinding(SmallShopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.dw = Utils.findRequiredViewAsType(source, R.id.dw, "field 'dw'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallShopFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.dw = null;
  }
}
