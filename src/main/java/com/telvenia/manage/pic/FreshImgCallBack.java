package com.telvenia.manage.pic;

/**
 * What the two photo grids of the mutual-help form ask their screen to do: pick more images,
 * preview one, or drop one. The "2" methods belong to the second grid.
 */
public interface FreshImgCallBack {

    void updateGvImgShow(int pos);

    void updateGvImgShow2(int pos);

    void openGallery();

    void previewImg(int pos);

    void openGallery2();

    void previewImg2(int pos);
}
