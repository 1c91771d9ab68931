/*
 * Feeds the province column of the region filter, taking each row's text from the map key "txt".
 * The highlight follows selectItem, which the caller changes through setSelectItem; that method
 * does not refresh the list, so the caller must call notifyDataSetChanged afterwards. Both colour
 * branches set the background and the text colour, so a recycled row never keeps the highlight of
 * the row it showed before.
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

import java.util.List;
import java.util.Map;

/**
 * Province column of the region filter: one row per map, text under key "txt"; the selected row
 * is white with blue text, the others grey.
 */
public class ClassifyMainAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, String>> list;
    /**
     * Starts at 0, so the first province is highlighted before any tap.
     */
    private int selectItem = 0;

    public ClassifyMainAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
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
        // A map without "txt" yields null from get.
        txt.setText(list.get(position).get("txt"));
        if (position == selectItem) {
            convertView.setBackgroundColor(Color.WHITE);
            txt.setTextColor(Color.parseColor("#3382fe"));
        } else {
            // Unselected rows get the grey background and dark text, undoing any highlight left on
            // a recycled view.
            convertView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            txt.setTextColor(Color.parseColor("#323234"));
        }
        return convertView;
    }
}
