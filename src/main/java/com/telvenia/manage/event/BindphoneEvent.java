package com.telvenia.manage.event;

/**
 * Posted by BindphoneActiviy once a phone number is bound. Holds one string fixed at construction.
 */
public class BindphoneEvent {

    private String strMsg;

    public BindphoneEvent(String str) {
        this.strMsg = str;
    }

    public String getStrMsg() {
        return strMsg;
    }
}
