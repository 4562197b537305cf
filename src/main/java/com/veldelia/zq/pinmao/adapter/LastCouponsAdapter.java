/*
 * Goods-list adapter over ProductsBean rows. getView reuses or inflates the row and fills in the
 * picture, title, monthly sales, coupon amount, final price, commission and original price. It
 * strikes through the original price and forwards taps on the row's all view to the listener. That
 * listener must be set through setOnAppItemWithTypeClickListener before any row is tapped, since
 * the handler calls it without a null check.
 */
package com.veldelia.zq.pinmao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bridador.base.interfaces.AppListener;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.bean.HomeGoodsBean;

import java.util.List;

/**
 * Home goods list. Binds item_search_result like AdapterUtil.getHomeAllList3 and reports a tap as
 * (position, "list").
 */
public class LastCouponsAdapter extends ArrayAdapter<HomeGoodsBean.ResultBean.ProductsBean>
{
    private int layoutId;
    private AppListener.OnAppItemWithTypeClickListener listener;

    public LastCouponsAdapter(Context context, List<HomeGoodsBean.ResultBean.ProductsBean> list, int layoutId)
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
        HomeGoodsBean.ResultBean.ProductsBean info = getItem(position);
        AdapterUtil.setImg(convertView.findViewById(R.id.sdvPic), info.getItempic());
        ((TextView) convertView.findViewById(R.id.title)).setText(info.getItemtitle());
        ((TextView) convertView.findViewById(R.id.tvPerNum)).setText("月销： " + info.getItemsale());
        ((TextView) convertView.findViewById(R.id.tvQuan)).setText("券  " + info.getCouponmoney() + "元  ");
        ((TextView) convertView.findViewById(R.id.tvNowPrice)).setText("" + info.getItemendprice());
        ((TextView) convertView.findViewById(R.id.tvFanLi)).setText("赚" + info.getTkmoney() + "元");
        TextView tvPrePrice = convertView.findViewById(R.id.tvPrePrice);
        tvPrePrice.setText("原价¥ " + info.getItemprice());
        // ORs the strike flag into the existing paint flags so the other flags stay; on a recycled
        // row the flag is already set, and ORing it again changes nothing.
        tvPrePrice.getPaint().setFlags(tvPrePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Attached to the all view rather than the row root, and rebuilt on each bind so the
        // captured position matches the current item.
        convertView.findViewById(R.id.all).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onAppItemClick(position, "list");
            }
        });
        return convertView;
    }
}
