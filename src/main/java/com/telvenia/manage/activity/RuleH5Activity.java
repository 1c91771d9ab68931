package com.telvenia.manage.activity;

import com.telvenia.manage.R;

/**
 * The mutual-help convention (爱心互助公约), opened from the link beside the agreement box.
 * The same screen as RuleActivity over its own text.
 */
public class RuleH5Activity extends RuleActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_rule_h5;
    }
}
