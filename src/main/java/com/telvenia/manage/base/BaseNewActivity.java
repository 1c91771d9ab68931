package com.telvenia.manage.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.telvenia.manage.FeedBackEvent;
import com.telvenia.manage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity: sets the layout from getLayoutID() (none when 0), binds ButterKnife, registers
 * with EventBus, then calls setupView(); unregisters in onDestroy and leaves the bound views in
 * place for the subclasses' own onDestroy.
 */
public abstract class BaseNewActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutID() != 0) {
            setContentView(getLayoutID());
        }
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setupView();
    }

    protected abstract void setupView();

    /**
     * layout resource of the screen, 0 for none
     */
    protected int getLayoutID() {
        return 0;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 用户协议
     */
    public void showDailog() {
        showText("用户协议", R.string.user_agreement);
    }

    /**
     * 隐私政策
     */
    public void showPrivacyDailog() {
        showText("隐私政策", R.string.privacy_policy);
    }

    /**
     * 隐私政策 (login screen)
     */
    public void showhideDailog() {
        showText("隐私政策", R.string.privacy_policy);
    }

    private void showText(String title, int textId) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(textId)
                .setPositiveButton("我知道了", null)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps EventBus registration valid for screens without subscribers of their own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedBackEvent event) {
    }
}
