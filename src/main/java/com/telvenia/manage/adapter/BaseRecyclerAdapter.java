/*
 * Generic RecyclerView adapter in which a subclass supplies only bindData, while the base owns the
 * row list, inflation and click wiring. setData replaces the rows wholesale and add appends at the
 * end, each followed by the matching notify call. One click listener per row is installed when its
 * holder is created and reads the holder's current position at click time, so clicks stay correct
 * after rows move.
 */
package com.telvenia.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout RecyclerView adapter: every row inflates layoutId and is filled by bindData.
 * The rows are held in a list of its own, so the list given (null or fixed-size) is only copied.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * Final and returned by getData, so callers get the live list; changing it directly skips the
     * notify calls and leaves the RecyclerView out of step.
     */
    private final List<T> mData = new ArrayList<>();
    private final Context mContext;
    private final int mLayoutId;
    private OnItemClickListener mClickListener;

    public BaseRecyclerAdapter(Context ctx, int layoutId, List<T> list) {
        mContext = ctx;
        mLayoutId = layoutId;
        if (list != null) {
            mData.addAll(list);
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time because a holder is reused for many positions;
            // NO_POSITION during a pending layout drops the click.
            int position = holder.getAdapterPosition();
            if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                mClickListener.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Rows are fetched by index, so bindData gets the element at exactly the position being
        // shown.
        bindData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public abstract void bindData(RecyclerViewHolder holder, T item, int position);

    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces the rows.
     */
    public void setData(List<T> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        // A full refresh, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    /**
     * Appends the rows.
     */
    public void add(List<T> list) {
        if (list != null) {
            // Example: with 10 rows, appending 5 notifies an insert of 5 rows starting at index
            // 10; an empty list notifies a count of 0, and null does nothing.
            int start = mData.size();
            mData.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
