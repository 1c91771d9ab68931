/*
 * Loads its layout, then in setupView fills the telephone line with the stored hotline behind a
 * fixed prompt; back and title are both bound to one click handler.
 */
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
 * Rules screen that shows the service hotline saved under "contact_phone". Only back has an action.
 */
public class WorkerTeamRlue extends BaseNewActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.telephone)
    TextView telephone;

    @Override
    protected int getLayoutID() {
        return R.layout.woker_rule;
    }

    @Override
    protected void setupView() {
        SpUtils sp = new SpUtils();
        telephone.setText("或者直接拨打客服热线咨询:"+sp.getString(WorkerTeamRlue.this,"contact_phone"));
    }

    /**
     * title is wired to this handler too, but the switch has no case for it, so its taps change
     * nothing.
     */
    @OnClick({R.id.back, R.id.title})
    public void onViewclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
