/*
 * vlayout DelegateAdapter section that inflates every row from the one layout id given to the
 * constructor and passes each bound row to the subclass's convert along with its item and
 * position. The row count follows the private mData list, which starts empty.
 */
package com.veldelia.zq.pinmao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One-type-parameter quick adapter for vlayout: each subclass supplies its LayoutHelper and binds
 * a row inflated from layoutResId in convert.
 */
public abstract class BaseQuickAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder>
{
    private final int mLayoutResId;
    private final List<T> mData = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
     * created; convert can rely on it.
     */
    protected Context mContext;

    public BaseQuickAdapter(int layoutResId)
    {
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(BaseViewHolder helper, T item, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        mContext = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position)
    {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }
}
