/*
 * Reply for one page of public appeals, with the same fields as MyOpinionsBean: data holds
 * last_page and entries with an id, serial number, time, title, an int solved flag and an int
 * class type. The two classes are separate, so a change to the shared fields has to be made in
 * both.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * One page of public appeals.
 */
public class SearchOpinionBean {

    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Holds the final page number; a reply that lacks it leaves 0.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String id;
            private String serialnum;
            private String created_at;
            private String title;
            private int is_solve;
            private int class_type;

            public String getId() {
                return id;
            }

            public String getSerialnum() {
                return serialnum;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getTitle() {
                return title;
            }

            public int getIs_solve() {
                return is_solve;
            }

            public int getClass_type() {
                return class_type;
            }
        }
    }
}
