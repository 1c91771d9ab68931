/*
 * Binds searched opinion entries to list rows: serial number, creation time and title, plus a
 * status badge from is_solve and a type image from class_type. Each branch sets the badge's text,
 * background and colour together, so a recycled row shows nothing left over from its previous
 * entry.
 */
package com.telvenia.manage.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvenia.manage.R;
import com.telvenia.manage.bean.SearchOpinionBean;

import java.util.List;

public class NewSolvAdapter extends BaseQuickAdapter<SearchOpinionBean.DataBeanX.DataBean> {


    public NewSolvAdapter(int layoutResId, List<SearchOpinionBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchOpinionBean.DataBeanX.DataBean dataBean) {
           baseViewHolder.setText(R.id.man,dataBean.getSerialnum());
           baseViewHolder.setText(R.id.time,dataBean.getCreated_at());
           baseViewHolder.setText(R.id.title,dataBean.getTitle());
        // is_solve 2 gives 未解决 and 0 gives 待回复, both as gray badges. Any other value, such as 1,
        // gives 已解决 on blue.
        if (2 == (dataBean.getIs_solve())) {//未解决
            baseViewHolder.setText(R.id.tx_huif, "未解决");
            baseViewHolder.setBackgroundRes(R.id.tx_huif, R.drawable.type_rect_gray);
            // Dark text is set explicitly, because the row may have been recycled from one whose
            // badge had white text.
            baseViewHolder.setTextColor(R.id.tx_huif, mContext.getResources().getColor(R.color.color_323234));

        }else if(dataBean.getIs_solve()==0){
            baseViewHolder.setText(R.id.tx_huif, "待回复");
            baseViewHolder.setBackgroundRes(R.id.tx_huif, R.drawable.type_rect_gray);
            baseViewHolder.setTextColor(R.id.tx_huif, mContext.getResources().getColor(R.color.color_323234));

        } else {
            baseViewHolder.setText(R.id.tx_huif, "已解决");
            baseViewHolder.setBackgroundRes(R.id.tx_huif, R.drawable.type_rect_blue);
            // White text on the blue badge; the gray branches set the layout's dark text color back.
            baseViewHolder.setTextColor(R.id.tx_huif  , Color.parseColor("#ffffff"));
        }

        // class_type 1–4 each pick their own image; any other value leaves the zt image as it was.
        if(dataBean.getClass_type()==1){
            baseViewHolder.setImageDrawable(R.id.zt,mContext.getResources().getDrawable(R.mipmap.jiufen_bg));
        }else if(dataBean.getClass_type()==2){
            baseViewHolder.setImageDrawable(R.id.zt,mContext.getResources().getDrawable(R.mipmap.gongz_bg));
        }else if(dataBean.getClass_type()==3){
            baseViewHolder.setImageDrawable(R.id.zt,mContext.getResources().getDrawable(R.mipmap.gongzi_bg));
        }else if(dataBean.getClass_type()==4){
            baseViewHolder.setImageDrawable(R.id.zt,mContext.getResources().getDrawable(R.mipmap.jiedan_bg));
        }
    }
}
