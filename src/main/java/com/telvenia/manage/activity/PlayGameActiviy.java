/*
 * Shows the activity_playgame layout and leaves it only through its back view. That view's click
 * listener calls finish, while the system back button is overridden with an empty body and so does
 * nothing.
 */
package com.telvenia.manage.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;

public class PlayGameActiviy extends BaseNewActivity {

    @BindView(R.id.back)
     LinearLayout back;

    @Override
    protected void setupView() {

        back.setOnClickListener(view -> {
            finish();
        });



    }

    // 重写，不允许返回键
    @Override
    public void onBackPressed() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_playgame;
    }


}
