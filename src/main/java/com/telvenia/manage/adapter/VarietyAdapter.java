/*
 * Shows a list of article items in a RecyclerView, choosing one of four row layouts for each item
 * from how many image paths it carries. getItemViewType picks the layout, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder casts to that holder and fills in the text,
 * the images and a click handler. All three read the shared list in mData. The add and clear
 * methods change that list and send the matching RecyclerView notification so the rows redraw.
 * Tapping a row opens the detail activity with that item's id.
 */
package com.telvenia.manage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telvenia.manage.R;
import com.telvenia.manage.activity.NewsDedateilActivity;
import com.telvenia.manage.bean.InfoArticleListBean;

import java.util.ArrayList;
import java.util.List;

public class VarietyAdapter<T> extends RecyclerView.Adapter {
    public static final int TYPE_PULL_IMAGE = 0;  //正常上下文图片布局
    public static final int TYPE_One_IMAGE = 1;   //右侧一张图片布局
    public static final int TYPE_TOW_IMAGE = 2;   //两张图片布局
    public static final int TYPE_THREE_IMAGE = 3;

    /**
     * Item list read by getItemCount, getItemViewType and onBindViewHolder; it may be null until
     * setData, clear or add replaces or creates it.
     */
    private List<InfoArticleListBean.DataDTO.DataTO> mData;
    /**
     * Used to start the detail activity from the row click handlers.
     */
    private Context mContext;
    public VarietyAdapter(List<InfoArticleListBean.DataDTO.DataTO> data, Context context) {
        mData = data;
        mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PULL_IMAGE) {
            return new PullImageHolder(View.inflate(viewGroup.getContext(), R.layout.item_pull_img, null));
        } else if (viewType == TYPE_One_IMAGE) {
            return new RightImageHolder(View.inflate(viewGroup.getContext(), R.layout.item_right_img, null));
        }else  if (viewType == TYPE_TOW_IMAGE) {
            return new TowImageHolder(View.inflate(viewGroup.getContext(), R.layout.item_tow_img, null));
        }else{
            return new ThreeImageHolder(View.inflate(viewGroup.getContext(), R.layout.item_three_img, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Uses the holder's own type rather than recomputing it, so each cast below matches the
        // holder made in onCreateViewHolder.
        int type = viewHolder.getItemViewType();
        // One Glide option set that rounds image corners with a radius of 10 pixels, applied to
        // every image in the row.
        RequestOptions options =  RequestOptions.bitmapTransform(new RoundedCorners(10));
        if (type == TYPE_PULL_IMAGE) {
            PullImageHolder holder = (PullImageHolder) viewHolder;
            InfoArticleListBean.DataDTO.DataTO itemData = mData.get(position);
            holder.textcotxt.setText(itemData.getNote());
            holder.texttitle.setText(itemData.getTitle_name());
            holder.texttv.setText(itemData.getPublish());
            holder.texttime.setText(itemData.getCreated_at());
            // The lambda captures this position's item, so a recycled holder gets a fresh listener
            // on each bind and opens the item it currently shows.
            holder.detail.setOnClickListener(v -> {
                Intent in=new Intent();
                in.putExtra("id", itemData.getId());
                in.setClass(mContext, NewsDedateilActivity.class);
                mContext.startActivity(in);
            });
        } else if (type == TYPE_One_IMAGE) {
            RightImageHolder holder = (RightImageHolder) viewHolder;
            InfoArticleListBean.DataDTO.DataTO itemData = mData.get(position);
            holder.texttitle.setText(itemData.getTitle_name());
            holder.textcotxt.setText(itemData.getNote());
            holder.texttv.setText(itemData.getPublish());
            holder.texttime.setText(itemData.getCreated_at());
            // Index 0 is in range because getItemViewType returns this type only when the list has
            // exactly one non-empty path.
            Glide.with(holder.itemView.getContext()).load(itemData.getImagePaths().get(0)).apply(options).into(holder.img);
            holder.detail.setOnClickListener(v -> {
                Intent in=new Intent();
                in.putExtra("id", itemData.getId());
                in.setClass(mContext, NewsDedateilActivity.class);
                mContext.startActivity(in);
            });
        } else if (type == TYPE_TOW_IMAGE) {
            TowImageHolder holder = (TowImageHolder) viewHolder;
            InfoArticleListBean.DataDTO.DataTO itemData = mData.get(position);
            holder.texttitle.setText(itemData.getTitle_name());
            holder.textcotxt.setText(itemData.getNote());
            holder.texttv.setText(itemData.getPublish());
            holder.texttime.setText(itemData.getCreated_at());
            // getItemViewType gives this type only for exactly two paths, so indexes 0 and 1
            // exist.
            Glide.with(holder.itemView.getContext()).load(itemData.getImagePaths().get(0)).apply(options).into(holder.img1);
            Glide.with(holder.itemView.getContext()).load(itemData.getImagePaths().get(1)).apply(options).into(holder.img2);
            holder.detail.setOnClickListener(v -> {
                Intent in=new Intent();
                in.putExtra("id", itemData.getId());
                in.setClass(mContext, NewsDedateilActivity.class);
                mContext.startActivity(in);
            });
        } else if (type == TYPE_THREE_IMAGE) {
            ThreeImageHolder holder = (ThreeImageHolder) viewHolder;
            InfoArticleListBean.DataDTO.DataTO itemData = mData.get(position);
            holder.texttitle.setText(itemData.getTitle_name());
            holder.textcotxt.setText(itemData.getNote());
            holder.texttv.setText(itemData.getPublish());
            holder.texttime.setText(itemData.getCreated_at());
            // Only exactly three paths lead here, so indexes 0 to 2 exist; a count above three
            // goes to the text-only layout instead.
            Glide.with(holder.itemView.getContext()).load(itemData.getImagePaths().get(0)).apply(options).into(holder.img1);
            Glide.with(holder.itemView.getContext()).load(itemData.getImagePaths().get(1)).apply(options).into(holder.img2);
            Glide.with(holder.itemView.getContext()).load(itemData.getImagePaths().get(2)).apply(options).into(holder.img3);
            holder.detail.setOnClickListener(v -> {
                Intent in=new Intent();
                in.putExtra("id", itemData.getId());
                in.setClass(mContext, NewsDedateilActivity.class);
                mContext.startActivity(in);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while mData is null, which also lets add compute positions before the list
        // exists.
        if (null != mData) {
            return mData.size();
        }
        return 0;
    }

    /**
     * Replaces the whole content: clear swaps in a new empty list, then each item is appended one
     * at a time, each with its own insert notification.
     */
    public void setData(List<InfoArticleListBean.DataDTO.DataTO> data) {
        clear();
        add(data);
    }

    public void clear() {
        // Assigns a fresh list instead of emptying the old one, so the list object held before is
        // no longer referenced by the adapter.
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void add(int location, InfoArticleListBean.DataDTO.DataTO item) {
        // Clamps the position into 0..size so List.add never gets an out-of-range index: with 3
        // items, 7 becomes 3 (append) and -2 becomes 0 (prepend).
        if (location > getItemCount()) {
            location = getItemCount();
        }

        if (location < 0) {
            location = 0;
        }
        // Creates the list on first insert when the adapter was built with null; getItemCount
        // above already treated null as 0.
        if (mData == null) mData = new ArrayList<>();
        mData.add(location, item);
        //只有调用notifyItem[Range]Changed()等方法才有动画
        notifyItemInserted(location);
    }

    public void add(InfoArticleListBean.DataDTO.DataTO item) {
        // Appends at the end, at a position equal to the current count.
        add(getItemCount(), item);
    }

    public void add(List<InfoArticleListBean.DataDTO.DataTO> data) {
        // A null list adds nothing; otherwise the items are appended in order.
        if (data != null) {
            for (InfoArticleListBean.DataDTO.DataTO item : data) {
                add(item);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        InfoArticleListBean.DataDTO.DataTO item = mData.get(position);
        if(item.getImagePaths()==null) {
            return TYPE_PULL_IMAGE;
        }else if(item.getImagePaths().size()==1) {
            // A single empty path counts as no image, so the row falls back to the text-only
            // layout and loads nothing.
            if(TextUtils.isEmpty(item.getImagePaths().get(0))){
                return TYPE_PULL_IMAGE;
            }else{
                return TYPE_One_IMAGE;
            }

        }else if(item.getImagePaths().size()==2) {
            return TYPE_TOW_IMAGE;
        }else if(item.getImagePaths().size()==3) {
            return TYPE_THREE_IMAGE;
        }else {
            return TYPE_PULL_IMAGE;
        }
    }

    /**
     * Holder for rows without images: title, note, publish text, time and the clickable container.
     */
    private class PullImageHolder extends RecyclerView.ViewHolder {
        TextView texttitle;
        TextView textcotxt;
        TextView texttv;
        TextView texttime;
        LinearLayout detail;
        public PullImageHolder(View itemView) {
            super(itemView);
            texttitle = itemView.findViewById(R.id.text_title);
            textcotxt = itemView.findViewById(R.id.text_cotxt);
            texttv = itemView.findViewById(R.id.text_txt);
            texttime = itemView.findViewById(R.id.text_time);
            detail = itemView.findViewById(R.id.detail);
        }
    }

    /**
     * Holder for rows with one image next to the text, loaded from path 0.
     */
    private class RightImageHolder extends RecyclerView.ViewHolder {
        TextView texttitle;
        TextView textcotxt;
        TextView texttv;
        TextView texttime;
        ImageView img;
        LinearLayout detail;
        public RightImageHolder(View itemView) {
            super(itemView);
            texttitle = itemView.findViewById(R.id.text_title);
            textcotxt = itemView.findViewById(R.id.text_cotxt);
            texttv = itemView.findViewById(R.id.text_txt);
            texttime = itemView.findViewById(R.id.text_time);
            img = itemView.findViewById(R.id.img);
            detail = itemView.findViewById(R.id.detail);
        }
    }

    /**
     * Holder with two image slots, filled from paths 0 and 1.
     */
    private class TowImageHolder extends RecyclerView.ViewHolder {
        TextView texttitle;
        TextView textcotxt;
        TextView texttv;
        TextView texttime;
        ImageView img1;
        ImageView img2;
        LinearLayout detail;
        public TowImageHolder(View itemView) {
            super(itemView);
            texttitle = itemView.findViewById(R.id.text_title);
            textcotxt = itemView.findViewById(R.id.text_cotxt);
            texttv = itemView.findViewById(R.id.text_txt);
            texttime = itemView.findViewById(R.id.text_time);
            img1 = itemView.findViewById(R.id.img1);
            img2 = itemView.findViewById(R.id.img2);
            detail = itemView.findViewById(R.id.detail);
        }
    }

    /**
     * Holder with three image slots, filled from paths 0, 1 and 2.
     */
    private class ThreeImageHolder extends RecyclerView.ViewHolder {
        TextView texttitle;
        TextView textcotxt;
        TextView texttv;
        TextView texttime;
        ImageView img1;
        ImageView img2;
        ImageView img3;
        LinearLayout detail;
        public ThreeImageHolder(View itemView) {
            super(itemView);
            texttitle = itemView.findViewById(R.id.text_title);
            textcotxt = itemView.findViewById(R.id.text_cotxt);
            texttv = itemView.findViewById(R.id.text_txt);
            texttime = itemView.findViewById(R.id.text_time);
            img1 = itemView.findViewById(R.id.img1);
            img2 = itemView.findViewById(R.id.img2);
            img3 = itemView.findViewById(R.id.img3);
            detail = itemView.findViewById(R.id.detail);
        }
    }

}
