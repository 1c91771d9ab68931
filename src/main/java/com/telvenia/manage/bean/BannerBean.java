package com.telvenia.manage.bean;

/**
 * Answer type of the legacy login/login/uLogin call.
 */
public class BannerBean {


    public static class LoginBean {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
