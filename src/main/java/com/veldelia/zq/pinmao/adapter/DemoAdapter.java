/*
 * ArrayAdapter puts each string into the row, so layoutId's root must be a TextView.
 */
package com.veldelia.zq.pinmao.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Small-shop list: one label per TextView row.
 */
public class DemoAdapter extends ArrayAdapter<String>
{
    public DemoAdapter(Context context, int layoutId, List<String> list)
    {
        super(context, layoutId, list);
    }
}
