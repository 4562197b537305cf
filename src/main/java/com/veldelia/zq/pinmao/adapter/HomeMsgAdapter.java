/*
 * ArrayAdapter inflates and recycles the row, using tvTitle as its text field. getView then writes
 * the message title there and the creation time into tvTime.
 */
package com.veldelia.zq.pinmao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.bean.HomeMsg;
import com.veldelia.zq.pinmao.utils.TimeUtil;

import java.util.List;

/**
 * Message list: title and time per row.
 */
public class HomeMsgAdapter extends ArrayAdapter<HomeMsg.ResultBean>
{
    public HomeMsgAdapter(Context context, int layoutId, List<HomeMsg.ResultBean> list)
    {
        super(context, layoutId, R.id.tvTitle, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = super.getView(position, convertView, parent);
        HomeMsg.ResultBean item = getItem(position);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tvTime)).setText(TimeUtil.TransTime(item.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
        return view;
    }
}
