/*
 * ArrayAdapter over earnings rows that inflates layoutId itself when no recycled row is given. It
 * writes each ResultBean's title, add_time and money as they arrive, with no formatting, so a null
 * field shows as an empty TextView.
 */
package com.veldelia.zq.pinmao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.bean.MxBean;

import java.util.List;

/**
 * Earnings detail: title, time and amount per row.
 */
public class MxAdapter extends ArrayAdapter<MxBean.ResultBean>
{
    /**
     * Kept for getView's own inflation.
     */
    private int layoutId;

    public MxAdapter(Context context, int layoutId, List<MxBean.ResultBean> list, int type)
    {
        super(context, layoutId, list);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row keeps its TextViews, so only their text changes on each bind.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }
        MxBean.ResultBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(item.getAdd_time());
        ((TextView) convertView.findViewById(R.id.tvMoney)).setText(item.getMoney());
        return convertView;
    }
}
