package com.telvenia.manage.bean;

/**
 * One appeal kind shown with its icon (local model; img is a drawable id).
 */
public class ZhongCaiBean {

    private String name;
    private int img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
