/*
 * Shows the order-taking rules screen with a customer hotline line built from the stored
 * "contact_phone" value. Only back has an action, and it closes the screen.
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

public class OrderTakingRlue extends BaseNewActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.telephone)
    TextView telephone;
    @Override
    protected int getLayoutID() {
        return R.layout.order_takling;
    }

    @Override
    protected void setupView() {
        // getString is called through the class, so this instance plays no part in reading the
        // value.
        new SpUtils();
        // Puts the stored "contact_phone" value after the hotline prompt.
        telephone.setText("或者直接拨打客服热线咨询:" + SpUtils.getString(this, "contact_phone"));
    }

    @OnClick({R.id.title,R.id.back})
    public void onViewclick(View view) {
        // title is bound to this handler too but has no case, so clicking it does nothing.
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
