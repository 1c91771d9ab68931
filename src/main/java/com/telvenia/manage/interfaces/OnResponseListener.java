package com.telvenia.manage.interfaces;

/**
 * Outcome callbacks for one operation; onFail receives the failure as a String.
 */
public interface OnResponseListener {

    /**
     * 操作成功后回调
     */
    void onSuccess();

    /**
     * 操作失败回调
     *
     * @param msg 错误代码
     */
    void onFail(String msg);

    /**
     * 操作取消后回调
     */
    void onCancel();
}
