/*
 * Connects every @BindView field of the income screen to its view under a source view, and sends
 * debounced clicks on the back image to onViewClicked. The constructor must find each id. unbind
 * later nulls the same fields and removes the listener, so a field added to the activity needs a
 * matching line in both places.
 */
package com.veldelia.zq.pinmao.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelia.zq.pinmao.R;

public class IncomeActivity_ViewBinding implements Unbinder {
  private IncomeActivity target;

  private View ivBackView;

  @UiThread
  public IncomeActivity_ViewBinding(IncomeActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeActivity_ViewBinding(final IncomeActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent under source; the quoted text names the field
    // and the method in that error message.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept apart from target.ivBack so unbind can clear the listener after the target's fields are
    // nulled.
    ivBackView = view;
    // The debouncing listener suppresses clicks that follow too quickly after one already handled,
    // so rapid taps on back call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType also checks the view's class; a view of another type throws here with
    // the field name, instead of failing later inside the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    // The four period buttons are bound as fields, but the activity's checked-change listener
    // compares ids, not these references.
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rbToday, "field 'rbToday'", RadioButton.class);
    target.rbYesterday = Utils.findRequiredViewAsType(source, R.id.rbYesterday, "field 'rbYesterday'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rbMonth, "field 'rbMonth'", RadioButton.class);
    target.rblastMonth = Utils.findRequiredViewAsType(source, R.id.rblastMonth, "field 'rblastMonth'", RadioButton.class);
    // initData installs its checked-change listener on rgroup, so it relies on this binding having
    // succeeded.
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    // The numbered fields such as tv6 are bound like the data fields; a missing id for any of them
    // fails the whole binding.
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tvTBPrice = Utils.findRequiredViewAsType(source, R.id.tvTBPrice, "field 'tvTBPrice'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tvPDDPrice = Utils.findRequiredViewAsType(source, R.id.tvPDDPrice, "field 'tvPDDPrice'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tvJDPrice = Utils.findRequiredViewAsType(source, R.id.tvJDPrice, "field 'tvJDPrice'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tvTB = Utils.findRequiredViewAsType(source, R.id.tvTB, "field 'tvTB'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tvPDD = Utils.findRequiredViewAsType(source, R.id.tvPDD, "field 'tvPDD'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    target.tvJD = Utils.findRequiredViewAsType(source, R.id.tvJD, "field 'tvJD'", TextView.class);
    target.tvTeam1 = Utils.findRequiredViewAsType(source, R.id.tvTeam1, "field 'tvTeam1'", TextView.class);
    target.tvTeamTBPrice = Utils.findRequiredViewAsType(source, R.id.tvTeamTBPrice, "field 'tvTeamTBPrice'", TextView.class);
    target.tvTeam2 = Utils.findRequiredViewAsType(source, R.id.tvTeam2, "field 'tvTeam2'", TextView.class);
    target.tvTeamPDDPrice = Utils.findRequiredViewAsType(source, R.id.tvTeamPDDPrice, "field 'tvTeamPDDPrice'", TextView.class);
    target.tvTeam3 = Utils.findRequiredViewAsType(source, R.id.tvTeam3, "field 'tvTeam3'", TextView.class);
    target.tvTeamJDPrice = Utils.findRequiredViewAsType(source, R.id.tvTeamJDPrice, "field 'tvTeamJDPrice'", TextView.class);
    target.tvTeam4 = Utils.findRequiredViewAsType(source, R.id.tvTeam4, "field 'tvTeam4'", TextView.class);
    target.tvTeamTB = Utils.findRequiredViewAsType(source, R.id.tvTeamTB, "field 'tvTeamTB'", TextView.class);
    target.tvTeam5 = Utils.findRequiredViewAsType(source, R.id.tvTeam5, "field 'tvTeam5'", TextView.class);
    target.tvTeamPDD = Utils.findRequiredViewAsType(source, R.id.tvTeamPDD, "field 'tvTeamPDD'", TextView.class);
    target.tvTeam6 = Utils.findRequiredViewAsType(source, R.id.tvTeam6, "field 'tvTeam6'", TextView.class);
    target.tvTeamJD = Utils.findRequiredViewAsType(source, R.id.tvTeamJD, "field 'tvTeamJD'", TextView.class);
    target.tvTeam7 = Utils.findRequiredViewAsType(source, R.id.tvTeam7, "field 'tvTeam7'", TextView.class);
    target.tvSharePrice = Utils.findRequiredViewAsType(source, R.id.tvSharePrice, "field 'tvSharePrice'", TextView.class);
    // The field tvPrice is looked up under the id tv_price, so renaming either side means changing
    // this line.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that still touches the views, such as a late
    // httpResponse calling setDataView1, would hit null fields.
    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv1 = null;
    target.tvAllPrice = null;
    target.rbToday = null;
    target.rbYesterday = null;
    target.rbMonth = null;
    target.rblastMonth = null;
    target.rgroup = null;
    target.tv6 = null;
    target.tvTBPrice = null;
    target.tv5 = null;
    target.tvPDDPrice = null;
    target.tv4 = null;
    target.tvJDPrice = null;
    target.tv7 = null;
    target.tvTB = null;
    target.tv8 = null;
    target.tvPDD = null;
    target.tv9 = null;
    target.tvJD = null;
    target.tvTeam1 = null;
    target.tvTeamTBPrice = null;
    target.tvTeam2 = null;
    target.tvTeamPDDPrice = null;
    target.tvTeam3 = null;
    target.tvTeamJDPrice = null;
    target.tvTeam4 = null;
    target.tvTeamTB = null;
    target.tvTeam5 = null;
    target.tvTeamPDD = null;
    target.tvTeam6 = null;
    target.tvTeamJD = null;
    target.tvTeam7 = null;
    target.tvSharePrice = null;
    target.tvPrice = null;

    // Removing the listener breaks the link from the back view to the activity, so later taps no
    // longer reach onViewClicked.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
