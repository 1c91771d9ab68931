/*
 * Reply for one page of task lines: a code and message wrap data, which holds last_page and that
 * page's entries. Each entry gives the line's id, name, work kind, head count, area, price,
 * address, start and end times, and an int take_type.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * One page of task lines.
 */
public class HomeListBean {

    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Holds the final page number of the listing; a reply that lacks it leaves 0.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One task line; id is the detail id, take_type 1 allows team takes.
         */
        public static class DataBean {

            private String id;
            private String name;
            private String category_name;
            /**
             * Head count, area, price and the dates all arrive as strings, so any arithmetic or
             * date comparison on them needs parsing first.
             */
            private String total_person;
            private String area;
            private String price;
            private String address;
            private String begin_at;
            private String end_at;
            /**
             * This is an int, not a string like the other fields; a reply without it leaves 0,
             * which reads as no team take.
             */
            private int take_type;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getTotal_person() {
                return total_person;
            }

            public String getArea() {
                return area;
            }

            public String getPrice() {
                return price;
            }

            public String getAddress() {
                return address;
            }

            public String getBegin_at() {
                return begin_at;
            }

            public String getEnd_at() {
                return end_at;
            }

            public int getTake_type() {
                return take_type;
            }
        }
    }
}
