// Stand-in for SmartRefreshLayout: SwipeRefreshLayout's pull-down refresh plus load-more at the bottom of its content.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private final View spinner;
    private final int pullDistance;
    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean loading;
    private boolean pullFromBottom;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = getChildAt(0);
        pullDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void closeHeaderOrFooter() {
        loading = false;
        setRefreshing(false);
    }

    // A let-go pull-down that starts the spinner refreshes at once. More loads when a touch finds the content
    // scrolled to its end (auto), or on a pull-up that starts at the end and goes past pullDistance.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pullFromBottom = !getContent().canScrollVertically(1);
        }
        boolean refreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        View content = getContent();
        if (!refreshing && isRefreshing() && listener != null) {
            listener.onRefresh(this);
        } else if (enableAutoLoadMore && content.canScrollVertically(-1) && !content.canScrollVertically(1)
                || ev.getActionMasked() == MotionEvent.ACTION_UP && pullFromBottom && downY - ev.getY() > pullDistance) {
            // A fling that reaches the end loads nothing until the next touch, whereas the library
            // loads as the list scrolls there.
            loadMore();
        }
        return handled;
    }

    // The spinner shows while more loads; it also keeps a pull-down from starting meanwhile.
    private void loadMore() {
        if (enableLoadMore && listener != null && !loading && !isRefreshing()) {
            loading = true;
            // The top spinner stands in for the footer; the library shows a separate footer at the
            // bottom.
            setRefreshing(true);
            listener.onLoadMore(this);
        }
    }

    // The child from the layout XML, whichever side of the spinner SwipeRefreshLayout has moved it to.
    private View getContent() {
        return getChildAt(0) != spinner ? getChildAt(0) : getChildAt(1);
    }
}
