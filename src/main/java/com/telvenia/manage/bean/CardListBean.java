/*
 * Reply listing the worker's bank cards as a code, a message and a data list. Each card carries an
 * id, bank name, holder, phone, card number and a default flag.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * The worker's bank cards; is_default 1 marks the default one.
 */
public class CardListBean {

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

        private String id;
        private String bank_name;
        private String bank_user;
        private String bank_phone;
        private String bank_card;
        /**
         * Only the value 1 counts; any other value, including 0, which the field keeps when the
         * reply has no value for it, reads as not default.
         */
        private int is_default;

        public String getId() {
            return id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_user() {
            return bank_user;
        }

        public String getBank_phone() {
            return bank_phone;
        }

        public String getBank_card() {
            return bank_card;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
