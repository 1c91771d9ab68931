/*
 * Reply with one project's details: name, company, contact name and phone, area, an amount in
 * yuan, city, district and address, an introduction, and three int counts of its task lines by
 * state.
 */
package com.telvenia.manage.bean;

/**
 * A project; detail_count1/2/4 count its task lines recruiting, in progress and finished.
 */
public class ProjectContentBean {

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
        private String company;
        private String contact_name;
        private String contact_phone;
        private String area;
        /**
         * The amount is a string, so any sum or comparison has to parse it first.
         */
        private String amount_yuan;
        private String city;
        private String district;
        private String address;
        /**
         * No count 3 exists; the fields are numbered 1, 2 and 4. Their total gives the lines in
         * these three states, for example 5 + 2 + 10 = 17, and each count stays 0 when absent.
         */
        private int detail_count1;
        private int detail_count2;
        private int detail_count4;
        private String introduce;

        public String getName() {
            return name;
        }

        public String getCompany() {
            return company;
        }

        public String getContact_name() {
            return contact_name;
        }

        /**
         * The phone is kept as a string, so leading zeros and symbols survive.
         */
        public String getContact_phone() {
            return contact_phone;
        }

        public String getArea() {
            return area;
        }

        public String getAmount_yuan() {
            return amount_yuan;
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

        public int getDetail_count1() {
            return detail_count1;
        }

        public int getDetail_count2() {
            return detail_count2;
        }

        public int getDetail_count4() {
            return detail_count4;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
