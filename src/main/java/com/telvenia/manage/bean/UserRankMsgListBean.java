/*
 * Holds the parsed rating records. The envelope's data key holds an object whose own data key
 * holds the array, so the list is reached with getData().getData(). Either level is null when its
 * key is missing.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * The user's rating records.
 */
public class UserRankMsgListBean {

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

        private List<DataDTO2> data;

        public List<DataDTO2> getData() {
            return data;
        }

        public static class DataDTO2 {

            private String project_name;
            private String category_name;
            private String created_at;
            /**
             * An int, so a fractional rank in the JSON makes the parse fail.
             */
            private int rank;

            public String getProject_name() {
                return project_name;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getRank() {
                return rank;
            }
        }
    }
}
