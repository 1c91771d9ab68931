/*
 * Reply to a login or a WeChat binding. Data nests the session token, a bind_phone value, the
 * user's profile and the WeChat identity. WechatBean is the only nested class that implements
 * Serializable, so it can be stored on its own, apart from the rest of the reply.
 */
package com.telvenia.manage.bean;

import java.io.Serializable;

/**
 * Answer of a login or WeChat binding: token, user and the bound WeChat identity (null if none).
 */
public class LoginBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Data is null when the reply has none, so check it before reading the token, the profile or
     * the WeChat identity.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private String bind_phone;
        private UserInfoBean userInfo;
        private WechatBean wechat;

        public String getToken() {
            return token;
        }

        public String getBind_phone() {
            return bind_phone;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public WechatBean getWechat() {
            return wechat;
        }

        public static class UserInfoBean {

            private String id;
            private String name;
            private String real_name;
            private String phone;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getPhone() {
                return phone;
            }
        }

        /**
         * The bound WeChat identity; kept in SpUtils under "WechatBean".
         */
        public static class WechatBean implements Serializable {

            /**
             * Serializable needs every field to be serializable; unionid is a String, which is,
             * and any field added here must be serializable too.
             */
            private String unionid;

            public String getUnionid() {
                return unionid;
            }
        }
    }
}
