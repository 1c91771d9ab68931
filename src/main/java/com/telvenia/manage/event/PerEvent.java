/*
 * Wraps a String from the constructor; no setter can replace it.
 */
package com.telvenia.manage.event;

public class PerEvent {

    private String strMsg;

    public PerEvent(String str) {
        this.strMsg = str;
    }

    public String getStrMsg() {
        return strMsg;
    }
}
