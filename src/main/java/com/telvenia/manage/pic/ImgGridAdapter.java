/*
 * Feeds a GridView from a list of file paths. getCount decides whether a trailing add cell exists,
 * and getView fills photo cells from the list or draws that trailing cell. Taps go through three
 * protected hooks that forward to FreshImgCallBack, and ImgGridAdapter2 overrides those hooks to
 * reach the second set of callbacks. The adapter never changes the list itself; removal is asked
 * of the callback.
 */
package com.telvenia.manage.pic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvenia.manage.R;

import java.io.File;
import java.util.List;

/**
 * Photo grid of the mutual-help form (medical images): one cell per picked file, plus an "add"
 * cell at the end while fewer than maxImgSize are picked. The add cell asks for the gallery, a
 * photo for its preview, its corner mark for its removal.
 */
public class ImgGridAdapter extends BaseAdapter {

    protected final Context mContext;
    /**
     * Kept by reference, not copied, so changes the caller makes to the list show up once the grid
     * is refreshed with notifyDataSetChanged.
     */
    protected final List<String> imgList;
    protected final int maxImgSize;
    protected final FreshImgCallBack callBack;

    public ImgGridAdapter(Context context, List<String> imgList, int maxImgSize, FreshImgCallBack callBack) {
        this.mContext = context;
        this.imgList = imgList;
        this.maxImgSize = maxImgSize;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        // With maxImgSize 9, three paths give 4 cells, the last one being the add cell. Nine paths
        // give 9 cells and no add cell.
        return imgList.size() < maxImgSize ? imgList.size() + 1 : imgList.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no path, so it yields null.
        return position < imgList.size() ? imgList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view may come from the other kind of cell, so both branches below set every
        // visibility and listener again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_img_grid, parent, false);
        }
        ImageView img = convertView.findViewById(R.id.img);
        View add = convertView.findViewById(R.id.add);
        View del = convertView.findViewById(R.id.del);
        if (position < imgList.size()) {
            img.setVisibility(View.VISIBLE);
            add.setVisibility(View.GONE);
            del.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(new File(imgList.get(position))).centerCrop().into(img);
            // The position is captured in each new listener, which replaces the listener from an
            // earlier bind of a reused view.
            img.setOnClickListener(v -> preview(position));
            del.setOnClickListener(v -> remove(position));
        } else {
            img.setVisibility(View.GONE);
            del.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
            add.setOnClickListener(v -> openGallery());
        }
        return convertView;
    }

    protected void openGallery() {
        callBack.openGallery();
    }

    protected void preview(int position) {
        callBack.previewImg(position);
    }

    protected void remove(int position) {
        callBack.updateGvImgShow(position);
    }
}
