package com.veldelia.zq.pinmao.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Mine tab menu: one label per TextView row.
 */
public class MyAdapter extends ArrayAdapter<String>
{
    public MyAdapter(Context context, int layoutId, List<String> list)
    {
        super(context, layoutId, list);
    }
}
