/*
 * ArrayAdapter inflates or reuses the row and fills it with the item's toString; getView then
 * overwrites that text with the item's name.
 */
package com.veldelia.zq.pinmao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldelia.zq.pinmao.bean.GGoodBean;

import java.util.List;

/**
 * "Good things" grid: each cell, a TextView row, shows the item's name.
 */
public class GGoodAdapter extends ArrayAdapter<GGoodBean.ResultBean>
{
    public GGoodAdapter(Context context, int layoutId, List<GGoodBean.ResultBean> list)
    {
        super(context, layoutId, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The cast holds only when layoutId's root is a TextView, which the two-argument
        // ArrayAdapter constructor also requires.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
