/*
 * Callback contract with four no-argument methods: onCancel, onSure, onUseragree and onHideagree.
 */
package com.telvenia.manage.interfaces;

public interface IDialogListener {
//    取消
    void onCancel();
    //    确定
    void onSure();
    void  onUseragree();
    void onHideagree();
}
