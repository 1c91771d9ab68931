/*
 * Shows each TypeBean's name in a BaseQuickAdapter list and marks one row by giving view ll a
 * selected or unselected background drawable. setSelection records the chosen position and rebinds
 * every row so the marking is redrawn.
 */
package com.telvenia.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvenia.manage.R;
import com.telvenia.manage.bean.TypeBean;

import java.util.List;

/**
 * Single-choice list of appeal classes; the selection is stored by position.
 */
public class TypeListAdapter extends BaseQuickAdapter<TypeBean> {
    /**
     * -1 means nothing is chosen; no layout position equals it, so every row gets the unselected
     * background.
     */
    private int index = -1;

    public TypeListAdapter(int layoutResId, List<TypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TypeBean item) {
        holder.setText(R.id.ra, item.getName());
        if (holder.getLayoutPosition() == index) {
            holder.setBackgroundRes(R.id.ll, R.drawable.rect_jiufen_radio_select);
        } else {
            holder.setBackgroundRes(R.id.ll, R.drawable.rect_jiufen_radio_unselect);
        }
    }

    public void setSelection(int position) {
        this.index = position;
        // A full refresh is needed so that the previously marked row is rebound too and loses its
        // selected background.
        notifyDataSetChanged();
    }
}
