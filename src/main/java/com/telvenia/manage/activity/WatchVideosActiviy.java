package com.telvenia.manage.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;

public class WatchVideosActiviy extends BaseNewActivity {

    @BindView(R.id.back)
    LinearLayout back;

    @Override
    protected void setupView() {
        // Tapping back is the only way out, since the system back key is ignored below.
        back.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_watchvideos;
    }

    @Override
    public void onBackPressed() {
        // The system back key is ignored; only the back view closes this screen.
    }
}
