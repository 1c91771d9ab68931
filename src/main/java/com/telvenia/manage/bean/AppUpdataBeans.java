/*
 * Holds the server's reply to the upgrade check: a result code and message, plus nested data whose
 * force entry gives the newest version code, its download URL and its change notes.
 */
package com.telvenia.manage.bean;

/**
 * Answer of the upgrade check: data.force describes the newest version.
 */
public class AppUpdataBeans {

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

        private ForceBean force;

        public ForceBean getForce() {
            return force;
        }

        public static class ForceBean {

            /**
             * All three values are strings, including version_code, so any numeric comparison with
             * the installed version has to parse it first.
             */
            private String version_code;
            private String download_url;
            private String update_content;

            public String getVersion_code() {
                return version_code;
            }

            public String getDownload_url() {
                return download_url;
            }

            public String getUpdate_content() {
                return update_content;
            }
        }
    }
}
