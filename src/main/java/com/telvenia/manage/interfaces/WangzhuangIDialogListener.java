/*
 * Callback contract with only two no-argument methods, onCancel and onSure.
 */
package com.telvenia.manage.interfaces;

public interface WangzhuangIDialogListener {
//    取消
    void onCancel();
    //    确定
    void onSure();

}
