/*
 * Holds a three-part result: an int code, a String message and a nested DataBean whose seven int
 * counters carry the payload. Every member is a plain get/set pair with no checks or side effects,
 * so values come out exactly as they went in. Nothing limits a counter to any range, and negative
 * values are stored as given.
 */
package com.telvenia.manage.bean;

public class OrderBean {

    private String message;
    /**
     * Stays null until setData is called, so a reader must check it before asking for any counter.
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

    /**
     * Declared after its accessors, which Java allows; an unset code reads as 0.
     */
    private int code;

    /**
     * Static, so it can be built on its own without an enclosing OrderBean instance.
     */
    public static class DataBean {

        /**
         * Every counter is an int that defaults to 0, so an unset counter cannot be told apart
         * from a real zero.
         */
        private int maxOwnerTime;
        private int publishCount;
        private int maxWorkerTime;
        private int takeCount;
        private int completeCount;
        private int scoreTotal;
        private int unpublishCount;

        public int getMaxOwnerTime() {
            return maxOwnerTime;
        }

        public void setMaxOwnerTime(int maxOwnerTime) {
            this.maxOwnerTime = maxOwnerTime;
        }

        public int getMaxWorkerTime() {
            return maxWorkerTime;
        }

        public void setMaxWorkerTime(int maxWorkerTime) {
            this.maxWorkerTime = maxWorkerTime;
        }

        public int getTakeCount() {
            return takeCount;
        }

        public void setTakeCount(int takeCount) {
            this.takeCount = takeCount;
        }

        public int getCompleteCount() {
            return completeCount;
        }

        public void setCompleteCount(int completeCount) {
            this.completeCount = completeCount;
        }

        public int getScoreTotal() {
            return scoreTotal;
        }

        public void setScoreTotal(int scoreTotal) {
            this.scoreTotal = scoreTotal;
        }

        public int getUnpublishCount() {
            return unpublishCount;
        }

        public void setUnpublishCount(int unpublishCount) {
            this.unpublishCount = unpublishCount;
        }

        public int getPublishCount() {
            return publishCount;
        }

        public void setPublishCount(int publishCount) {
            this.publishCount = publishCount;
        }

    }

}
