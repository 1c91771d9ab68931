/*
 * Reply listing article types, each with an int id and a display name, wrapped with a code and a
 * message.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * Article types shown as home tabs.
 */
public class ArticleTypeListBean {

    private int code;
    private String message;
    /**
     * The field has no initializer, so getData returns null rather than an empty list when the
     * reply has no data.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
