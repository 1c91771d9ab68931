/*
 * Binds each bank card entry to one row: bank name, card holder, phone and card number as text, a
 * bank icon loaded by name, a default label or button, and a background colour picked by bank
 * name. Clicks on the icon and on the set-default button are passed on as item-child clicks for
 * the screen to handle.
 */
package com.telvenia.manage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvenia.manage.R;
import com.telvenia.manage.bean.CardListBean;

import java.util.List;

/**
 * 银行卡信息适配器
 */
public class BankAdapter extends BaseQuickAdapter<CardListBean.DataBean> {

    /**
     * Path segment placed between the base address and the bank name when the icon address is
     * built.
     */
    private String img="/packages/app/images/blank/";//图片路径

    public BankAdapter(int layoutResId, List<CardListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean.DataBean item) {
        helper.setText(R.id.bank_name, item.getBank_name());//银行名称
        helper.setText(R.id.name, item.getBank_user());//持卡人
        helper.setText(R.id.phone, item.getBank_phone());//手机号
        helper.setText(R.id.card_number, item.getBank_card());//银行卡号

        ImageView imgBank = helper.getView(R.id.img_Bcard);//银行卡图标

        // The base comes from the "backend.url" system property, with a built-in default; for a
        // card whose bank name is "中国银行" the address ends in the path above followed by
        // "中国银行.png".
        Glide.with(mContext).load(System.getProperty("backend.url", "https://admin.example/")+img + item.getBank_name()+".png").into(imgBank);

        helper.setOnClickListener(R.id.img_Bcard, new OnItemChildClickListener());
        // Only the value 1 counts as default, a plain label that takes no clicks. Any other value
        // shows a red "设为默认" button that is clickable.
        if(1==item.getIs_default()){//默认
            helper.setText(R.id.moren, "默认");//默认
            helper.setBackgroundRes(R.id.moren, 0);
            // Rows are recycled, so a row earlier bound to a non-default card would otherwise keep
            // that card's click listener and red background.
            helper.getView(R.id.moren).setOnClickListener(null);

        }else{
            helper.setText(R.id.moren, "设为默认");//设为
            helper.setBackgroundRes(R.id.moren,R.drawable.rect_red);
            helper.setOnClickListener(R.id.moren, new OnItemChildClickListener());//点击设置为默认
        }

        // Only these two bank names get the blue background; every other name, null included, gets
        // the red one, because equals is called on the literal.
        if("中国银行".equals(item.getBank_name())||"建设银行".equals(item.getBank_name())){
            helper.setBackgroundRes(R.id.bg,R.drawable.type_rect_blue);
        }else{
            helper.setBackgroundRes(R.id.bg,R.drawable.shape_red);
        }


    }
}
