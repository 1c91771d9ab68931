/*
 * Shows a rules screen from the activity_interritysystemrule layout, where a click on the
 * R.id.back view or on send closes the activity.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;

public class InterriityRuleH5Activity  extends BaseNewActivity {

    /**
     * The back field is bound from tv_titlebar_left, while the click handler listens on R.id.back,
     * a separate id.
     */
    @BindView(R.id.tv_titlebar_left)
    LinearLayout back;
    @BindView(R.id.send)
    TextView send;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_interritysystemrule;
    }

    @Override
    protected void setupView() {



    }
    @OnClick({R.id.back,R.id.send})
    public void onViewclick(View view) {
        // Both cases call finish, so either click returns to the previous screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send:
                finish();
                break;
        }
    }

}
