/*
 * Lists bank names, one string per row in list order, with the position doubling as the item id.
 * Recycled row views are reused and only their text is replaced.
 */
package com.telvenia.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvenia.manage.R;

import java.util.List;

/**
 * 开户行选择: one row per bank name, in the list's order.
 */
public class ChooseBankAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public ChooseBankAdapter(Context context, List<String> list) {
        this.context = context;
        // Kept by reference, not copied, so changes to the caller's list show up once the list
        // view refreshes.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent with attachToRoot false, so the parent's layout params
            // apply while the AdapterView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_bank, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.bank_item)).setText(list.get(position));
        return convertView;
    }
}
