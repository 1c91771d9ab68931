/*
 * Binds one MyOpinionsBean row for BaseQuickAdapter, which calls convert for each row shown. The
 * badge text and background come from is_solve: 2 and 0 each have their own text on grey, and any
 * other value counts as solved on blue. class_type 1 to 3 each pick their own icon, and any other
 * value gets the last icon.
 */
package com.telvenia.manage.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvenia.manage.R;
import com.telvenia.manage.bean.MyOpinionsBean;

import java.util.List;

/**
 * One row of my own opinions: serial number, time, title, a solve-state badge and a class-type icon.
 */
public class SolveAdapter2 extends BaseQuickAdapter<MyOpinionsBean.DataBeanX.DataBean> {

    public SolveAdapter2(int layoutResId, List<MyOpinionsBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyOpinionsBean.DataBeanX.DataBean dataBean) {
        baseViewHolder.setText(R.id.man, dataBean.getSerialnum());
        baseViewHolder.setText(R.id.time, dataBean.getCreated_at());
        baseViewHolder.setText(R.id.title, dataBean.getTitle());
        // Example: is_solve 1 gives 已解决 on the blue background with white text; 2 gives 未解决 on
        // grey with dark text.
        if (2 == dataBean.getIs_solve()) {//未解决
            baseViewHolder.setText(R.id.tx_huif, "未解决");
            baseViewHolder.setBackgroundRes(R.id.tx_huif, R.drawable.type_rect_gray);
        } else if (dataBean.getIs_solve() == 0) {
            baseViewHolder.setText(R.id.tx_huif, "待回复");
            baseViewHolder.setBackgroundRes(R.id.tx_huif, R.drawable.type_rect_gray);
        } else {
            baseViewHolder.setText(R.id.tx_huif, "已解决");
            baseViewHolder.setBackgroundRes(R.id.tx_huif, R.drawable.type_rect_blue);
        }
        // rows are recycled, so the badge colour is set in every case
        baseViewHolder.setTextColor(R.id.tx_huif, Color.parseColor(dataBean.getIs_solve() == 1 ? "#ffffff" : "#ff323234"));

        if (dataBean.getClass_type() == 1) {
            // mContext is supplied by BaseQuickAdapter.
            baseViewHolder.setImageDrawable(R.id.zt, mContext.getResources().getDrawable(R.mipmap.jiufen_bg));
        } else if (dataBean.getClass_type() == 2) {
            baseViewHolder.setImageDrawable(R.id.zt, mContext.getResources().getDrawable(R.mipmap.gongz_bg));
        } else if (dataBean.getClass_type() == 3) {
            baseViewHolder.setImageDrawable(R.id.zt, mContext.getResources().getDrawable(R.mipmap.gongzi_bg));
        } else {
            // Covers class_type 0, 4 and any other value.
            baseViewHolder.setImageDrawable(R.id.zt, mContext.getResources().getDrawable(R.mipmap.jiedan_bg));
        }
    }
}
