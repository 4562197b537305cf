/*
 * Hosts three child pages (dialer, contacts, call records) in a ViewPager under a tab strip, with
 * two listeners keeping tab and page in step. initData registers the fragment on the default
 * EventBus, adds the tabs, wires the listeners, then sets the adapter over the three fragments;
 * onDestroy unregisters it. Events carrying HIDECALL or SHOWCALL toggle the tab strip's visibility
 * on the main thread.
 */
package com.veldelia.zq.pinmao.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.adapter.BaseVPFAdapter;
import com.veldelia.zq.pinmao.base.BaseFragment;
import com.veldelia.zq.pinmao.utils.EventBusUtil;
import com.veldelia.zq.pinmao.utils.EventWhatId;
import com.veldelia.zq.pinmao.view.TabLy.TabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCallFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager pager;

    /**
     * Created once with the fragment and kept for its life. Their order in fragmentList decides
     * which tab index each page answers to.
     */
    AppCallFragment call = new AppCallFragment();
    AppContactsFragment call2 = new AppContactsFragment();
    CallOrderFragment call3 = new CallOrderFragment();
    ArrayList fragmentList = new ArrayList();

    @Override
    public View initView() {
        return View.inflate(getContext(), R.layout.fragment_homcall, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventBusUtil eventBusUtil) {
        // HIDECALL makes the tab strip visible and SHOWCALL hides it; any other message id leaves
        // it as it is.
        if (eventBusUtil.getMsgWhat() == EventWhatId.HIDECALL)
            tabLayout.setVisibility(View.VISIBLE);
        if (eventBusUtil.getMsgWhat() == EventWhatId.SHOWCALL)
            tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        tabLayout.addTab(tabLayout.newTab().setText("拨号器"));
        tabLayout.addTab(tabLayout.newTab().setText("通信录"));
        tabLayout.addTab(tabLayout.newTab().setText("通信记录"));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip matched to a swiped page. Tab positions equal page positions
                // because the tabs and fragments are added in the same order.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                pager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        fragmentList.add(call);
        fragmentList.add(call2);
        fragmentList.add(call3);
        // A limit of 3 keeps the other two pages alive from any position, so switching tabs does
        // not rebuild them.
        pager.setOffscreenPageLimit(3);
        //设置Adapter
        BaseVPFAdapter adapter = new BaseVPFAdapter(getChildFragmentManager(), fragmentList);
        pager.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; otherwise the bus would go on holding and
        // delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
