/*
 * Supplies one ImageView per task image. Each image_url is loaded with Glide, and pic_loading is
 * shown until the load finishes. The ImageView is kept in a CacheView in the view's tag, so
 * recycled views skip findViewById. getItem returns the image entry at the position, and getItemId
 * returns the position.
 */
package com.telvenia.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvenia.manage.R;
import com.telvenia.manage.bean.TaskMsgBean;

import java.util.List;

public class PageAdapter extends BaseAdapter {

    private Context context;
    List<TaskMsgBean.DataBean.ImagesBean>  images;

    public PageAdapter(Context context, List<TaskMsgBean.DataBean.ImagesBean> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CacheView cacheView = null;

        // A null convertView means a new item_page view is inflated and its CacheView stored.
        // Otherwise the stored CacheView is reused.
        if (convertView == null) {
            cacheView = new CacheView();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_page, null);
            cacheView.imgv_img = convertView
                    .findViewById(R.id.imgv_img);

            convertView.setTag(cacheView);
        } else {
            cacheView = (CacheView) convertView.getTag();
        }
        // The placeholder also replaces whatever image a recycled view still showed, until the new
        // image arrives.
        Glide.with(context)
                .load(images.get(position).getImage_url())
                .placeholder(R.mipmap.pic_loading)
                .into(cacheView.imgv_img);
        return convertView;
    }

    /**
     * Static, since it holds only the ImageView and needs no link to the adapter.
     */
    private static class CacheView {

        ImageView imgv_img;

    }
}
