/*
 * Sends the account-deletion request when the single button is tapped, with no confirmation step
 * on this screen. A response code of 0 clears the stored session values before posting PerEvent,
 * so any screen reacting to the event already finds the user logged out. Other codes only show the
 * server's message and leave the screen open, and transport failures arrive through onFailure with
 * MyObserver's message.
 */
package com.telvenia.manage.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.DeleteaccountBean;
import com.telvenia.manage.event.PerEvent;
import com.telvenia.manage.retrofit.RequestUtils;
import com.telvenia.manage.retrofit.utils.MyObserver;
import com.telvenia.manage.tool.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Deletes the account (wechat/delete). On success the stored token and WechatBean are cleared,
 * PerEvent closes PersonMsgActivity, and this screen finishes.
 */
public class CancelaccountActivity extends BaseNewActivity {

    private LinearLayout back;
    private Button btCancelaccount;

    @Override
    protected void setupView() {
        back = findViewById(R.id.back);
        btCancelaccount = findViewById(R.id.bt_cancelaccount);
        back.setOnClickListener(view -> finish());
        btCancelaccount.setOnClickListener(view -> {
            RequestUtils.deleteaccount(this, new MyObserver<DeleteaccountBean>() {
                @Override
                public void onSuccess(DeleteaccountBean response) {
                    if (response.getCode() == 0) {
                        // RequestUtils leaves the token in place, so the session ends here.
                        SpUtils.putString(CancelaccountActivity.this, "token", "");
                        // The key is overwritten with an empty string rather than removed, so
                        // later readers of WechatBean get an empty value.
                        SpUtils.putObject(CancelaccountActivity.this, "WechatBean", "");
                        EventBus.getDefault().post(new PerEvent("ok"));
                        finish();
                    }
                    // Shown for every response, so the user sees the server's text on success as
                    // well as on refusal.
                    Toast.makeText(CancelaccountActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    e.printStackTrace();
                    Toast.makeText(CancelaccountActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cancelaccount;
    }
}
