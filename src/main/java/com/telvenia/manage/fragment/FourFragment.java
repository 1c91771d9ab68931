/*
 * Supplies the four_fragment layout via getLayoutID; setupView is empty, so nothing is wired up
 * here.
 */
package com.telvenia.manage.fragment;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewFragment;

public class FourFragment extends BaseNewFragment {

    @Override
    protected int getLayoutID() {
        return R.layout.four_fragment;
    }

    @Override
    protected void setupView() {

    }
}
