/*
 * Reply for one article: data holds the title, the publisher, the creation time and the body.
 */
package com.telvenia.manage.bean;

/**
 * One article; note is its HTML body.
 */
public class InfoArticledetailBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title_name;
        private String publish;
        private String created_at;
        /**
         * Because the body is HTML, setting it straight into a TextView would show the raw tags;
         * it has to be rendered, for example in a WebView or through Html.fromHtml.
         */
        private String note;

        public String getTitle_name() {
            return title_name;
        }

        public String getPublish() {
            return publish;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getNote() {
            return note;
        }
    }
}
