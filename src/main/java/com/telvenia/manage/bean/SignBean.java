/*
 * Reply listing the user's sign-in records on a task line, each with a time string, an int sign
 * type and an address.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * The user's sign-in records on a task line.
 */
public class SignBean {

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

        private String sign_at;
        /**
         * The sign type is an int whose values this bean does not name; it stays 0 when the reply
         * lacks it, so a missing value looks the same as type 0.
         */
        private int sign_type;
        private String address;

        public String getSign_at() {
            return sign_at;
        }

        public int getSign_type() {
            return sign_type;
        }

        public String getAddress() {
            return address;
        }
    }
}
