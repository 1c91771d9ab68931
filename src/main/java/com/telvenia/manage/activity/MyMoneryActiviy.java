/*
 * A menu screen with a back control and two entries. onViewclick closes the screen or opens the
 * settlement list or the bank card list, depending on the clicked view's id.
 */
package com.telvenia.manage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;

public class MyMoneryActiviy extends BaseNewActivity {
    @BindView(R.id.tv_titlebar_left)
    LinearLayout tvtitlebarleft;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mymonery;
    }

    @Override
    protected void setupView() {

    }

    @OnClick({R.id.tv_titlebar_left, R.id.ll_shouyi, R.id.ll_yinhangka})
    public void onViewclick(View view) {
        // One Intent is built up front, and only the two branches that start an activity give it a
        // target class; the back branch never uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_titlebar_left:
                finish();
                break;
            case R.id.ll_shouyi:
                intent.setClass(MyMoneryActiviy.this, MoneryPrackect.class);
                startActivity(intent);
                break;
            case R.id.ll_yinhangka:
                intent.setClass(MyMoneryActiviy.this, BankListActivity.class);
                startActivity(intent);
                break;
        }
    }


}
