/*
 * Carries a single String message, fixed when the object is built.
 */
package com.telvenia.manage.event;

public class FirstEvent {

    private String strMsg;

    public FirstEvent(String str) {
        this.strMsg = str;
    }

    public String getStrMsg() {
        return strMsg;
    }
}
