/*
 * A ButterKnife binder that assigns AppMineFragment's annotated view fields from an inflated
 * layout and clears them on unbind. The constructor needs the fragment's root view; each lookup
 * throws if the id is missing or has the wrong view type, naming the field in the message.
 */
package com.veldelia.zq.pinmao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.widget.CustomListView;
import com.veldelia.zq.pinmao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AppMineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also the marker that bindings were cleared.
   */
  private AppMineFragment target;

  @UiThread
  public AppMineFragment_ViewBinding(AppMineFragment target, View source) {
    this.target = target;

    target.sInfoList = Utils.findRequiredViewAsType(source, R.id.sInfoList, "field 'sInfoList'", CustomListView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.mShare, "field 'mShare'", ImageView.class);
    target.sVIP = Utils.findRequiredViewAsType(source, R.id.sVIP, "field 'sVIP'", TextView.class);
    target.sEarnings = Utils.findRequiredViewAsType(source, R.id.sEarnings, "field 'sEarnings'", LinearLayout.class);
    // These two fields are plain View, so they are looked up without a type check.
    target.sLoginLayout = Utils.findRequiredView(source, R.id.sLoginLayout, "field 'sLoginLayout'");
    target.sMineInfoLayout = Utils.findRequiredView(source, R.id.sMineInfoLayout, "field 'sMineInfoLayout'");
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // The field jse is filled from R.id.yse.
    target.jse = Utils.findRequiredViewAsType(source, R.id.yse, "field 'jse'", TextView.class);
    target.sWithdraw = Utils.findRequiredViewAsType(source, R.id.sWithdraw, "field 'sWithdraw'", TextView.class);
    target.sAvatar = Utils.findRequiredViewAsType(source, R.id.sAvatar, "field 'sAvatar'", RoundedImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.sTitle = Utils.findRequiredViewAsType(source, R.id.sTitle, "field 'sTitle'", TextView.class);
    target.sTaoBaoLogin = Utils.findRequiredViewAsType(source, R.id.sTaoBaoLogin, "field 'sTaoBaoLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMineFragment target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the fragment can't be reached through this binder after
    // unbinding.
    this.target = null;

    target.sInfoList = null;
    target.mShare = null;
    target.sVIP = null;
    target.sEarnings = null;
    target.sLoginLayout = null;
    target.sMineInfoLayout = null;
    target.phone = null;
    target.money = null;
    target.jse = null;
    target.sWithdraw = null;
    target.sAvatar = null;
    target.mToolbar = null;
    target.mScrollView = null;
    target.sTitle = null;
    target.sTaoBaoLogin = null;
  }
}
