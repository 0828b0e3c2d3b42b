/*
 * Adapter base that holds the item list and counts rows from it; setData swaps the whole list
 * reference and refreshes every row.
 */
package com.lc.advertising.app;

import android.content.Context;

import com.lc.advertising.base.BaseAdapter;

import java.util.List;

/**
 * 持有数据列表的适配器
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    private List<T> mDataSet;

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, counts as zero rows.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public void setData(List<T> data) {
        mDataSet = data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }
}
