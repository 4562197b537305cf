/*
 * Grid adapter over HomeGridInfo cells. getView reuses or inflates a cell, loads its picture with
 * Glide into ivIcon, sets the name, and attaches a click listener that forwards to the listener
 * given through setOnAppItemWithTypeClickListener.
 */
package com.veldelia.zq.pinmao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bridador.base.interfaces.AppListener;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.bean.HomeGridInfo;

import java.util.List;

/**
 * Home category grid: icon and name per cell. A tap is reported as (position, "cate").
 */
public class CateGridViewAdapter extends ArrayAdapter<HomeGridInfo>
{
    private int layoutId;
    /**
     * Must be set before any cell is tapped, because the click handler calls it without checking
     * for null.
     */
    private AppListener.OnAppItemWithTypeClickListener listener;

    public CateGridViewAdapter(Context context, List<HomeGridInfo> list, int layoutId)
    {
        super(context, layoutId, list);
        this.layoutId = layoutId;
    }

    public void setOnAppItemWithTypeClickListener(AppListener.OnAppItemWithTypeClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }
        HomeGridInfo info = getItem(position);
        // Loading into an ImageView that already has a request replaces that request, so a
        // recycled cell does not show the previous cell's picture.
        Glide.with(getContext()).load(info.getPic()).into((ImageView) convertView.findViewById(R.id.ivIcon));
        ((TextView) convertView.findViewById(R.id.tvName)).setText(info.getName());
        // A fresh listener is attached on every bind, so a recycled cell reports the position it
        // shows now, not the one it was created for.
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onAppItemClick(position, "cate");
            }
        });
        return convertView;
    }
}
