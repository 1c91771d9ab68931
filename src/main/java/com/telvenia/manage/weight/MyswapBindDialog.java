package com.telvenia.manage.weight;

import android.content.Context;

import com.telvenia.manage.R;

/**
 * Asks whether to move a WeChat identity that is bound to another account onto this one
 * (WXEntryActivity).
 */
public class MyswapBindDialog extends MyBindPhoneDialog {

    public MyswapBindDialog(Context context) {
        super(context, R.layout.dialog_swapbind);
    }
}
