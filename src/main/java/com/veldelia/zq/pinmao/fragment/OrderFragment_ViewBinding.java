/*
 * Butter Knife binding for OrderFragment. It assigns the recycler, the pull-refresh layout and the
 * floating button from the inflated view, and routes clicks on that button to onViewClicked.
 * unbind clears the three fields and the click listener, and can run only once.
 */
package com.veldelia.zq.pinmao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.veldelia.zq.pinmao.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View floBtnClickView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    // The floating button is looked up once and serves as both the field and the click source. The
    // view is also kept in floBtnClickView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
    target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
    floBtnClickView = view;
    // The debouncing listener ignores a repeated click that arrives in quick succession, so a
    // double tap scrolls to the top once.
    floBtnClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc = null;
    target.pullRefreshLayout = null;
    target.floBtn = null;

    // Removing the listener drops its reference to the fragment, which it held through target.
    floBtnClickView.setOnClickListener(null);
    floBtnClickView = null;
  }
}
