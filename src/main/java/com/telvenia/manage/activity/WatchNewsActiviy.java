package com.telvenia.manage.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;

public class WatchNewsActiviy extends BaseNewActivity {

    @BindView(R.id.back)
    LinearLayout back;

    @Override
    protected void setupView() {
        // This click is the only way to leave the screen, because onBackPressed below does
        // nothing.
        back.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_watchnews;
    }

    @Override
    public void onBackPressed() {
        // The system back key is ignored; only the back view closes this screen.
    }
}
