/*
 * Displays the privacy_policy string resource in tv_xieyi and closes on back. Because the text
 * comes from a resource, editing that resource changes this screen and every other place that
 * shows the same string.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;

/**
 * Shows the privacy policy (the same text as BaseNewActivity's privacy dialog). Opened from
 * PersonMsgActivity.
 */
public class PrivacypolicyActivity extends BaseNewActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_xieyi)
    TextView tvxieyi;

    @Override
    protected void setupView() {
        tvxieyi.setText(R.string.privacy_policy);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_privacypolicy;
    }

    @OnClick({R.id.back})
    public void onViewclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
