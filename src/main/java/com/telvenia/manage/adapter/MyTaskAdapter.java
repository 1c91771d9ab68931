/*
 * Binds the user's task entries to list rows, filling the same fields as the home job list. The
 * txt_get button shows server-supplied status text instead of a fixed label. Both buttons get the
 * library's OnItemChildClickListener so that taps reach the adapter's child-click handling. The
 * stripe colour is chosen by matching the category name exactly. Everything happens inside
 * convert, which the library calls once per visible row.
 */
package com.telvenia.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvenia.manage.R;
import com.telvenia.manage.bean.MyTaskBean;

import java.util.List;

public class MyTaskAdapter extends BaseQuickAdapter<MyTaskBean.DataBean> {


    public MyTaskAdapter(int layoutResId, List<MyTaskBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyTaskBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.txt_name, dataBean.getCategory_name());
        baseViewHolder.setText(R.id.txt_count, "招工人数:" + dataBean.getTotal_person() + "人");
        baseViewHolder.setText(R.id.txt_eare, "面积:" + dataBean.getArea() + "平方米");
        baseViewHolder.setText(R.id.txt_price, "工资:" + dataBean.getPrice() + "元/平方米");
        baseViewHolder.setText(R.id.txt_project, "项目名称:" + dataBean.getName());
        baseViewHolder.setText(R.id.txt_address, dataBean.getAddress());
        baseViewHolder.setText(R.id.txt_time, dataBean.getBegin_at() + "至" + dataBean.getEnd_at());

        //设置按钮点击事件
        baseViewHolder.setOnClickListener(R.id.txt_check, new OnItemChildClickListener());
        //设置按钮点击事件
        baseViewHolder.setOnClickListener(R.id.txt_get, new OnItemChildClickListener());

        // For status 1 the button shows take_status_text. For any other status, 0 included, it
        // shows status_text. Both texts come from the entry, so this adapter holds no wording of
        // its own.
        if (1 == dataBean.getStatus()) {
            baseViewHolder.setText(R.id.txt_get, dataBean.getTake_status_text());

        } else {
            baseViewHolder.setText(R.id.txt_get, dataBean.getStatus_text());

        }

        // Same category-to-colour table as the home list. For example, "墙板工" gives yellow, "施工队"
        // gives green, and a null or unlisted name falls through to red.
        if ("泥水工".equals(dataBean.getCategory_name())) {
            baseViewHolder.setBackgroundRes(R.id.line, R.drawable.line_zise_rect);
        } else if ("墙板工".equals(dataBean.getCategory_name())) {
            baseViewHolder.setBackgroundRes(R.id.line, R.drawable.line_yellow_rect);
        } else if ("砌筑工".equals(dataBean.getCategory_name()) || "施工队".equals(dataBean.getCategory_name())) {
            baseViewHolder.setBackgroundRes(R.id.line, R.drawable.line_green_rect);
        } else if ("其他".equals(dataBean.getCategory_name())) {
            baseViewHolder.setBackgroundRes(R.id.line, R.drawable.line_oragen_rect);
        } else if ("粉刷工".equals(dataBean.getCategory_name())) {
            baseViewHolder.setBackgroundRes(R.id.line, R.drawable.line_pink_rect);
        } else if ("水电工".equals(dataBean.getCategory_name()) || "钢筋工".equals(dataBean.getCategory_name())) {
            baseViewHolder.setBackgroundRes(R.id.line, R.drawable.line_blue_rect);
        } else {
            baseViewHolder.setBackgroundRes(R.id.line, R.drawable.line_red_rect);
        }


    }
}
