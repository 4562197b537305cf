// Stand-in for baoyz PullRefreshLayout: pull-down refresh handed on to SwipeRefreshLayout.
package com.baoyz.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PullRefreshLayout extends SwipeRefreshLayout {
    private OnRefreshListener listener;

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshStyle(int type) {
        // SwipeRefreshLayout has one spinner look for every style.
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    // The listener is told as soon as a let-go pull starts the spinner, not at the end of its animation.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean refreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        if (!refreshing && isRefreshing() && listener != null) {
            listener.onRefresh();
        }
        return handled;
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onMove(boolean isTop);
    }
}
