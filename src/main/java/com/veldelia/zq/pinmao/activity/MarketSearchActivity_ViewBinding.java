/*
 * Connects MarketSearchActivity's views to its fields and sends clicks on the back icon and the
 * search text to onViewClicked, which tells them apart by id. The constructor must run after the
 * layout is set, since each lookup is required and throws when its id is missing. unbind reverses
 * the binding once and throws on a repeat call.
 */
package com.veldelia.zq.pinmao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.veldelia.zq.pinmao.R;

/**
 * Binds three fields and two click targets. ivBack1 and tv_search_custom have no fields in the
 * activity, so only ivBack1View and tvSearchCustomView keep them for unbind.
 */
public class MarketSearchActivity_ViewBinding implements Unbinder {
  private MarketSearchActivity target;

  private View ivBack1View;

  private View tvSearchCustomView;

  /**
   * The decor view is the search root, so every id looked up must be in the window's view tree.
   */
  @UiThread
  public MarketSearchActivity_ViewBinding(MarketSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSearchActivity_ViewBinding(final MarketSearchActivity target, View source) {
    this.target = target;

    View view;
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The description names only the method because there is no field to cast into;
    // findRequiredView still throws IllegalStateException if ivBack1 is absent.
    view = Utils.findRequiredView(source, R.id.ivBack1, "method 'onViewClicked'");
    ivBack1View = view;
    // Debounced so rapid repeat taps do not send several search requests or finish the screen more
    // than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_custom, "method 'onViewClicked'");
    tvSearchCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are nulled through a local copy of target after this.target is cleared, so a second
   * unbind fails at the guard.
   */
  @Override
  @CallSuper
  public void unbind() {
    MarketSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshLayout = null;
    target.recy = null;
    target.et_search = null;

    // Detaching the listeners keeps late clicks from calling into an activity whose view fields
    // are already null.
    ivBack1View.setOnClickListener(null);
    ivBack1View = null;
    tvSearchCustomView.setOnClickListener(null);
    tvSearchCustomView = null;
  }
}
