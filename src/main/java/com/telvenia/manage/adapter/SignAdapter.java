/*
 * Lists the sign records of a task, one row per SignBean.DataBean, showing the time, the kind of
 * record and the place. getCount treats a null list as empty, so the adapter can be built before
 * data arrives; getItem and getView are only asked for positions below that count.
 */
package com.telvenia.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvenia.manage.R;
import com.telvenia.manage.bean.SignBean;

import java.util.List;

/**
 * Sign-in records of a task: time, 签到 (sign_type 1) or 签退, and the place.
 */
public class SignAdapter extends BaseAdapter {

    private Context context;
    private List<SignBean.DataBean> list;

    public SignAdapter(Context context, List<SignBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows instead of throwing.
        return list == null ? 0 : list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sign, parent, false);
        }
        // Any sign_type other than 1, including 0 or unknown values, is shown as 签退.
        SignBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.time)).setText(bean.getSign_at());
        ((TextView) convertView.findViewById(R.id.type)).setText(bean.getSign_type() == 1 ? "签到" : "签退");
        ((TextView) convertView.findViewById(R.id.address)).setText(bean.getAddress());
        return convertView;
    }
}
