/*
 * Shows the name of each CategoryBean.DataBean as one row, with the position used as id so that a
 * clicked position indexes straight back into the same list.
 */
package com.telvenia.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvenia.manage.R;
import com.telvenia.manage.bean.CategoryBean;

import java.util.List;

/**
 * One row per work kind (工种) in the kind picker list; row positions match the list given.
 */
public class GongZhongAdapter extends BaseAdapter {
    private Context mContext;
    private List<CategoryBean.DataBean> list;

    public GongZhongAdapter(Context mContext, List<CategoryBean.DataBean> list) {
        this.mContext = mContext;
        // Kept by reference; the count and rows follow the caller's list.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // The inflated root is cast to TextView when bound, so gong_zhong_item's root view
            // must be a TextView.
            view = LayoutInflater.from(mContext).inflate(R.layout.gong_zhong_item, null);
        }
        ((TextView) view).setText(list.get(i).getName());
        return view;
    }
}
