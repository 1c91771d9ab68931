/*
 * Reply listing the task lines the user has taken. Each entry has the same line fields as a
 * HomeListBean entry, plus an int status and two status texts. Data is a plain list, without the
 * last_page wrapper the paged replies use.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * Task lines the user has taken.
 */
public class MyTaskBean {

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

        /**
         * The id is a string, as in HomeListBean entries, so the two can be compared directly.
         */
        private String id;
        private String name;
        private String category_name;
        private String total_person;
        private String area;
        private String price;
        private String address;
        private String begin_at;
        private String end_at;
        /**
         * Status is a bare int whose values this bean does not define; status_text and
         * take_status_text come as separate text, and this bean does not link either of them to
         * the int.
         */
        private int status;
        private String take_status_text;
        private String status_text;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getTotal_person() {
            return total_person;
        }

        public String getArea() {
            return area;
        }

        public String getPrice() {
            return price;
        }

        public String getAddress() {
            return address;
        }

        public String getBegin_at() {
            return begin_at;
        }

        public String getEnd_at() {
            return end_at;
        }

        public int getStatus() {
            return status;
        }

        public String getTake_status_text() {
            return take_status_text;
        }

        public String getStatus_text() {
            return status_text;
        }
    }
}
