/*
 * Reply for one page of articles of one type. Data wraps a further data list whose entries carry
 * an int id, a title, a note, a publisher, a creation time and a list of image paths.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * One page of articles of a type.
 */
public class InfoArticleListBean {

    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * Unlike the task and appeal pages, this page carries no last_page, so the end of the
         * listing can only be told from the list itself.
         */
        private List<DataTO> data;

        public List<DataTO> getData() {
            return data;
        }

        public static class DataTO {

            private int id;
            private String title_name;
            private String note;
            private String publish;
            private String created_at;
            /**
             * The paths come as a list that may be empty, or null when absent, so code that shows
             * the first image should check the list before using index 0.
             */
            private List<String> imagePaths;

            public int getId() {
                return id;
            }

            public String getTitle_name() {
                return title_name;
            }

            public String getNote() {
                return note;
            }

            public String getPublish() {
                return publish;
            }

            public String getCreated_at() {
                return created_at;
            }

            public List<String> getImagePaths() {
                return imagePaths;
            }
        }
    }
}
