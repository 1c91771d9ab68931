package com.telvenia.manage.bean;

/**
 * Answer of an avatar upload; data is the new image URL.
 */
public class ImageBean {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
