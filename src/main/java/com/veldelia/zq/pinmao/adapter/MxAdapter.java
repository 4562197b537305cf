package com.veldelia.zq.pinmao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.bean.MxBean;

import java.util.List;

/**
 * Earnings detail: title, time and amount per row.
 */
public class MxAdapter extends BaseAdapter
{
    private Context context;
    private int layoutId;
    private List<MxBean.ResultBean> list;

    public MxAdapter(Context context, int layoutId, List<MxBean.ResultBean> list, int type)
    {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        MxBean.ResultBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(item.getAdd_time());
        ((TextView) convertView.findViewById(R.id.tvMoney)).setText(item.getMoney());
        return convertView;
    }
}
