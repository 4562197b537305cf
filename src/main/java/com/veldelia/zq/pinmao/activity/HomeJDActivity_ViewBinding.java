/*
 * Binds views from the activity's layout to fields of HomeJDActivity and sends clicks on seven of
 * them to its onViewClicked method, then undoes both on unbind. The constructor finds each view by
 * resource id under a source view and casts it to the field's type. Clickable views are also kept
 * in private fields here so unbind can later detach their listeners. Construction must come after
 * the layout is in place, because each lookup fails on a missing view. Unbind may run only once,
 * and afterwards the activity's bound fields are null.
 */
package com.veldelia.zq.pinmao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.veldelia.zq.pinmao.R;

/**
 * Holds the activity between construction and unbind; a non-null target means the binding is still
 * live.
 */
public class HomeJDActivity_ViewBinding implements Unbinder {
  private HomeJDActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other six view fields below
   * serve the same purpose.
   */
  private View ivBackView;

  private View floBtnView;

  private View rbAllView;

  private View etSearchView;

  private View ivTypeView;

  private View ivMoreView;

  private View tvSearchView;

  @UiThread
  public HomeJDActivity_ViewBinding(HomeJDActivity target) {
    // The window's decor view is the root of the whole window, so every view in the activity's
    // content can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeJDActivity_ViewBinding(final HomeJDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source hierarchy; the description
    // string names the field in that error.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The view is looked up once and used both for the field and for the listener; castView throws
    // if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call this same method with the clicked view, so the activity must
        // tell them apart, for example by id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // get no listener.
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
    target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
    floBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbAll, "field 'rbAll' and method 'onViewClicked'");
    target.rbAll = Utils.castView(view, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    rbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdvPic, "field 'sdvPic'", SimpleDraweeView.class);
    target.btnTB = Utils.findRequiredViewAsType(source, R.id.btnTB, "field 'btnTB'", RadioButton.class);
    target.btnPDD = Utils.findRequiredViewAsType(source, R.id.btnPDD, "field 'btnPDD'", RadioButton.class);
    target.btnJD = Utils.findRequiredViewAsType(source, R.id.btnJD, "field 'btnJD'", RadioButton.class);
    target.btnKF = Utils.findRequiredViewAsType(source, R.id.btnKF, "field 'btnKF'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The search box gets the same click routing as the buttons, so a tap on it also reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycTab = Utils.findRequiredViewAsType(source, R.id.recycTab, "field 'recycTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivType, "field 'ivType' and method 'onViewClicked'");
    target.ivType = Utils.castView(view, R.id.ivType, "field 'ivType'", ImageView.class);
    ivTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // These two fields keep the plain View type, so no cast is done and no type check can fail.
    target.viewbg = Utils.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
    target.llTitle = Utils.findRequiredView(source, R.id.llTitle, "field 'llTitle'");
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable after this.target is cleared on the next line.
    HomeJDActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbind.
    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.review = null;
    target.pullRefreshLayout = null;
    target.floBtn = null;
    target.rbAll = null;
    target.sdvPic = null;
    target.btnTB = null;
    target.btnPDD = null;
    target.btnJD = null;
    target.btnKF = null;
    target.radioGroup = null;
    target.etSearch = null;
    target.recycTab = null;
    target.ivType = null;
    target.ivMore = null;
    target.appbar = null;
    target.mainContent = null;
    target.viewbg = null;
    target.llTitle = null;
    target.tvSearch = null;

    // Each anonymous listener captures target, so a listener left attached would keep the activity
    // reachable from its view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    floBtnView.setOnClickListener(null);
    floBtnView = null;
    rbAllView.setOnClickListener(null);
    rbAllView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivTypeView.setOnClickListener(null);
    ivTypeView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
