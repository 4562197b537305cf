/*
 * Supplies fragment_app_host as its layout, and in initView adds a ContactsFragment into
 * hostContainer through the child fragment manager, so the child's lifecycle follows this
 * fragment. commit() schedules the add rather than running it at once.
 */
package com.veldelia.zq.pinmao.fragment;

import com.bridador.base.base.BaseFragment;
import com.veldelia.zq.pinmao.R;

/**
 * 分类: hosts the category page ContactsFragment.
 */
public class AppClassifyFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_host;
    }

    @Override
    protected void initView() {
        getChildFragmentManager().beginTransaction().add(R.id.hostContainer, new ContactsFragment()).commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
