/*
 * Holds a parsed rating summary: the code and message envelope wraps one object with a count, a
 * timestamp kept as text, an int rank and six double averages. Gson fills the fields by their
 * names, and keys that are absent leave numbers at 0 and text at null.
 */
package com.telvenia.manage.bean;

/**
 * The user's integrity rating summary.
 */
public class UserRankMsgBean {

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

        private int counts;
        private String max_create_at;
        private int worker_rank;
        /**
         * Six separate fields map to the keys rank_av1 to rank_av6, not to an array; an integer
         * such as 4 in the JSON reads as 4.0.
         */
        private double rank_av1;
        private double rank_av2;
        private double rank_av3;
        private double rank_av4;
        private double rank_av5;
        private double rank_av6;

        public int getCounts() {
            return counts;
        }

        public String getMax_create_at() {
            return max_create_at;
        }

        public int getWorker_rank() {
            return worker_rank;
        }

        public double getRank_av1() {
            return rank_av1;
        }

        public double getRank_av2() {
            return rank_av2;
        }

        public double getRank_av3() {
            return rank_av3;
        }

        public double getRank_av4() {
            return rank_av4;
        }

        public double getRank_av5() {
            return rank_av5;
        }

        public double getRank_av6() {
            return rank_av6;
        }
    }
}
