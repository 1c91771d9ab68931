/*
 * Wraps one String set once in the constructor; no setter exists.
 */
package com.telvenia.manage.event;

public class BankEvent {

    private String strMsg;

    public BankEvent(String str) {
        this.strMsg = str;
    }

    public String getStrMsg() {
        return strMsg;
    }
}
