/*
 * Wraps a results list whose entries each give an id, a description and an image URL. Unlike the
 * other beans, it has no code or message field.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * Picture list of the legacy api/data call.
 */
public class GirlsBean {

    private List<ResultsEntity> results;

    public List<ResultsEntity> getResults() {
        return results;
    }

    public static class ResultsEntity {

        private String _id;
        private String desc;
        private String url;

        public String get_id() {
            return _id;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }
}
