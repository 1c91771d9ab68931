/*
 * Holds one String passed in at construction; getStrMsg reads it back.
 */
package com.telvenia.manage.event;

public class SuQiuEvent {

    private String strMsg;

    public SuQiuEvent(String str) {
        this.strMsg = str;
    }

    public String getStrMsg() {
        return strMsg;
    }
}
