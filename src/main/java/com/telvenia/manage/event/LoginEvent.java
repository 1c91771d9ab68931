/*
 * Holds one String given to the constructor; getStrMsg returns it.
 */
package com.telvenia.manage.event;

public class LoginEvent {

    private String strMsg;

    public LoginEvent(String str) {
        this.strMsg = str;
    }

    public String getStrMsg() {
        return strMsg;
    }
}
