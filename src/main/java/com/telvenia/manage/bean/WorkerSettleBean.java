/*
 * Holds a parsed settlement list in which data is a JSON array of settlement rows, not an object.
 * Each row keeps the project name, the shown price and the begin and end times as text. The list
 * is null when the key is absent.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * The worker's settlements.
 */
public class WorkerSettleBean {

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

        private String projects_name;
        private String price_show;
        private String begin_at;
        private String end_at;

        public String getProjects_name() {
            return projects_name;
        }

        public String getPrice_show() {
            return price_show;
        }

        public String getBegin_at() {
            return begin_at;
        }

        public String getEnd_at() {
            return end_at;
        }
    }
}
