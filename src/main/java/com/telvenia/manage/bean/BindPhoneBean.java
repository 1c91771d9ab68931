/*
 * Reply to a phone-binding request: a result code and message, plus the phone number now on the
 * account, held inside data.
 */
package com.telvenia.manage.bean;

/**
 * Answer of binding a phone number to the account.
 */
public class BindPhoneBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
