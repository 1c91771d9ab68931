/*
 * Renders the operation history of one opinion record as list rows, with a Holder kept in the
 * view's tag so recycled rows skip the view lookups. getView picks the title, the text and which
 * areas to show: the time line yijian_time, the reply block show_lay with department and time, or
 * the zhuanp block with its own time. The choice depends on operate_type and, when that is not 1,
 * on manager_role. Content for roles 0–3 is parsed as HTML. After the branching, updated_at is
 * written into yijian_time for every row.
 */
package com.telvenia.manage.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvenia.manage.R;
import com.telvenia.manage.bean.MyopinionDetailBean;

import java.util.List;

public class MyOpinionDetailAdapter extends BaseAdapter {
    private Context mContext;
    List<MyopinionDetailBean.DataBean.OpeListBean> opeList;

    public MyOpinionDetailAdapter(Context mContext,List<MyopinionDetailBean.DataBean.OpeListBean> opeList) {
        this.mContext=mContext;
       this.opeList=opeList;
    }

    @Override
    public int getCount() {
        return opeList.size();
    }
    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, not the list entry.
        return i;
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A null view means nothing can be recycled, so the layout is inflated and its Holder
        // built once. Otherwise the Holder stored in the tag is reused.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.my_opini_item, null);
            //findview
            holder.yijian_time = view.findViewById(R.id.yijian_time);//时间
            holder.content = view.findViewById(R.id.content);//显示内容
            holder.title = view.findViewById(R.id.title);//title
            holder.show_lay = view.findViewById(R.id.show_lay);
            holder.bumen = view.findViewById(R.id.bumen);
            holder.shij = view.findViewById(R.id.shij);
            holder.timshow = view.findViewById(R.id.timshow);
            holder.zhuanp = view.findViewById(R.id.zhuanp);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // operate_type 1 is shown as plain text from getOpeStr with its time, both extra blocks
        // hidden.
        // Every other type branches on manager_role.
        if(1==opeList.get(i).getOperate_type()){
            holder.content.setText(opeList.get(i).getOpeStr());
            holder.title.setText("转批意见");
            holder.yijian_time.setVisibility(View.VISIBLE);
            holder.show_lay.setVisibility(View.GONE);
            holder.zhuanp.setVisibility(View.GONE);
        }else{
            // Role 3 uses the zhuanp block, with created_at in timshow, and hides both the reply
            // block and the time line.
            if(opeList.get(i).getManager_role()==3){
                holder.zhuanp.setVisibility(View.VISIBLE);
                holder.show_lay.setVisibility(View.GONE);
                holder.title.setText("补充诉求");
                holder.yijian_time.setVisibility(View.GONE);
                holder.content.setText(Html.fromHtml(opeList.get(i).getContent()));
                holder.timshow.setText(opeList.get(i).getCreated_at());
            }else{
                // Roles 1, 0 and 2 share one layout: the reply block shows a department label and
                // created_at in shij, and the time line is hidden. Only the label differs: 仲裁部门,
                // 客服部门 or 律师.
                if(opeList.get(i).getManager_role()==1){//仲裁部门的部门成员
                    holder.zhuanp.setVisibility(View.GONE);
                    holder.title.setText("回复意见");
                    holder.yijian_time.setVisibility(View.GONE);
                    holder.show_lay.setVisibility(View.VISIBLE);
                    holder.bumen.setText("仲裁部门");
                    holder.shij.setText(opeList.get(i).getCreated_at());
                    holder.content.setText(Html.fromHtml(opeList.get(i).getContent()));
                }else{
                    if(opeList.get(i).getManager_role()==0){//客服部门的员工
                        holder.zhuanp.setVisibility(View.GONE);
                        holder.title.setText("回复意见");
                        holder.yijian_time.setVisibility(View.GONE);
                        holder.show_lay.setVisibility(View.VISIBLE);
                        holder.bumen.setText("客服部门");
                        holder.shij.setText(opeList.get(i).getCreated_at());
                        holder.content.setText(Html.fromHtml(opeList.get(i).getContent()));
                    }else{
                        if(opeList.get(i).getManager_role()==2){//律师
                            holder.zhuanp.setVisibility(View.GONE);
                            holder.title.setText("回复意见");
                            holder.yijian_time.setVisibility(View.GONE);
                            holder.show_lay.setVisibility(View.VISIBLE);
                            holder.bumen.setText("律师");
                            holder.shij.setText(opeList.get(i).getCreated_at());
                            holder.content.setText(Html.fromHtml(opeList.get(i).getContent()));

                        }
                    }

                }
            }

        }

        // This runs for every row, but the text is only visible where yijian_time was left
        // visible, which happens only in the operate_type 1 branch.
        holder.yijian_time.setText(opeList.get(i).getUpdated_at());

        return view;
    }

    /**
     * Holds the row's views so getView can reach them through the tag without searching the layout
     * again.
     */
    public final class Holder{
        TextView title;
        TextView content;
        TextView bumen;
        TextView timshow;
        TextView shij;
        //处理时间
        TextView yijian_time;
        //答复布局
        LinearLayout show_lay;
        /**
         * Block shown only for manager_role 3; it carries timshow.
         */
        LinearLayout zhuanp;
    }

}
