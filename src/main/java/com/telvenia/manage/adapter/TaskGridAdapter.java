/*
 * Fills a grid with one cell per entry of a task's image list. Each cell is inflated from
 * item_task_grid, and Glide loads that entry's image_url into the cell's ImageView, showing a
 * loading placeholder until the image arrives.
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

/**
 * Thumbnails of a task's photos, loaded by URL.
 */
public class TaskGridAdapter extends BaseAdapter {

    private Context context;
    private List<TaskMsgBean.DataBean.ImagesBean> images;

    public TaskGridAdapter(Context context, List<TaskMsgBean.DataBean.ImagesBean> images) {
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
        // The position doubles as the id, so an id stays the same only while the list is not
        // reordered or changed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and the load below targets the same ImageView again;
        // Glide then replaces the cell's earlier request, so the cell ends up showing this
        // position's image.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_task_grid, parent, false);
        }
        ImageView img = convertView.findViewById(R.id.img);
        Glide.with(context)
                .load(images.get(position).getImage_url())
                .placeholder(R.mipmap.pic_loading)
                .into(img);
        return convertView;
    }
}
