/*
 * Holds the parsed certification record: the envelope wraps the name, the card number and an int
 * status. Gson fills them by field name.
 */
package com.telvenia.manage.bean;

/**
 * The worker's real-name certification.
 */
public class workerMsgBean {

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

        private String name;
        private String id_card;
        /**
         * Stays 0 when the key is absent, so a missing status looks the same as a sent 0.
         */
        private int status;

        public String getName() {
            return name;
        }

        public String getId_card() {
            return id_card;
        }

        public int getStatus() {
            return status;
        }
    }
}
