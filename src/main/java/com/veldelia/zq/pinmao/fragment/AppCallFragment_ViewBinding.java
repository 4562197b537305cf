/*
 * Connects the views of an inflated AppCallFragment layout to the fragment's fields and wires up
 * the keypad. The constructor looks up each required id in the source view, casting it where the
 * field has a specific type. For the twelve keypad views it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and keeps those views in the Click
 * fields so unbind can remove the listeners later. unbind clears every fragment field and every
 * listener, and may be called only once per binding.
 */
package com.veldelia.zq.pinmao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelia.zq.pinmao.R;

public class AppCallFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment only between construction and unbind. It is set to null on unbind, which
     * is how a second call is detected.
     */
    private AppCallFragment target;

    /**
     * Each keypad view is stored here as well as on the fragment, so its listener can still be
     * detached after the fragment's field has been set to null.
     */
    private View p1Click;
    private View p2Click;
    private View p3Click;
    private View p4Click;
    private View p5Click;
    private View p6Click;
    private View p7Click;
    private View p8Click;
    private View p9Click;
    private View zhantieClick;
    private View p0Click;
    private View shanchuClick;


    /**
     * Must run on the UI thread with the view inflated for this fragment. findRequiredView throws,
     * naming the field from the description string, if an id is absent, and castView fails if the
     * view has a different type.
     */
    @UiThread
    public AppCallFragment_ViewBinding(final AppCallFragment target, View source) {
        this.target = target;

        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
        target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
        target.rv_point = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'rv_point'", RelativeLayout.class);
        target.call_num = Utils.findRequiredViewAsType(source, R.id.call_num, "field 'call_num'", TextView.class);
        // top, call_list, top_m and rl are declared as plain View on the fragment, so they are
        // looked up without a cast.
        target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
        target.call_list = Utils.findRequiredView(source, R.id.call_list, "field 'call_list'");
        target.top_m = Utils.findRequiredView(source, R.id.top_m, "field 'top_m'");
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", ImageView.class);
        target.rl = Utils.findRequiredView(source, R.id.rl, "field 'rl'");

        // view is reused for each keypad lookup. The same instance is stored both as the typed
        // fragment field and as the matching Click field.
        View view;
        view = Utils.findRequiredView(source, R.id.p1, "field 'p1' and method 'onViewClicked'");
        target.p1 = Utils.castView(view, R.id.p1, "field 'p1'", RelativeLayout.class);
        p1Click = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
        // has handled the first one, so a fast double tap adds a single digit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Here p0 is the listener's parameter, the clicked view, not the fragment's p0
                // field. onViewClicked tells the keys apart by view id.
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.p2, "field 'p2' and method 'onViewClicked'");
        target.p2 = Utils.castView(view, R.id.p2, "field 'p2'", RelativeLayout.class);
        p2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.p3, "field 'p3' and method 'onViewClicked'");
        target.p3 = Utils.castView(view, R.id.p3, "field 'p3'", RelativeLayout.class);
        p3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.p4, "field 'p4' and method 'onViewClicked'");
        target.p4 = Utils.castView(view, R.id.p4, "field 'p4'", RelativeLayout.class);
        p4Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.p5, "field 'p5' and method 'onViewClicked'");
        target.p5 = Utils.castView(view, R.id.p5, "field 'p5'", RelativeLayout.class);
        p5Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.p6, "field 'p6' and method 'onViewClicked'");
        target.p6 = Utils.castView(view, R.id.p6, "field 'p6'", RelativeLayout.class);
        p6Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.p7, "field 'p7' and method 'onViewClicked'");
        target.p7 = Utils.castView(view, R.id.p7, "field 'p7'", RelativeLayout.class);
        p7Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.p8, "field 'p8' and method 'onViewClicked'");
        target.p8 = Utils.castView(view, R.id.p8, "field 'p8'", RelativeLayout.class);
        p8Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.p9, "field 'p9' and method 'onViewClicked'");
        target.p9 = Utils.castView(view, R.id.p9, "field 'p9'", RelativeLayout.class);
        p9Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Paste and delete go through the same handler as the digits; the id switch in
        // onViewClicked picks the action.
        view = Utils.findRequiredView(source, R.id.zhantie, "field 'zhantie' and method 'onViewClicked'");
        target.zhantie = Utils.castView(view, R.id.zhantie, "field 'zhantie'", RelativeLayout.class);
        zhantieClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.p0, "field 'p0' and method 'onViewClicked'");
        target.p0 = Utils.castView(view, R.id.p0, "field 'p0'", RelativeLayout.class);
        p0Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.shanchu, "field 'shanchu' and method 'onViewClicked'");
        target.shanchu = Utils.castView(view, R.id.shanchu, "field 'shanchu'", RelativeLayout.class);
        shanchuClick = view;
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
        AppCallFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.vpHome = null;
            target.llPoint = null;
            target.rv_point = null;
            target.call_num = null;
            target.top = null;
            target.call_list = null;
            target.top_m = null;
            target.list = null;
            target.call = null;
            target.rl = null;
            target.p1 = null;
            target.p2 = null;
            target.p3 = null;
            target.p4 = null;
            target.p5 = null;
            target.p6 = null;
            target.p7 = null;
            target.p8 = null;
            target.p9 = null;
            target.zhantie = null;
            target.p0 = null;
            target.shanchu = null;

            // Listeners are removed through the stored views because the fragment's fields were
            // already set to null above. Nulling the Click fields then drops this binding's last
            // references to the layout.
            p1Click.setOnClickListener(null);
            p1Click = null;
            p2Click.setOnClickListener(null);
            p2Click = null;
            p3Click.setOnClickListener(null);
            p3Click = null;
            p4Click.setOnClickListener(null);
            p4Click = null;
            p5Click.setOnClickListener(null);
            p5Click = null;
            p6Click.setOnClickListener(null);
            p6Click = null;
            p7Click.setOnClickListener(null);
            p7Click = null;
            p8Click.setOnClickListener(null);
            p8Click = null;
            p9Click.setOnClickListener(null);
            p9Click = null;
            zhantieClick.setOnClickListener(null);
            zhantieClick = null;
            p0Click.setOnClickListener(null);
            p0Click = null;
            shanchuClick.setOnClickListener(null);
            shanchuClick = null;
        }
    }
}
