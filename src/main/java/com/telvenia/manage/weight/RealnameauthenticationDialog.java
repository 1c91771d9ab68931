package com.telvenia.manage.weight;

import android.content.Context;

import com.telvenia.manage.R;

/**
 * Asks a worker who is not yet verified to verify their real name before taking a task.
 */
public class RealnameauthenticationDialog extends MyBindPhoneDialog {

    public RealnameauthenticationDialog(Context context) {
        super(context, R.layout.dialog_realnameauthentication);
    }
}
