/*
 * Shows a fixed list of home categories from TempSourceSupply in a ListView through DemoAdapter,
 * using the home_bottom_list_item row layout; nothing is fetched from the network. The dw image
 * view is bound but not set here.
 */
package com.veldelia.zq.pinmao.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.adapter.DemoAdapter;
import com.veldelia.zq.pinmao.base.BaseFragment;
import com.veldelia.zq.pinmao.base.TempSourceSupply;

public class SmallShopFragment extends BaseFragment {

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.dw)
    SimpleDraweeView dw;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.small_shop, null);
    }

    @Override
    public void initData() {
        DemoAdapter adapter = new DemoAdapter(getActivity(),R.layout.home_bottom_list_item,TempSourceSupply.getHomeClazz());
        list.setAdapter(adapter);
    }



}
