package com.telvenia.manage.bean;

/**
 * Answer of sending an SMS code.
 */
public class CodeBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
