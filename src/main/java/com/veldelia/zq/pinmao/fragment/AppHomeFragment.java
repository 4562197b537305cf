/*
 * Hosts HomeFragment in hostContainer and paints hostBg behind it with colours that setBg blends.
 * hostBg is found in onViewCreated and painted with the first colour at once. setBg must not run
 * before that, while hostBg is still null.
 */
package com.veldelia.zq.pinmao.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.view.View;

import com.bridador.base.base.BaseFragment;
import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.fragment.home.HomeFragment;

/**
 * 首页: hosts HomeFragment over a background that follows the banner page.
 */
public class AppHomeFragment extends BaseFragment {
    /**
     * One colour per banner page, repeated when there are more pages.
     */
    private final int[] colors = {0xFFFF5000, 0xFFE4393C, 0xFFFF9000};
    private View hostBg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostBg = view.findViewById(R.id.hostBg);
        setBg(0, 0);
    }

    @Override
    protected void initView() {
        getChildFragmentManager().beginTransaction().add(R.id.hostContainer, new HomeFragment()).commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * Blends the colour of the page at position into the next one's as the banner scrolls.
     */
    public void setBg(int position, float positionOffset) {
        // blendARGB gives the first colour at offset 0 and the second at 1. Example: position 4
        // with offset 0.25 gives colors[1] a quarter of the way toward colors[2], and position 2
        // wraps to blend toward colors[0]. A negative position would give a negative index.
        hostBg.setBackgroundColor(ColorUtils.blendARGB(colors[position % colors.length], colors[(position + 1) % colors.length], positionOffset));
    }
}
