package com.telvenia.manage.weight;

import android.content.Context;

import com.telvenia.manage.R;

/**
 * Asks to bind WeChat before the tabs that need it (MainActivity).
 */
public class MyWangzhuanDialog extends MyBindPhoneDialog {

    public MyWangzhuanDialog(Context context) {
        super(context, R.layout.dialog_wangzhuan);
    }
}
