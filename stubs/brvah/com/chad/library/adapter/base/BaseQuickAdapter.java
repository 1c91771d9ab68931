/*
 * Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 1.x: com.chad.library.adapter.base.BaseQuickAdapter.
 * Written from the app's callers; only the members they use.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-layout adapter: each item is bound to a row inflated from layoutResId by convert().
 * Item and child clicks go to the listeners; with load-more open, binding the last row of a full
 * page asks the load-more listener for the next page once, until new data arrives.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private int pageSize = -1;
    private boolean loadMoreOpen;
    private boolean nextLoadEnable;
    private boolean loadingMore;
    private RequestLoadMoreListener loadMoreListener;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemChildClickListener itemChildClickListener;
    private boolean firstOnly = true;
    private int animationType;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, mData.get(position));
        if (position == mData.size() - 1 && canLoadMore() && !loadingMore) {
            loadingMore = true;
            // posted: the listener may change the data, which RecyclerView forbids during layout
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (loadMoreListener != null) loadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    /** More can be asked for: load-more open, a listener set and at least a full page shown. */
    private boolean canLoadMore() {
        return nextLoadEnable && loadMoreListener != null && pageSize > 0 && mData.size() >= pageSize;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        nextLoadEnable = loadMoreOpen;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void openLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        this.loadMoreOpen = enable;
        this.nextLoadEnable = enable;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Ends a load-more round; isNextLoad false means there is nothing more to ask for. */
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        nextLoadEnable = isNextLoad;
        loadingMore = false;
        notifyDataSetChanged();
    }

    /** Appends the page that load-more brought and ends the round. */
    public void notifyDataChangedAfterLoadMore(List<T> data, boolean isNextLoad) {
        if (data != null) mData.addAll(data);
        notifyDataChangedAfterLoadMore(isNextLoad);
    }

    /** Kept for callers; rows are shown without an entry animation. */
    public void isFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    /** Kept for callers; rows are shown without an entry animation. */
    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Given to BaseViewHolder.setOnClickListener inside convert(); reports the click with the row's position. */
    public class OnItemChildClickListener implements View.OnClickListener {
        BaseViewHolder holder;

        public OnItemChildClickListener() {
        }

        @Override
        public void onClick(View v) {
            int position = holder == null ? RecyclerView.NO_POSITION : holder.getLayoutPosition();
            if (itemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                itemChildClickListener.onItemChildClick(BaseQuickAdapter.this, v, position);
            }
        }
    }
}
