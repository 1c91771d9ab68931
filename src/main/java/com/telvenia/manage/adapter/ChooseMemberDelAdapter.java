/*
 * Lays out a group's workers followed by two extra tiles, an add tile and a delete tile, and marks
 * workers as chosen once selection mode starts. toggleChoice flips one worker's flag, turns
 * selection mode on and redraws the list, and getView then picks the chosen or plain button
 * background for each worker who is not a leader. Clicks on the add and delete tiles go through
 * this adapter's onClick to the listener set with setInnerOnItemClickListener.
 */
package com.telvenia.manage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvenia.manage.R;
import com.telvenia.manage.bean.WorkerGroupInfo;

import java.util.List;

public class ChooseMemberDelAdapter extends BaseAdapter  implements View.OnClickListener{

    private List<WorkerGroupInfo.DataBean.WorkersBean> workerList;
    private Activity context;

    private InnerOnItemClickListener innerOnItemClickListener;

    /**
     * Stays false until the first toggleChoice, and no method here turns it back off.
     */
    boolean selectMode=false;//是否处于选择模式

    /**
     * One flag per worker, sized once from the list passed to the constructor.
     */
    private boolean chosen[];


    /**定义接口
     *
     */
    public interface InnerOnItemClickListener{
        void itemClick(View v);
    }

    /**构造方法
     * @param context
     */
    public ChooseMemberDelAdapter(Activity context, List<WorkerGroupInfo.DataBean.WorkersBean> list) {
        this.context = context;
        this.workerList=list;
        chosen=new boolean[list.size()];
        for (int i=0;i<list.size();i++){
            chosen[i]=false;
        }
    }

    @Override
    public int getCount() {

        // With 3 workers the count is 5: positions 0 to 2 are workers, 3 is the add tile and 4 is
        // the delete tile.
        return workerList.size()+2;//加号和减号
    }

    @Override
    public Object getItem(int position) {

        // Only positions below the worker count map to a worker; the two tile positions have no
        // item here.
        return workerList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = null;
        ViewHolder holder = null;
        //复用convertView
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(R.layout.member_item, null);
            holder = new ViewHolder();
            holder.btn=v.findViewById(R.id.btn);//按钮
            holder.head=v.findViewById(R.id.head);//头像
            holder.name=v.findViewById(R.id.name);//名称
            holder.del=v.findViewById(R.id.del);//删除按钮
            holder.add=v.findViewById(R.id.add);//添加
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }

        if(position<workerList.size()){

            holder.name.setText(workerList.get(position).getReal_name());//名称
            holder.name.setVisibility(View.VISIBLE);
            holder.head.setVisibility(View.VISIBLE);
            holder.btn.setVisibility(View.VISIBLE);
            Glide.with(context).load(workerList.get(position).getHead_img()).into(holder.head);
            holder.del.setVisibility(View.GONE);
            holder.add.setVisibility(View.GONE);

            // Leaders, whose is_leader value is "1", keep whatever button background they already
            // had; only the other workers are restyled.
            if(!"1".equals(workerList.get(position).getIs_leader())){
                setButtonStyle(position,holder.btn);
            }


        }else if(position == workerList.size()){
            holder.add.setVisibility(View.VISIBLE);
            holder.del.setVisibility(View.GONE);
            holder.head.setVisibility(View.GONE);
            holder.name.setVisibility(View.GONE);
            holder.btn.setVisibility(View.GONE);
        }else{
            holder.del.setVisibility(View.VISIBLE);
            holder.add.setVisibility(View.GONE);
            holder.head.setVisibility(View.GONE);
            holder.name.setVisibility(View.GONE);
            holder.btn.setVisibility(View.GONE);
        }

        // Set on every row, but the add and delete views are hidden on worker rows, so only the
        // two extra tiles can deliver these clicks.
        holder.del.setOnClickListener(this);
        // Stores the position so the listener can read it back from the delete view's tag; on the
        // delete tile it is the worker count plus one.
        holder.del.setTag(position);
        holder.add.setOnClickListener(this);

        return v;
    }

    /**
     * The listener field starts null, so a click that comes before setInnerOnItemClickListener has
     * been called throws NullPointerException.
     */
    @Override
    public void onClick(View v) {
        //利用接口把点击事件传递出来
        innerOnItemClickListener.itemClick(v);
    }
    //把点击事件传递给接口类型的变量
    public void setInnerOnItemClickListener(InnerOnItemClickListener listener){

        innerOnItemClickListener =listener;

    }

    //改变显示按钮
    public void toggleChoice(int position){
        // Any position at or past the worker count falls outside chosen and throws
        // ArrayIndexOutOfBoundsException.
        selectMode=true;
        //原来是false，改成true.show出来
        chosen[position]=!chosen[position];
        notifyDataSetChanged();
    }

    /**
     * 改变选择状态按钮样式
     * @param position
     * @param btn
     */
    private void setButtonStyle(int position,Button btn){

        // Before selection mode starts, every worker shows the unchosen style whatever its flag
        // says.
        if(!selectMode){
            btn.setBackgroundResource(R.drawable.choose_img_toum_shape);
        }else {
            if(chosen[position]){
                btn.setBackgroundResource(R.drawable.choose_img_shape);
            }else{
                btn.setBackgroundResource(R.drawable.choose_img_toum_shape);
            }

        }
    }

    /**
     * Kept in each row view's tag so recycled rows skip the findViewById calls.
     */
    static final class ViewHolder{

        Button btn;
        ImageView head;
        ImageView del;
        ImageView add;
        TextView name;
    }

}
