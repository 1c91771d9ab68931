/*
 * Holds a parsed balance response whose data object keeps only the balance as preformatted text,
 * amount_show.
 */
package com.telvenia.manage.bean;

/**
 * The worker's balance.
 */
public class YuErBean {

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

        private String amount_show;

        public String getAmount_show() {
            return amount_show;
        }
    }
}
