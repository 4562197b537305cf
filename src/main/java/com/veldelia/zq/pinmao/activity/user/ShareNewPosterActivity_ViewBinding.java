/*
 * Attaches the poster-sharing activity's layout views to its fields using ButterKnife helpers, and
 * sends clicks on three views (ivBack, tv_sharecopy and tv_share) to the activity's single
 * onViewClicked(View). That method can tell the three apart by the view it receives. The
 * constructor looks up every view as required, so a missing id or a view of the wrong class throws
 * right away rather than leaving a null field. unbind undoes all of this, and a second call fails.
 */
package com.veldelia.zq.pinmao.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelia.zq.pinmao.R;

public class ShareNewPosterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings are already cleared.
   */
  private ShareNewPosterActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can still reach them to
   * detach their listeners.
   */
  private View ivBackView;

  private View tvSharecopyView;

  private View tvShareView;

  @UiThread
  public ShareNewPosterActivity_ViewBinding(ShareNewPosterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareNewPosterActivity_ViewBinding(final ShareNewPosterActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the exception thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", ImageView.class);
    target.llWX = Utils.findRequiredViewAsType(source, R.id.llWX, "field 'llWX'", LinearLayout.class);
    target.pen = Utils.findRequiredViewAsType(source, R.id.pen, "field 'pen'", ImageView.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.llCircle, "field 'llCircle'", LinearLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.llQQ, "field 'llQQ'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'llSave'", LinearLayout.class);
    target.llAll_share = Utils.findRequiredViewAsType(source, R.id.llAll_share, "field 'llAll_share'", RelativeLayout.class);
    target.ll_share_pict = Utils.findRequiredViewAsType(source, R.id.ll_share_pict, "field 'll_share_pict'", LinearLayout.class);
    // Bound only for its click, so the activity has no field for it; the view is kept here just so
    // its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_sharecopy, "method 'onViewClicked'");
    tvSharecopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareNewPosterActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recycle = null;
    target.weixin = null;
    target.llWX = null;
    target.pen = null;
    target.llCircle = null;
    target.llQQ = null;
    target.llSave = null;
    target.llAll_share = null;
    target.ll_share_pict = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSharecopyView.setOnClickListener(null);
    tvSharecopyView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
