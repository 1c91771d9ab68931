/*
 * Caches child views by id in a SparseArray, so repeated binds of the same row avoid findViewById;
 * setTextViewText returns the holder so that calls can be chained.
 */
package com.telvenia.manage.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseRecyclerAdapter; looks each child view up once and keeps it.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        // An id missing from the row gives null from findViewById; the null is stored, but get
        // returns null again, so the lookup is repeated on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public ImageView getImageView(int viewId) {
        // Throws ClassCastException if the id belongs to a view that is not an ImageView.
        return (ImageView) getView(viewId);
    }

    public RecyclerViewHolder setTextViewText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
