package com.telvenia.manage.bean;

/**
 * Answer type of the legacy user/index/getInfor call.
 */
public class UserBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
