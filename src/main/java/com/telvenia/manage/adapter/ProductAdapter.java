/*
 * Backs the multi-choice work-kind grid. chosen holds positions, not beans, and toggleChoice flips
 * one position and then redraws the whole grid. getView checks chosen for each cell to pick a blue
 * background with white text or a white background with dark text.
 */
package com.telvenia.manage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvenia.manage.R;
import com.telvenia.manage.bean.CategoryBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Work-kind grid of the task hall: several kinds may be chosen; toggleChoice flips one cell between
 * chosen (blue) and not chosen (white).
 */
public class ProductAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryBean.DataBean> list;
    /**
     * Keyed by position, so a choice refers to whichever bean sits at that index in list.
     */
    private Set<Integer> chosen = new HashSet<>();

    public ProductAdapter(Context context, List<CategoryBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void toggleChoice(int position) {
        // Set.remove returns whether the value was present. Example: tapping 2 on an empty set
        // adds 2, and tapping 2 again removes it.
        if (!chosen.remove(position)) {
            chosen.add(position);
        }
        // Redraws every cell, since getView recomputes the colours from chosen.
        notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classify, parent, false);
        }
        TextView txt = convertView.findViewById(R.id.txt);
        txt.setText(list.get(position).getName());
        boolean on = chosen.contains(position);
        convertView.setBackgroundColor(on ? Color.parseColor("#3382fe") : Color.WHITE);
        txt.setTextColor(on ? Color.WHITE : Color.parseColor("#323234"));
        return convertView;
    }
}
