/*
 * Holds a result of an int code, a String message and a nested DataBean of display settings, which
 * in turn holds a SettingBean with one count. Every member is a bare get/set pair, and nothing is
 * computed or checked. Field names keep the snake_case form of the keys listed in the DataBean
 * comment, and the accessors follow those names, for example getShop_index_name.
 */
package com.telvenia.manage.bean;

public class RegistCount {

    private String message;
    /**
     * Null until setData runs. The nested setting field works the same way, so
     * getData().getSetting().getMember_count() throws NullPointerException if either was never
     * set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private int code;

    public static class DataBean {


        /**
         * is_show_card_empty_btn : 0
         * card_empty_btn_name :
         * card_empty_btn_path :
         * is_show_service_btn : 0
         * score_name : 天使币
         * enterprise_name : 测试租户
         * setting : {"member_count":8}
         */

        private int is_show_card_empty_btn;
        private String card_empty_btn_name;
        private String card_empty_btn_path;
        /**
         * Like is_show_card_empty_btn, this is an int rather than a boolean, so any int is
         * accepted; the sample shows 0.
         */
        private int is_show_service_btn;
        private String score_name;
        private String enterprise_name;
        private SettingBean setting;
        /**
         * Along with contact_phone, this field is missing from the sample list above; both are
         * Strings that read as null until set.
         */
        private String shop_index_name;

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        /**
         * Declared after its accessors, which Java allows; field order here has no effect on
         * behaviour.
         */
        private String contact_phone;

        public String getShop_index_name() {
            return shop_index_name;
        }

        public void setShop_index_name(String shop_index_name) {
            this.shop_index_name = shop_index_name;
        }

        public int getIs_show_card_empty_btn() {
            return is_show_card_empty_btn;
        }

        public void setIs_show_card_empty_btn(int is_show_card_empty_btn) {
            this.is_show_card_empty_btn = is_show_card_empty_btn;
        }

        public String getCard_empty_btn_name() {
            return card_empty_btn_name;
        }

        public void setCard_empty_btn_name(String card_empty_btn_name) {
            this.card_empty_btn_name = card_empty_btn_name;
        }

        public String getCard_empty_btn_path() {
            return card_empty_btn_path;
        }

        public void setCard_empty_btn_path(String card_empty_btn_path) {
            this.card_empty_btn_path = card_empty_btn_path;
        }

        public int getIs_show_service_btn() {
            return is_show_service_btn;
        }

        public void setIs_show_service_btn(int is_show_service_btn) {
            this.is_show_service_btn = is_show_service_btn;
        }

        public String getScore_name() {
            return score_name;
        }

        public void setScore_name(String score_name) {
            this.score_name = score_name;
        }

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        /**
         * Returns the stored reference itself, so changing the returned SettingBean changes this
         * DataBean's setting too.
         */
        public SettingBean getSetting() {
            return setting;
        }

        public void setSetting(SettingBean setting) {
            this.setting = setting;
        }

        /**
         * Static, so it can be built without a DataBean instance; member_count reads as 0 when
         * unset, the same as a real count of zero.
         */
        public static class SettingBean {
            /**
             * member_count : 8
             */

            private int member_count;

            public int getMember_count() {
                return member_count;
            }

            public void setMember_count(int member_count) {
                this.member_count = member_count;
            }
        }
    }
}
