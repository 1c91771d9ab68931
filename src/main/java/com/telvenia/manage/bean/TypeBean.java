package com.telvenia.manage.bean;

/**
 * One appeal type shown in the type list (local model).
 */
public class TypeBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
