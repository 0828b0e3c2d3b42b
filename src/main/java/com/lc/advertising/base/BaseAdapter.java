/*
 * RecyclerView adapter base whose view holders inflate their own layout by id and bind themselves;
 * onBindViewHolder only forwards the position to the holder.
 */
package com.lc.advertising.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类：ViewHolder 由布局 id 创建，绑定交给 ViewHolder.onBindView
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    /** 条目布局以它为父布局加载，保留布局里的宽高 */
    private RecyclerView mRecyclerView;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Remembered so ViewHolder can inflate against it; cleared on detach, after which new
        // holders inflate with a null parent.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBindView(position);
    }

    /**
     * An inner, non-static class, so its constructor can reach the adapter's context and
     * RecyclerView.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(int id) {
            super(LayoutInflater.from(getContext()).inflate(id, mRecyclerView, false));
        }

        public abstract void onBindView(int position);

        public View getItemView() {
            return itemView;
        }
    }
}
