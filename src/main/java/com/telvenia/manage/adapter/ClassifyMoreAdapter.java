/*
 * Feeds the city column from a plain String array, with the array index as both position and id.
 * Selection works as in the province column: setSelectItem only stores the index, and the caller
 * refreshes the list. Only the text colour marks the choice; the background is never changed.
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

/**
 * City column of the region filter; the selected city is shown in blue. No city is selected
 * until one is tapped.
 */
public class ClassifyMoreAdapter extends BaseAdapter {

    private Context context;
    private String[] text;
    /**
     * -1 matches no position, so no city is blue until setSelectItem is called.
     */
    private int selectItem = -1;

    public ClassifyMoreAdapter(Context context, String[] text) {
        this.context = context;
        this.text = text;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return text.length;
    }

    @Override
    public Object getItem(int i) {
        return text[i];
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
        txt.setText(text[position]);
        // Both colours are written on every bind, so a recycled view drops a stale highlight.
        txt.setTextColor(Color.parseColor(position == selectItem ? "#3382fe" : "#323234"));
        return convertView;
    }
}
