/*
 * Backs a grid of team members in which each cell shows a member's real name and head image loaded
 * by Glide. View lookups are cached in a Holder stored as the view's tag, so a recycled cell skips
 * findViewById. The same default head image serves as the placeholder and the error image, so a
 * cell shows it while loading and when the load fails.
 */
package com.telvenia.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvenia.manage.R;
import com.telvenia.manage.bean.MyWorkTeamBean;

import java.util.List;

/**
 * Avatar and name of each member of one team, for the gridHead grid of a MyWorkTeamAdapter row.
 */
public class ItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyWorkTeamBean.DataBean.MembersBean> list;

    public ItemAdapter(Context mContext, List<MyWorkTeamBean.DataBean.MembersBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A null view means a fresh cell; only in this branch are the views looked up and the
        // Holder attached as the tag.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.work_team_head_item, null);
            holder.head = view.findViewById(R.id.head);//头像
            holder.name = view.findViewById(R.id.name);//名称
            view.setTag(holder);
        } else {
            // Every recycled view came through the branch above, so its tag is always a Holder.
            holder = (Holder) view.getTag();
        }
        holder.name.setText(list.get(i).getReal_name());
        // Glide ties the load to mContext's lifecycle, and loading into an ImageView cancels that
        // view's earlier request, so a recycled cell does not receive the previous member's image.
        Glide.with(mContext).load(list.get(i).getHead_img()).placeholder(R.mipmap.img_default_head)
                .error(R.mipmap.img_default_head).into(holder.head);
        return view;
    }

    public final class Holder {
        ImageView head;
        TextView name;
    }
}
