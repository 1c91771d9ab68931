package com.telvenia.manage.bean;

/**
 * Plain answer: code and the message to show.
 */
public class ToastBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
