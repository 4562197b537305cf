/*
 * Supplies fragment_app_host as its layout, and in initView adds a HomeCallFragment into
 * hostContainer with the child fragment manager. The transaction is committed asynchronously, so
 * the child appears once pending transactions run.
 */
package com.veldelia.zq.pinmao.fragment;

import com.bridador.base.base.BaseFragment;
import com.veldelia.zq.pinmao.R;

/**
 * 发现: hosts the call pages of HomeCallFragment.
 */
public class AppFindFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_host;
    }

    @Override
    protected void initView() {
        getChildFragmentManager().beginTransaction().add(R.id.hostContainer, new HomeCallFragment()).commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
