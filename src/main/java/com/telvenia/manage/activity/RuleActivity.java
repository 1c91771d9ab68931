package com.telvenia.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.tool.SpUtils;

/**
 * Rules of mutual help (爱心互助规则), opened from the mutual-help screen's title bar.
 * Shows the stored hotline under the text; back and send both close it.
 */
public class RuleActivity extends BaseNewActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.telephone)
    TextView telephone;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_rule;
    }

    @Override
    protected void setupView() {
        telephone.setText("或者直接拨打客服热线咨询:" + SpUtils.getString(this, "contact_phone"));
    }

    @OnClick({R.id.back, R.id.send})
    public void onViewclick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.send:
                finish();
                break;
        }
    }
}
