/*
 * Reply listing work kinds. Unlike most reply beans here, each entry has setters as well as
 * getters, so entries can be created or edited in code.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * Work kinds (categories).
 */
public class CategoryBean {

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

    /**
     * One work kind; is_group "1" marks a team kind.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String iconPath;
        /**
         * The flag is text, so a check has to use string equality with "1", not a numeric compare;
         * the field stays null when absent, so calling equals on the literal avoids a
         * NullPointerException.
         */
        private String is_group;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconPath() {
            return iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public String getIs_group() {
            return is_group;
        }

        public void setIs_group(String is_group) {
            this.is_group = is_group;
        }
    }
}
