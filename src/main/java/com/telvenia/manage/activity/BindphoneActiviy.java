/*
 * Lets the user bind a phone number in two independent steps: getCode asks the server to text a
 * code to the typed number, and btBind sends the number together with the typed code. Both
 * handlers read the two EditText fields at click time, so nothing is carried between the steps,
 * and a bind can be sent without pressing getCode first. Only a bind response code of 0 changes
 * app state; any other code keeps the screen open so the user can retry.
 */
package com.telvenia.manage.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.BindPhoneBean;
import com.telvenia.manage.bean.CodeBean;
import com.telvenia.manage.event.BindphoneEvent;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.retrofit.RequestUtils;
import com.telvenia.manage.retrofit.utils.MyObserver;
import com.telvenia.manage.tool.CountDownTimerUtils;
import com.telvenia.manage.tool.SpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

/**
 * Binds a phone number to the logged-in account (phone + SMS code, wechat/app/handAppBindPhone).
 * On success the phone is stored, BindphoneEvent is posted and the screen finishes.
 */
public class BindphoneActiviy extends BaseNewActivity {

    /**
     * Looked up with findViewById in setupView rather than injected, so these stay null until
     * setupView has run.
     */
    EditText tvPhone;
    EditText tvSmsCode;
    TextView getCode;
    private LinearLayout back;
    private Button btBind;

    @Override
    protected void setupView() {
        back = findViewById(R.id.back);
        tvPhone = findViewById(R.id.tvPhone);
        // The SMS-code field carries the id tvPwd in the layout, so this lookup must use that id.
        tvSmsCode = findViewById(R.id.tvPwd);
        getCode = findViewById(R.id.getCode);
        btBind = findViewById(R.id.btBind);

        back.setOnClickListener(view -> finish());

        getCode.setOnClickListener(view -> {
            if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                Toast.makeText(BindphoneActiviy.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // The 60-second countdown, ticking every 1000 ms, starts before the request goes out,
            // so it runs whether or not the code request succeeds.
            new CountDownTimerUtils(getCode, 60000, 1 * 1000).start();
            // NetWorks.code takes a plain rx Observer, so transport errors land in onError here
            // rather than in a MyObserver onFailure with a prepared message.
            NetWorks.code(tvPhone.getText().toString(), new Observer<CodeBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Timeouts and refused connections get their own messages; every other
                    // Throwable, server errors included, falls to the generic message.
                    if (e instanceof SocketTimeoutException) {
                        Toast.makeText(BindphoneActiviy.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                    } else if (e instanceof ConnectException) {
                        Toast.makeText(BindphoneActiviy.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BindphoneActiviy.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNext(CodeBean codeBean) {
                    // The server's message is shown whatever CodeBean reports, because its code is
                    // not checked here.
                    Toast.makeText(BindphoneActiviy.this, codeBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });

        btBind.setOnClickListener(view -> {
            if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                Toast.makeText(BindphoneActiviy.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(tvSmsCode.getText().toString())) {
                Toast.makeText(BindphoneActiviy.this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            // This request goes through RequestUtils with MyObserver, which passes failures to
            // onFailure along with a ready-made errorMsg.
            RequestUtils.posthandAppBindPhone(this, tvPhone.getText().toString(), tvSmsCode.getText().toString(), new MyObserver<BindPhoneBean>() {
                @Override
                public void onSuccess(BindPhoneBean response) {
                    if (response.getCode() == 0) {
                        // The phone is saved under "phone" before the event is posted, so a
                        // subscriber reading SpUtils while handling the event already sees the new
                        // number.
                        SpUtils.putString(BindphoneActiviy.this, "phone", response.getData().getPhone());
                        EventBus.getDefault().post(new BindphoneEvent("ok"));
                        finish();
                    }
                    // Runs on success too: finish only schedules the close, so the server's
                    // message still appears.
                    Toast.makeText(BindphoneActiviy.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    e.printStackTrace();
                    Toast.makeText(BindphoneActiviy.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bindphone;
    }
}
