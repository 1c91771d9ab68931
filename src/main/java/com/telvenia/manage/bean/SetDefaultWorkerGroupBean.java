package com.telvenia.manage.bean;

/**
 * Answer of choosing the default work team.
 */
public class SetDefaultWorkerGroupBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
