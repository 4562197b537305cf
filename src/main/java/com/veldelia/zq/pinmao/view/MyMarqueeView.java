/*
 * Fills a ViewFlipper with one single-line TextView per notice and starts it flipping at the
 * flipper's interval.
 */
package com.veldelia.zq.pinmao.view;

import android.content.Context;
import android.support.annotation.AnimRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical notice ticker: one line per notice, flipped in turn. Each startWithList replaces the
 * lines.
 */
public class MyMarqueeView extends ViewFlipper
{
    public MyMarqueeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void startWithList(List<String> notices)
    {
        // The old lines are dropped first, so each call shows only the given list; an empty list
        // leaves nothing to flip.
        removeAllViews();
        for (String notice : notices)
        {
            TextView textView = new TextView(getContext());
            textView.setText(notice);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView);
        }
        startFlipping();
    }

    public void startWithList(List<String> notices, @AnimRes int inAnimResId, @AnimRes int outAnimResId)
    {
        // The animations are set before the lines are added, and they stay for later calls of the
        // one-argument form.
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        startWithList(notices);
    }
}
