package com.telvenia.manage.bean;

import java.io.Serializable;

/**
 * Answer of moving a WeChat identity to this account.
 */
public class SwapBindBean {

    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * The WeChat identity now bound; kept in SpUtils under "WechatBean".
     */
    public static class DataDTO implements Serializable {

        private String unionid;

        public String getUnionid() {
            return unionid;
        }
    }
}
