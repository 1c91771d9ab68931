/*
 * Account-deletion reply; data is typed as a bare Object, so whatever it holds is kept without a
 * fixed structure.
 */
package com.telvenia.manage.bean;

/**
 * Answer of deleting the account.
 */
public class DeleteaccountBean {

    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
