/*
 * Reply listing the user's work teams. Each team entry carries two group ids, a creator id, the
 * leader and default flags, a float rank, a name and phone, a work kind, and a nested member list.
 * Each member has an id, a real name and a head image.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * The user's work teams with their members.
 */
public class MyWorkTeamBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String group_id;
        /**
         * Two ids are kept, group_id and a separate group_id_show, and this bean does not relate
         * one to the other.
         */
        private String group_id_show;
        private String creator_id;
        /**
         * is_leader and is_default are strings, not ints, so checks have to compare text and allow
         * for null when a field is absent.
         */
        private String is_leader;
        private String is_default;
        /**
         * A float, so it can hold fractional values such as 4.5; it stays 0.0 when the reply lacks
         * it.
         */
        private float ranks;
        private String real_name;
        private String phone;
        private String category_name;
        /**
         * The member list is null when absent but empty when the reply sends no members, so both
         * cases need handling before iterating.
         */
        private List<MembersBean> members;

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_id_show() {
            return group_id_show;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public String getIs_leader() {
            return is_leader;
        }

        public String getIs_default() {
            return is_default;
        }

        public float getRanks() {
            return ranks;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCategory_name() {
            return category_name;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        public static class MembersBean {

            private String id;
            private String real_name;
            private String head_img;

            public String getId() {
                return id;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getHead_img() {
                return head_img;
            }
        }
    }
}
