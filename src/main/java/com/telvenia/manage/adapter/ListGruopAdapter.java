/*
 * Binds category entries to rows using the layout id supplied by the caller: each row shows the
 * category name and loads the entry's icon path into the row's ImageView with Glide.
 */
package com.telvenia.manage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvenia.manage.R;
import com.telvenia.manage.bean.CategoryBean;

import java.util.List;

public class ListGruopAdapter extends BaseQuickAdapter<CategoryBean.DataBean> {


    public ListGruopAdapter(int layoutResId, List<CategoryBean.DataBean> data) {
        super(layoutResId, data);


    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder,  CategoryBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.item, dataBean.getName());

        // Glide replaces any earlier request on this ImageView, so a recycled row does not keep
        // the previous category's icon.
        ImageView img = baseViewHolder.getView(R.id.img);
        //加载图片 先从缓存中查找 没有再加载
        Glide.with(mContext).load(dataBean.getIconPath()).into(img);
    }


}
