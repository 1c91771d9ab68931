/*
 * Activity on BaseNewActivity that returns layout ID 0 and sets up no views.
 */
package com.telvenia.manage.activity;

import com.telvenia.manage.base.BaseNewActivity;

public class ShareActivity extends BaseNewActivity {

    @Override
    protected int getLayoutID() {
        return 0;
    }

    @Override
    protected void setupView() {

    }

}
