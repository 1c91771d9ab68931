/*
 * Renders each operation in an opinion's history into my_opini_item. Rows with operate_type 1 are
 * forward notes: they show opeStr and updated_at, hide show_lay, and return early. All other rows
 * take their title and department label from manager_role, their time from created_at and their
 * body from content parsed as HTML, with show_lay shown and updated_at hidden.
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
import com.telvenia.manage.bean.SolvContentBean;

import java.util.List;

/**
 * Operation history of a public opinion: forward notes, the submitter's supplements (shown under
 * the masked name) and the replies of the departments.
 */
public class SolveContentAdapter extends BaseAdapter {
    private Context mContext;
    private List<SolvContentBean.DataBean.OpeListBean> opeList;
    /**
     * Shown as the department label for role 3, so the caller decides how the submitter's name
     * appears.
     */
    private String name;

    public SolveContentAdapter(Context mContext, List<SolvContentBean.DataBean.OpeListBean> opeList, String name) {
        this.mContext = mContext;
        this.opeList = opeList;
        this.name = name;
    }

    @Override
    public int getCount() {
        return opeList.size();
    }

    @Override
    public Object getItem(int i) {
        return opeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.my_opini_item, viewGroup, false);
        }
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        TextView bumen = view.findViewById(R.id.bumen);
        TextView shij = view.findViewById(R.id.shij);
        TextView yijian_time = view.findViewById(R.id.yijian_time);
        LinearLayout show_lay = view.findViewById(R.id.show_lay);
        SolvContentBean.DataBean.OpeListBean ope = opeList.get(i);
        // Hidden in both branches, so it never appears in this list.
        view.findViewById(R.id.zhuanp).setVisibility(View.GONE);
        // Set before branching; the forward branch keeps it visible and the other branch hides it.
        yijian_time.setText(ope.getUpdated_at());
        if (1 == ope.getOperate_type()) {
            title.setText("转批意见");
            content.setText(ope.getOpeStr());
            show_lay.setVisibility(View.GONE);
            // Visibility is set both ways on each bind, because one view is recycled between
            // forward rows and reply rows.
            yijian_time.setVisibility(View.VISIBLE);
            return view;
        }
        // Indexed by manager_role: 0 customer service, 1 arbitration, 2 lawyer, 3 the submitter's
        // name.
        String[] roles = {"客服部门", "仲裁部门", "律师", name};
        int role = ope.getManager_role();
        title.setText(role == 3 ? "补充诉求" : "回复意见");
        // A role outside 0 to 3, for example 5 or -1, gets an empty label instead of indexing past
        // the array.
        bumen.setText(role >= 0 && role <= 3 ? roles[role] : "");
        shij.setText(ope.getCreated_at());
        // Html.fromHtml turns the server's markup into styled text; forward notes show opeStr as
        // plain text.
        content.setText(Html.fromHtml(ope.getContent()));
        show_lay.setVisibility(View.VISIBLE);
        yijian_time.setVisibility(View.GONE);
        return view;
    }
}
