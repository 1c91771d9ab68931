/*
 * Carries one String, set only by the constructor and never reassigned.
 */
package com.telvenia.manage.event;

public class SuQiuTypeEvent {

    private String strMsg;

    public SuQiuTypeEvent(String str) {
        this.strMsg = str;
    }

    public String getStrMsg() {
        return strMsg;
    }
}
