package com.telvenia.manage.event;

/**
 * Holds an int, not a string as the name strMsg suggests. It is fixed at construction.
 */
public class PicEvent {

    private int strMsg;

    public PicEvent(int str) {
        this.strMsg = str;
    }

    public int getStrMsg() {
        return strMsg;
    }
}
