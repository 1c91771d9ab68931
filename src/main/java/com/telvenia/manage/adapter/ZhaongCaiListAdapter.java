/*
 * Binds selectable rows, each with a name, an image background taken from the item and a frame
 * whose background shows whether that row is the selected one; setSelection stores the chosen
 * position and redraws all rows.
 */
package com.telvenia.manage.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvenia.manage.R;
import com.telvenia.manage.bean.ZhongCaiBean;

import java.util.List;

public class ZhaongCaiListAdapter extends BaseQuickAdapter<ZhongCaiBean> {
    /**
     * Selected layout position; -1 matches no row, so nothing is highlighted at first.
     */
    private int index=-1;
    public ZhaongCaiListAdapter(int layoutResId, List<ZhongCaiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhongCaiBean item) {
        holder.setText(R.id.ra,item.getName());
        // Compared on every bind, so after setSelection only the row at that position gets the
        // selected background.
        boolean select =  holder.getLayoutPosition() == index;
        RelativeLayout ll=holder.getView(R.id.ll);
        holder.setBackgroundRes(R.id.itemImg, item.getImg());
        if(select){
            ll.setBackgroundResource(R.drawable.rect_jiufen_radio_select);
        }else{
            ll.setBackgroundResource(R.drawable.rect_jiufen_radio_unselect);
        }
    }

    public void setSelection(int position) {
        this.index = position;
        notifyDataSetChanged();
    }
}
