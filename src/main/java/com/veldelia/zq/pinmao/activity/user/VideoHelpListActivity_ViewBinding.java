/*
 * Attaches the help-video activity's layout views to its fields with ButterKnife helpers, and
 * sends taps on ivBack to the activity's no-argument onViewClicked. Every view is looked up as
 * required, so a missing id or a wrong view class throws while binding. unbind nulls the fields
 * and detaches the listener, and it throws if it is called twice.
 */
package com.veldelia.zq.pinmao.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.veldelia.zq.pinmao.R;

public class VideoHelpListActivity_ViewBinding implements Unbinder {
  private VideoHelpListActivity target;

  /**
   * ivBack is the only view given a listener, so it is the only one kept for unbind.
   */
  private View ivBackView;

  @UiThread
  public VideoHelpListActivity_ViewBinding(VideoHelpListActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoHelpListActivity_ViewBinding(final VideoHelpListActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so no cast or class check is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHelpListActivity target = this.target;
    // A second unbind throws instead of nulling fields on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.recyc = null;
    target.llAll = null;
    target.pullRefreshLayout = null;

    // Detaching the listener drops the anonymous class that holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
