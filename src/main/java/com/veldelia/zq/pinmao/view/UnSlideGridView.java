/*
 * A GridView that never scrolls by itself.
 */
package com.veldelia.zq.pinmao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid that measures to its full content height, for use inside a scrolling parent.
 */
public class UnSlideGridView extends GridView
{
    public UnSlideGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted down to fit;
        // AT_MOST lets every row be measured.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
