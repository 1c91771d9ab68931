/*
 * Shows the three_fragment layout and sets up nothing on its views.
 */
package com.telvenia.manage.fragment;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewFragment;

public class ThreeFragment extends BaseNewFragment {

    @Override
    protected int getLayoutID() {
        return R.layout.three_fragment;
    }

    @Override
    protected void setupView() {
    }
}
