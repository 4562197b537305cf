/*
 * Wires the views of a HomeTypeMenuActivity layout into the activity's fields and sends clicks
 * from six of them to its single onViewClicked method. The constructor looks up each view by id
 * under a root view and casts it where the field has a concrete widget type. It also keeps the
 * clickable views in its own fields. unbind then clears every activity field, detaches the six
 * listeners and drops its own references, and it may run only once per binding.
 */
package com.veldelia.zq.pinmao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.veldelia.zq.pinmao.R;

public class HomeTypeMenuActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private HomeTypeMenuActivity target;

  /**
   * This field, like the five View fields below it, is kept only so unbind can remove the click
   * listener installed on that view.
   */
  private View ivBackView;

  private View btnZHView;

  private View btnPriceView;

  private View btnXLView;

  private View ivStateView;

  private View floBtnView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs, or the required lookups fail.
   */
  @UiThread
  public HomeTypeMenuActivity_ViewBinding(HomeTypeMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTypeMenuActivity_ViewBinding(final HomeTypeMenuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field if the id is not found
    // under source; castView likewise throws if the view is of another type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked; the
    // clicked view is passed through unchanged, which is the only thing telling the six sources
    // apart in the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnZH, "field 'btnZH' and method 'onViewClicked'");
    target.btnZH = Utils.castView(view, R.id.btnZH, "field 'btnZH'", RadioButton.class);
    btnZHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrice, "field 'btnPrice' and method 'onViewClicked'");
    target.btnPrice = Utils.castView(view, R.id.btnPrice, "field 'btnPrice'", RadioButton.class);
    btnPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnXL, "field 'btnXL' and method 'onViewClicked'");
    target.btnXL = Utils.castView(view, R.id.btnXL, "field 'btnXL'", RadioButton.class);
    btnXLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ivState, "field 'ivState' and method 'onViewClicked'");
    target.ivState = Utils.castView(view, R.id.ivState, "field 'ivState'", ImageView.class);
    ivStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
    target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
    floBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTypeAll and viewbg are bound as plain View, with no cast and no listener.
    target.rlTypeAll = Utils.findRequiredView(source, R.id.rlTypeAll, "field 'rlTypeAll'");
    target.viewbg = Utils.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeTypeMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read into a local first, so the activity's fields can still be nulled through it
    // after this.target is cleared.
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.btnZH = null;
    target.btnPrice = null;
    target.btnXL = null;
    target.radioGroup = null;
    target.ivState = null;
    target.recyc = null;
    target.pullRefreshLayout = null;
    target.floBtn = null;
    target.rlTypeAll = null;
    target.viewbg = null;
    target.rgroup = null;

    // Listeners are removed through the stored views because the activity fields were nulled just
    // above; removing them keeps later clicks from reaching the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnZHView.setOnClickListener(null);
    btnZHView = null;
    btnPriceView.setOnClickListener(null);
    btnPriceView = null;
    btnXLView.setOnClickListener(null);
    btnXLView = null;
    ivStateView.setOnClickListener(null);
    ivStateView = null;
    floBtnView.setOnClickListener(null);
    floBtnView = null;
  }
}
