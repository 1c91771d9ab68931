/*
 * Holds a parsed team response: the code and message envelope wraps a data object with the team's
 * place, introduction and leader fields, plus the list of workers. Every field, including the
 * flags and the ids, is a String and is filled by Gson by name.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * A work team with its workers.
 */
public class WorkerGroupInfo {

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

        private String id_show;
        /**
         * A String, not a boolean, so tests must compare text; Gson stores a JSON true as "true"
         * and a JSON 1 as "1", and these never match each other.
         */
        private String is_creator;
        private String category_id;
        private String province;
        private String city;
        private String district;
        private String introduce;
        private String leader_name;
        private String leader_phone;
        /**
         * Kept as one string; whatever structure it has is not parsed here.
         */
        private String leader_member_info;
        /**
         * Null when the key is absent, so check before looping over it.
         */
        private List<WorkersBean> workers;

        public String getId_show() {
            return id_show;
        }

        public String getIs_creator() {
            return is_creator;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getLeader_name() {
            return leader_name;
        }

        public String getLeader_phone() {
            return leader_phone;
        }

        public String getLeader_member_info() {
            return leader_member_info;
        }

        public List<WorkersBean> getWorkers() {
            return workers;
        }

        public static class WorkersBean {

            private String id;
            private String real_name;
            private String head_img;
            /**
             * Held as text in the same way as is_creator, so the same comparison rule applies to
             * it.
             */
            private String is_leader;

            public String getId() {
                return id;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getIs_leader() {
                return is_leader;
            }
        }
    }
}
