/*
 * Carries one int id, set in the constructor and never changed.
 */
package com.telvenia.manage.event;

public class NewsFagEvent {

    private int id;

    public NewsFagEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
