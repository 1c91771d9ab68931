/*
 * Holds a parsed banner list; data is a JSON array whose entries keep only src, so any other keys
 * in them are skipped.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * Home banners; src is the image URL.
 */
public class YouHBeanner {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String src;

        public String getSrc() {
            return src;
        }
    }
}
