/*
 * Carries one String message set at construction, with no setter.
 */
package com.telvenia.manage.event;

public class OutEvent {

    private String strMsg;

    public OutEvent(String str) {
        this.strMsg = str;
    }

    public String getStrMsg() {
        return strMsg;
    }
}
