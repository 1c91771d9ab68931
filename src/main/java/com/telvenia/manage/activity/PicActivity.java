/*
 * An activity subclass whose view setup does nothing and whose layout ID is 0.
 */
package com.telvenia.manage.activity;

import com.telvenia.manage.base.BaseNewActivity;

public class PicActivity extends BaseNewActivity {
    @Override
    protected void setupView() {

    }

    @Override
    protected int getLayoutID() {
        return 0;
    }

}
