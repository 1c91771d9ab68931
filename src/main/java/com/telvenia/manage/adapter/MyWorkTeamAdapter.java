/*
 * Lists work teams, with a Holder kept in each row's tag. Each row shows the rating, group number,
 * member count, leader name, phone and trade. It also fills an embedded GridView with a new
 * ItemAdapter over that team's members. For leader rows, a default toggle (moRen) and a choose
 * button are shown, and the toggle's icon reflects is_default. Taps on moRen and txt_get go to
 * this adapter's onClick, which passes the view on to the listener set through
 * setInnerOnItemClickListener. That listener must be set before any tap, since onClick calls it
 * directly.
 */
package com.telvenia.manage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telvenia.manage.R;
import com.telvenia.manage.bean.MyWorkTeamBean;

import java.util.List;

public class MyWorkTeamAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private List<MyWorkTeamBean.DataBean> dataList;
    /**
     * Overwritten on every getView call, so it refers only to the ItemAdapter of the row bound
     * last.
     */
    ItemAdapter adapter;

    private InnerOnItemClickListener innerOnItemClickListener;

    public MyWorkTeamAdapter(Context mContext,List<MyWorkTeamBean.DataBean> list) {
        this.mContext=mContext;
       this.dataList=list;
    }
    @Override
    public int getCount() {
        return dataList.size();
    }
    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.work_team_item, null);
            holder.tel = view.findViewById(R.id.tel);//团队电话
            holder.number = view.findViewById(R.id.number);//团队编号
            holder.count = view.findViewById(R.id.count);//人数
            holder.duty = view.findViewById(R.id.duty);//队长
            holder.txt_get = view.findViewById(R.id.txt_get);
            holder.kind = view.findViewById(R.id.kind);
            holder.gridHead = view.findViewById(R.id.gridHead);
            holder.moRen = view.findViewById(R.id.moRen);
            holder.choose = view.findViewById(R.id.choose);
            holder.ratingBar = view.findViewById(R.id.ratingBar1);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // is_leader and is_default are compared as the string "1"; null or any other value counts
        // as not set.
        if("1".equals(dataList.get(i).getIs_leader())){
            holder.moRen.setVisibility(View.VISIBLE);
            holder.choose.setVisibility(View.VISIBLE);
           if("1".equals(dataList.get(i).getIs_default())){//是默认
               // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
               // are set to its minimum size first.
               Drawable drawable = mContext.getResources().getDrawable(R.mipmap.more_check);
               drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
               //使用TextView的setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom)方法可以用代码为TextView添加图片。
               //这四个参数就是分别是左上右下的图片的显示图片
               holder.moRen.setCompoundDrawables(drawable,null,null,null);


           }else{
               Drawable drawable = mContext.getResources().getDrawable(R.mipmap.moren_un);
               drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
               //使用TextView的setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom)方法可以用代码为TextView添加图片。
               //这四个参数就是分别是左上右下的图片的显示图片
               holder.moRen.setCompoundDrawables(drawable,null,null,null);
           }
        }else{
            //复用的条目可能仍显示队长按钮
            holder.moRen.setVisibility(View.GONE);
            holder.choose.setVisibility(View.GONE);
        }

        // Rating, number, count, leader, phone and trade are written for every row, leader or not,
        // so recycled rows never keep another team's values.
        holder.ratingBar.setRating(dataList.get(i).getRanks());
        holder.number.setText(dataList.get(i).getGroup_id_show());//编号
        // The member count comes from the size of the members list. For example, 4 members show
        // "4人".
        holder.count.setText(dataList.get(i).getMembers().size()+"人");
        holder.duty.setText("队长:"+dataList.get(i).getReal_name());
        holder.tel.setText("电话:"+  dataList.get(i).getPhone());
        holder.kind.setText("工种:" + dataList.get(i).getCategory_name());//类型

        // A new ItemAdapter is built on each bind, because a recycled GridView would otherwise
        // keep showing the previous team's members.
        adapter =  new ItemAdapter(mContext, dataList.get(i).getMembers());
        holder.gridHead.setAdapter(adapter);

        holder.moRen.setOnClickListener(this);
        // The row position is stored in the tag, so the listener can read it back as an Integer
        // from the clicked view.
        holder.moRen.setTag(i);
        holder.txt_get.setOnClickListener(this);
        holder.txt_get.setTag(i);

        return view;
    }

    /**
     * Sends every click from moRen and txt_get to the registered listener. The listener tells them
     * apart by view id and finds the row from the tag.
     */
    @Override
    public void onClick(View view) {
        innerOnItemClickListener.itemClick(view);
    }


    /**
     * Receives the clicked view itself; the position is in its tag.
     */
    public interface InnerOnItemClickListener {
        void itemClick(View view);
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setInnerOnItemClickListener(InnerOnItemClickListener listener) {
        innerOnItemClickListener = listener;

    }



    public final class Holder{
        //团队电话
        TextView tel;
        //团队编号
        TextView number;
        //人数
        TextView count;
        //队长
        TextView duty;
        //类型
        TextView kind;
        TextView txt_get;

        //headimg
        GridView gridHead;

        //默认按钮
        TextView moRen;
        //选择队伍按钮
        TextView choose;
        //评分
        RatingBar ratingBar;

    }

}
