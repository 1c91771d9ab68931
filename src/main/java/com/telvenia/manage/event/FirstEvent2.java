/*
 * Carries one String set at construction and read through getStrMsg.
 */
package com.telvenia.manage.event;

public class FirstEvent2 {

    private String strMsg;

    public FirstEvent2(String str) {
        this.strMsg = str;
    }

    public String getStrMsg() {
        return strMsg;
    }
}
