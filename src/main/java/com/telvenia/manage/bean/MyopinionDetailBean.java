/*
 * Reply for one of the user's own appeals. Data gives the title, name, serial number, time and
 * content; the address split into province, city, district and street; the answer and reply texts;
 * two int alert flags; and opeList, the handling steps. Each step has an int operate_type, a text
 * opeStr, an int manager_role, content, and created and updated timestamps.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * One of the user's own appeals with its handling steps.
 */
public class MyopinionDetailBean {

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
         * The address comes in four parts, so a full address has to be joined from province, city,
         * district and address in that order.
         */
        private String province;
        private String city;
        private String district;
        private String address;
        private String answer;
        private String reply;
        /**
         * Both alert flags are ints that stay 0 when the reply lacks them, so a missing flag reads
         * the same as 0.
         */
        private int timeOutAlert;
        private int is_alert;
        /**
         * The step list is null when absent; the bean does not sort it, so steps appear in the
         * order the list was filled.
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

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public String getAnswer() {
            return answer;
        }

        public String getReply() {
            return reply;
        }

        public int getTimeOutAlert() {
            return timeOutAlert;
        }

        public int getIs_alert() {
            return is_alert;
        }

        public List<OpeListBean> getOpeList() {
            return opeList;
        }

        public static class OpeListBean {

            private int operate_type;
            /**
             * opeStr comes as text next to the numeric operate_type, and this bean defines no
             * mapping between the two.
             */
            private String opeStr;
            private int manager_role;
            private String content;
            /**
             * Both timestamps are strings; this bean does not parse or order them, so comparing
             * steps by time needs parsing first.
             */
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
