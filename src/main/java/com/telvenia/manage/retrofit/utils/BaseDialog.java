package com.telvenia.manage.retrofit.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog with the given style whose content is the given layout, set at once so callers can
 * look up its views right after construction.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
