/*
 * Fills HomeCallFragment's tabLayout and pager from the given view on construction, and clears
 * them in unbind. Each lookup throws IllegalStateException naming the field if the id is missing
 * or the view has another type. unbind may run only once, and a second call throws.
 */
package com.veldelia.zq.pinmao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.view.TabLy.TabLayout;

public class HomeCallFragment_ViewBinding implements Unbinder {
  private HomeCallFragment target;

  @UiThread
  public HomeCallFragment_ViewBinding(HomeCallFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails the check above.
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
  }
}
