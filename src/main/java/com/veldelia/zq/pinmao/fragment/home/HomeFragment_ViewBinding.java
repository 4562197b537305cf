/*
 * The constructor fills HomeFragment's view fields from the inflated view and attaches the click
 * listeners. unbind clears the fields again, removes the listeners and drops the target, after
 * which a second unbind throws. Every lookup throws if its id is missing from the layout or the
 * view has another type, naming the field in the message, so the layout and these fields must
 * change together.
 */
package com.veldelia.zq.pinmao.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bridador.base.widget.CustomGridView;
import com.bridador.base.widget.CustomListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.view.UnSlideGridView;

/**
 * Binds HomeFragment's views and wires the search bar and back-to-top clicks to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept, like floBtnClickView, only so unbind can remove the listener set on it.
   */
  private View tvSearchClickView;

  private View floBtnClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener.
    View view;
    target.sList = Utils.findRequiredViewAsType(source, R.id.sList, "field 'sList'", CustomListView.class);
    // Looked up untyped first and cast separately, so the raw view stays available for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    // DebouncingOnClickListener ignores any debounced click, on either view, until a re-enable it
    // posts to the view has run. A fast double tap therefore reaches onViewClicked once.
    tvSearchClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same method and pass themselves, so the view argument is the only
        // thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.sGridView = Utils.findRequiredViewAsType(source, R.id.sGridView, "field 'sGridView'", CustomGridView.class);
    target.oneIv = Utils.findRequiredViewAsType(source, R.id.oneIv, "field 'oneIv'", ImageView.class);
    target.twoIv = Utils.findRequiredViewAsType(source, R.id.twoIv, "field 'twoIv'", ImageView.class);
    target.threeIv = Utils.findRequiredViewAsType(source, R.id.threeIv, "field 'threeIv'", ImageView.class);
    target.fuorIv = Utils.findRequiredViewAsType(source, R.id.fuorIv, "field 'fuorIv'", ImageView.class);
    target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sRefreshLayout, "field 'sRefreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
    target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
    floBtnClickView = view;
    floBtnClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    // Field and id names differ here (GGoods is bound from gv, msgContent from msg_content), so
    // search by id when editing the layout.
    target.GGoods = Utils.findRequiredViewAsType(source, R.id.gv, "field 'GGoods'", UnSlideGridView.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", LinearLayout.class);
    target.msgData1 = Utils.findRequiredViewAsType(source, R.id.msgData1, "field 'msgData1'", TextView.class);
    target.msgData2 = Utils.findRequiredViewAsType(source, R.id.msgData2, "field 'msgData2'", TextView.class);
    target.msgName1 = Utils.findRequiredViewAsType(source, R.id.msgName1, "field 'msgName1'", TextView.class);
    target.msgName2 = Utils.findRequiredViewAsType(source, R.id.msgName2, "field 'msgName2'", TextView.class);
    // If any lookup above throws, the fields assigned before it stay set.
    target.sBanner = Utils.findRequiredViewAsType(source, R.id.sBanner, "field 'sBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails the check above.
    this.target = null;

    target.sList = null;
    target.tvSearch = null;
    target.sGridView = null;
    target.oneIv = null;
    target.twoIv = null;
    target.threeIv = null;
    target.fuorIv = null;
    target.sRefreshLayout = null;
    target.mScrollView = null;
    target.floBtn = null;
    target.llTop = null;
    target.GGoods = null;
    target.msgContent = null;
    target.msgData1 = null;
    target.msgData2 = null;
    target.msgName1 = null;
    target.msgName2 = null;
    target.sBanner = null;

    // Removing the listeners drops their hold on the target, which the anonymous classes captured
    // as final.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    floBtnClickView.setOnClickListener(null);
    floBtnClickView = null;
  }
}
