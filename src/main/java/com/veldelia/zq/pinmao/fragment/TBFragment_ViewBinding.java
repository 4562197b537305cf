/*
 * Butter Knife binding for TBFragment. It assigns five views from the inflated layout and routes
 * clicks on both the search text and the select icon to the same onViewClicked, which tells them
 * apart by view id. The two clickable views are also kept in their own fields so unbind can remove
 * their listeners. unbind nulls the fields and listeners and throws if called twice.
 */
package com.veldelia.zq.pinmao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelia.zq.pinmao.R;

public class TBFragment_ViewBinding implements Unbinder {
  private TBFragment target;

  private View tvSearchClickView;

  private View ivSelectClickView;

  @UiThread
  public TBFragment_ViewBinding(final TBFragment target, View source) {
    this.target = target;

    View view;
    target.ivTB1 = Utils.findRequiredViewAsType(source, R.id.ivTB1, "field 'ivTB1'", ImageView.class);
    target.ivSaerch1 = Utils.findRequiredViewAsType(source, R.id.ivSaerch1, "field 'ivSaerch1'", ImageView.class);
    target.etContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent1'", EditText.class);
    // One lookup serves as both the field and the click target. The description names both, so a
    // missing view reports the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    tvSearchClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    ivSelectClickView = view;
    ivSelectClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTB1 = null;
    target.ivSaerch1 = null;
    target.etContent1 = null;
    target.tvSearch = null;
    target.ivSelect = null;

    // The listeners are removed before the views are dropped, so the views no longer refer back to
    // the fragment.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    ivSelectClickView.setOnClickListener(null);
    ivSelectClickView = null;
  }
}
