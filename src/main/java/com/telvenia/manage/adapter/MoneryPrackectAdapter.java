/*
 * Binds worker settlement entries to list rows: project name, the price_show value followed by 元,
 * the begin and end dates joined by 至, and a fixed 详情 label in the content field.
 */
package com.telvenia.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvenia.manage.R;
import com.telvenia.manage.bean.WorkerSettleBean;

import java.util.List;

public class MoneryPrackectAdapter extends BaseQuickAdapter<WorkerSettleBean.DataBean> {


    public MoneryPrackectAdapter(int layoutResId, List<WorkerSettleBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkerSettleBean.DataBean dataBean) {
           baseViewHolder.setText(R.id.project,dataBean.getProjects_name());
           // price_show is shown as the entry gives it; no number formatting happens here.
           baseViewHolder.setText(R.id.monery,dataBean.getPrice_show()+"元");
           baseViewHolder.setText(R.id.time,dataBean.getBegin_at()+"至"+dataBean.getEnd_at());
           baseViewHolder.setText(R.id.content,"详情");
        
    }


}
