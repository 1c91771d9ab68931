package com.telvenia.manage.event;

/**
 * Holds the photo grid a picked image goes to (0 the first, any other value the second). It is
 * fixed at construction.
 */
public class PicEvent {

    private int type;

    public PicEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
