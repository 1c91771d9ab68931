/*
 * Carries one String fixed at construction; getStrMsg returns it unchanged afterward.
 */
package com.telvenia.manage.event;

public class TopFramentEvent {

    private String strMsg;

    public TopFramentEvent(String str) {
        this.strMsg = str;
    }

    public String getStrMsg() {
        return strMsg;
    }
}
