/*
 * Binds each entry's description as text and loads its url as an image into the avatar, and
 * reports taps on the avatar as item-child clicks. getItemViewType logs each position it is asked
 * about and otherwise leaves the view type to the base adapter.
 */
package com.telvenia.manage.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvenia.manage.R;
import com.telvenia.manage.bean.GirlsBean;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<GirlsBean.ResultsEntity> {

    public CollectionAdapter(int layoutResId, List<GirlsBean.ResultsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GirlsBean.ResultsEntity item) {
        helper.setText(R.id.tweetName,item.getDesc());
        ImageView imgPerson = helper.getView(R.id.tweetAvatar);
        Glide.with(mContext).load(item.getUrl()).into(imgPerson);
        helper.setOnClickListener(R.id.tweetAvatar, new OnItemChildClickListener());
    }

    @Override
    public int getItemViewType(int position) {
        Log.d("s-------",""+position);
        return super.getItemViewType(position);
    }
}
