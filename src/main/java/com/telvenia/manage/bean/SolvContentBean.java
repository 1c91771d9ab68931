/*
 * Holds one parsed response: a code and message envelope around a data record of text fields, two
 * status integers and a list of operation entries. There are no setters, so the fields get values
 * only by reflection, as the Gson converter in RetrofitUtils fills them. Each field name must
 * match its JSON key exactly; renaming one, such as created_at, leaves it unset without any error.
 * A key missing from the response leaves an int at 0 and a String or list at null.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * A public appeal with its handling steps.
 */
public class SolvContentBean {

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

        private String title;
        private String name;
        private String serialnum;
        private String created_at;
        private String content;
        /**
         * Stays 0 when the key is absent, so a missing value cannot be told apart from a sent 0.
         */
        private int is_solve;
        private String answer;
        private int manager_role;
        private String city;
        private String district;
        private String process_at;
        /**
         * Null when the key is absent, so check before iterating; entries keep the order of the
         * JSON array.
         */
        private List<OpeListBean> opeList;

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getSerialnum() {
            return serialnum;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }

        public int getIs_solve() {
            return is_solve;
        }

        public String getAnswer() {
            return answer;
        }

        public int getManager_role() {
            return manager_role;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getProcess_at() {
            return process_at;
        }

        public List<OpeListBean> getOpeList() {
            return opeList;
        }

        public static class OpeListBean {

            /**
             * Keys of each entry map by the same exact-name rule, so manager_role here is read
             * separately from the record's own manager_role.
             */
            private int operate_type;
            private String opeStr;
            private int manager_role;
            private String content;
            private String created_at;
            private String updated_at;

            public int getOperate_type() {
                return operate_type;
            }

            public String getOpeStr() {
                return opeStr;
            }

            public int getManager_role() {
                return manager_role;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }
        }
    }
}
