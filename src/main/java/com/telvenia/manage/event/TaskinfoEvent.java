/*
 * Carries one String, named mesege, fixed at construction and only readable.
 */
package com.telvenia.manage.event;

public class TaskinfoEvent {

    private String mesege;

    public TaskinfoEvent(String mesege) {
        this.mesege = mesege;
    }

    public String getMesege() {
        return mesege;
    }


}
