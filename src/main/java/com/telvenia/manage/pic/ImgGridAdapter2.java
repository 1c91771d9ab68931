package com.telvenia.manage.pic;

import android.content.Context;

import java.util.List;

/**
 * The second photo grid of the mutual-help form (patient images): same cells as ImgGridAdapter,
 * reporting through the "2" callbacks.
 */
public class ImgGridAdapter2 extends ImgGridAdapter {

    public ImgGridAdapter2(Context context, List<String> imgList, int maxImgSize, FreshImgCallBack callBack) {
        super(context, imgList, maxImgSize, callBack);
    }

    @Override
    protected void openGallery() {
        callBack.openGallery2();
    }

    @Override
    protected void preview(int position) {
        callBack.previewImg2(position);
    }

    @Override
    protected void remove(int position) {
        callBack.updateGvImgShow2(position);
    }
}
