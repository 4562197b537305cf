/*
 * Settings row inflated into itself; the title comes from XML once, and only the right-hand value
 * changes later through setTitleContent.
 */
package com.bridador.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridador.base.R;

/**
 * Settings row: the label from app:itemTitle on the left, a value on the right.
 */
public class AppSystemItem extends LinearLayout {
    private TextView content;

    public AppSystemItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.base_system_item, this);
        // Reads the itemTitle attribute declared for AppSystemItem; an unset attribute gives a
        // null title.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AppSystemItem);
        ((TextView) findViewById(R.id.baseItemTitle)).setText(array.getString(R.styleable.AppSystemItem_itemTitle));
        // The TypedArray must be recycled once read, so it is released right after the title is
        // set.
        array.recycle();
        content = findViewById(R.id.baseItemContent);
    }

    public void setTitleContent(String text) {
        content.setText(text);
    }
}
