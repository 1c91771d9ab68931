/*
 * Reply with the home marquee entries. Each entry carries a display name, an int type and two int
 * ids, detail_id and project_id.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * Home marquee feed.
 */
public class HomeMsgBean {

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

        private String name;
        private int type;
        /**
         * These ids are ints, while task line ids in HomeListBean are strings, so one has to be
         * converted before they can be compared.
         */
        private int detail_id;
        private int project_id;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getDetail_id() {
            return detail_id;
        }

        public int getProject_id() {
            return project_id;
        }
    }
}
