/*
 * Keeps the caller's list by reference, so getCount and getItem follow later changes to it.
 */
package com.veldelia.zq.pinmao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the given fragments in list order, keeping each one once created.
 */
public class BaseVPFAdapter extends FragmentPagerAdapter
{
    private List<Fragment> fragments;

    public BaseVPFAdapter(FragmentManager fm, List<Fragment> fragments)
    {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position)
    {
        // position must stay below the list size; FragmentPagerAdapter calls this only when it has
        // no fragment attached yet for that position.
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }
}
