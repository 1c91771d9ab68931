/*
 * Shows the activity_dotask layout, loads no data and closes when back is tapped.
 */
package com.telvenia.manage.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;

/**
 * 做任务: a static page like WatchNewsActiviy; back closes it.
 */
public class DoTaskActiviy extends BaseNewActivity {

    /**
     * Filled by the ButterKnife binding from R.id.back; setupView uses it without a null check.
     */
    @BindView(R.id.back)
    LinearLayout back;

    @Override
    protected void setupView() {
        back.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_dotask;
    }
}
