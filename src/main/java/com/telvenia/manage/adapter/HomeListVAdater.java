/*
 * Binds each job posting entry to a list row through the library's convert callback, which runs
 * once per visible row with that row's entry. The row shows the category, head count, area, price
 * per square metre, project name, address and a begin-to-end date range. The two buttons get the
 * library's OnItemChildClickListener so that taps reach the adapter's child-click handling. A
 * marker is shown or hidden from take_type, and the stripe colour is chosen by matching the
 * category name.
 */
package com.telvenia.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvenia.manage.R;
import com.telvenia.manage.bean.HomeListBean;

import java.util.List;

public class HomeListVAdater extends BaseQuickAdapter<HomeListBean.DataBeanX.DataBean> {


    public HomeListVAdater(int layoutResId, List<HomeListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeListBean.DataBeanX.DataBean dataBean) {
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
        // Only take_type 1 shows the tuan marker; every other value, 0 included, hides it. The
        // explicit else matters because a recycled row may still show the marker from an earlier
        // entry.
        if (dataBean.getTake_type() == 1) {
            baseViewHolder.setVisible(R.id.tuan, true);

        } else {
            baseViewHolder.setVisible(R.id.tuan, false);
        }

        // Category names are matched exactly, and the literal is on the left so a null name does
        // not throw and falls through to red. For example, "钢筋工" gives the blue stripe, and any
        // unlisted name gives red.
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
