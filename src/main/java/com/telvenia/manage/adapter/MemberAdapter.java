/*
 * Feeds a grid of team members followed by two control cells. There is one cell per worker showing
 * the avatar, and the name only when that worker is the leader. After the workers come an add cell
 * and then a delete cell. Each getView call inflates a fresh member_item view and sets the
 * visibility of head, name, add and del by position alone. getItem and getItemId return fixed
 * values, so callers must work from the position and the list.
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
import com.telvenia.manage.bean.WorkerGroupInfo;

import java.util.List;

public class MemberAdapter extends BaseAdapter {

    private Context context;
    List<WorkerGroupInfo.DataBean.WorkersBean> workers;

    public MemberAdapter(Context context,List<WorkerGroupInfo.DataBean.WorkersBean> workers) {
        this.context = context;
        this.workers = workers;
    }

    /**
     * With 3 workers the count is 5: positions 0–2 are members, 3 is the add cell and 4 is the
     * delete cell.
     */
    @Override
    public int getCount() {
        //成员之后再加上添加和删除两个按钮
        return workers.size() + 2;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {


            // Because a new view is inflated on every call, each cell starts from the layout's
            // defaults, and each branch only hides or shows what differs for its kind of cell.
            View v = LayoutInflater.from(context).inflate(R.layout.member_item, null);
            ImageView head = v.findViewById(R.id.head);
            TextView name = v.findViewById(R.id.name);
            ImageView del = v.findViewById(R.id.del);
            ImageView add = v.findViewById(R.id.add);

            if (position < workers.size()) {

                // is_leader is compared as the string "1"; a null or any other value hides the
                // name.
                if("1".equals( workers.get(position).getIs_leader())){
                    name.setText(workers.get(position).getReal_name());
                    name.setVisibility(View.VISIBLE);

                }else{
                    name.setVisibility(View.GONE);
                }

                Glide.with(context).load(workers.get(position).getHead_img()).into(head);
                del.setVisibility(View.GONE);
                add.setVisibility(View.GONE);
            }else if( position == workers.size()){
                add.setVisibility(View.VISIBLE);
                head.setVisibility(View.GONE);
                name.setVisibility(View.GONE);

            }else{
                del.setVisibility(View.VISIBLE);
                head.setVisibility(View.GONE);

                name.setVisibility(View.GONE);

            }
        return v;
    }


}
