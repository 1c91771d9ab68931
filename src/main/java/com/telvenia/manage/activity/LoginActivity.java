/*
 * Drives a login screen that signs the user in either with a phone number plus an SMS code or
 * through a WeChat authorization request. setupView finds the views, reads the caller's "tag"
 * extra and wires the click listeners. The code button asks the server to send an SMS; the login
 * button posts the phone number and code and, on success, writes the token and user fields through
 * SpUtils before closing. Every exit through back, the back key or SMS login maps the tag to a
 * caller-specific result code with a "loading" extra, "ok" after login and "no" after backing out.
 * Both login routes need the agreement checkbox ticked.
 */
package com.telvenia.manage.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvenia.manage.MyApplication;
import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.CodeBean;
import com.telvenia.manage.bean.LoginBean;
import com.telvenia.manage.event.LoginEvent;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.tool.CountDownTimerUtils;
import com.telvenia.manage.tool.SpUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

/**
 * Login screen: phone number with SMS verification code, or WeChat login.
 * Hands a result code back to the caller depending on the "tag" extra.
 */
public class LoginActivity extends BaseNewActivity {
    EditText tvPhone;
    EditText tvSmsCode;
    CheckBox check;
    ImageView wxLoading;

    /**
     * Two separate SpUtils instances created in setupView: dataSave receives the login fields and
     * datawetch receives only the WeChat object.
     */
    SpUtils dataSave, datawetch;
    TextView getCode;
    /**
     * The caller's "tag" extra; it decides which result code every exit path sends back.
     */
    String tagStr;
    private ImageView back;
    private Button btLogin;
    private TextView user_agree;
    private TextView privacy_agree;

    @Override
    protected void setupView() {

        user_agree=findViewById(R.id.user_agree);
        privacy_agree=findViewById(R.id.hide_agree);
        // Null when the caller passed no tag; each comparison below puts the literal first, so a
        // null tag matches no branch instead of throwing.
        tagStr = getIntent().getStringExtra("tag");
        check = findViewById(R.id.check);
        getCode = findViewById(R.id.getCode);
        tvSmsCode=findViewById(R.id.tvPwd);
        back=findViewById(R.id.back);
        tvPhone=findViewById(R.id.tvPhone);

        back.setOnClickListener(new View.OnClickListener() {
            // Created once per listener rather than per click; each click overwrites the same
            // "loading" extra, so reusing it leaves no stale values.
            Intent intent = new Intent();

            @Override
            public void onClick(View view) {
                intent.putExtra("loading", "no");
                // The tag picks the result code the caller expects, e.g. a caller that passed
                // "MyFragment" gets 509 with loading=no. An unknown or missing tag skips
                // setResult, so the caller gets the default RESULT_CANCELED with no data.
                if ("UnSolveFragment".equals(tagStr)) {
                    LoginActivity.this.setResult(402, intent);
                } else if ("TaskGroundFragment".equals(tagStr)) {
                    LoginActivity.this.setResult(403, intent);
                }else if("BankListActivity".equals(tagStr)) {
                    LoginActivity.this.setResult(409, intent);
                } else if ("MyFragment".equals(tagStr)) {
                    LoginActivity.this.setResult(509, intent);
                }else if ("MyTaskFragment".equals(tagStr)) {
                    LoginActivity.this.setResult(503, intent);
                } else if ("HuZhuActivity".equals(tagStr)){
                    LoginActivity.this.setResult(603, intent);
                }else if("TaskInfoAct".equals(tagStr)){
                    LoginActivity.this.setResult(602, intent);
                }else if ("homeFragment".equals(tagStr)) {
                    LoginActivity.this.setResult(703, intent);
                } else if ("TopFragment".equals(tagStr)) {
                    LoginActivity.this.setResult(803, intent);
                } else if ("PersonMsgActivity".equals(tagStr)) {
                    LoginActivity.this.setResult(303, intent);
                }

                finish();
            }
        });
        user_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              showDailog();
            }
        });

        privacy_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showhideDailog();
            }
        });

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only emptiness is checked; the phone text is sent exactly as typed.
                if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                    Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // The countdown is started before the request is made, so the button counts
                    // down over 60000 ms in 1000 ms steps even when the request later fails.
                    new CountDownTimerUtils(getCode, 60000, 1 * 1000).start();
                    NetWorks.code(tvPhone.getText().toString(), new Observer<CodeBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Timeouts and refused connections get their own messages; any other
                            // error, including server-side failures, falls to the generic message.
                            if (e instanceof SocketTimeoutException) {
                                Toast.makeText(LoginActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                            } else if (e instanceof ConnectException) {
                                Toast.makeText(LoginActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(LoginActivity.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override 
                        public void onNext(CodeBean codeBean) {
                            // The server message is shown as it comes; the response is not checked
                            // for success, and the countdown keeps running either way.
                            Toast.makeText(LoginActivity.this, codeBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });
        dataSave = new SpUtils();
        datawetch =new SpUtils();

        btLogin = findViewById(R.id.btLogin);

        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in the order phone, SMS code, agreement; the first failure shows its
                // toast and nothing is sent, so an empty field is reported before an unticked
                // agreement.
                if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                    Toast.makeText(LoginActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvSmsCode.getText().toString())) {
                    Toast.makeText(LoginActivity.this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (check.isChecked()) {
                    NetWorks.MsgLogin(tvPhone.getText().toString(), tvSmsCode.getText().toString(), new Observer<LoginBean>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                            if(e instanceof SocketTimeoutException){
                                Toast.makeText(LoginActivity.this,"网络连接超时",Toast.LENGTH_SHORT).show();
                            }else if(e instanceof ConnectException){
                                Toast.makeText(LoginActivity.this,"网络连接异常",Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(LoginActivity.this,"服务器连接异常",Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onNext(LoginBean loginBean) {
                            // Only code 0 counts as success; any other code leaves the screen open
                            // and just shows the server message below.
                            if (loginBean.getCode() == 0) {
                                dataSave.putString(LoginActivity.this, "token", loginBean.getData().getToken());
                                dataSave.putString(LoginActivity.this, "user_id", loginBean.getData().getUserInfo().getId());
                                // Both "leader" and "real_name" receive the real name.
                                dataSave.putString(LoginActivity.this, "leader", loginBean.getData().getUserInfo().getReal_name());
                                dataSave.putString(LoginActivity.this, "phone", loginBean.getData().getUserInfo().getPhone());
                                dataSave.putString(LoginActivity.this, "userName", loginBean.getData().getUserInfo().getName());
                                dataSave.putString(LoginActivity.this, "real_name", loginBean.getData().getUserInfo().getReal_name());

                                Log.e("phoneStr==",""+dataSave.getString(LoginActivity.this,"phone"));

                                // A missing WeChat binding still writes an empty value under
                                // "WechatBean", so whatever an earlier login stored under that key
                                // is replaced.
                                if(loginBean.getData().getWechat()==null){
                                    datawetch.putObject(LoginActivity.this, "WechatBean","");

                                }else {
                                    datawetch.putObject(LoginActivity.this,"WechatBean",loginBean.getData().getWechat());
                                }

                                Intent intent = new Intent();
                                intent.putExtra("loading", "ok");
                                // Same mapping as the back paths, but with loading=ok, plus
                                // "MianActiviity" → 500, which only this success path has; after
                                // backing out, that tag gets the default cancelled result.
                                if ("UnSolveFragment".equals(tagStr)) {
                                    LoginActivity.this.setResult(402, intent);
                                } else if ("TaskGroundFragment".equals(tagStr)) {
                                    LoginActivity.this.setResult(403, intent);
                                } else if("BankListActivity".equals(tagStr)) {
                                    LoginActivity.this.setResult(409, intent);
                                }else if ("MyFragment".equals(tagStr)) {
                                    LoginActivity.this.setResult(509, intent);
                                } else if ("MyTaskFragment".equals(tagStr)) {
                                    LoginActivity.this.setResult(503, intent);
                                }else if ("HuZhuActivity".equals(tagStr)) {
                                    LoginActivity.this.setResult(603, intent);
                                }else if("TaskInfoAct".equals(tagStr)){
                                    LoginActivity.this.setResult(602, intent);
                                }else if ("homeFragment".equals(tagStr)) {
                                    LoginActivity.this.setResult(703, intent);
                                } else if ("TopFragment".equals(tagStr)) {
                                    LoginActivity.this.setResult(803, intent);

                                } else if ("PersonMsgActivity".equals(tagStr)) {
                                    LoginActivity.this.setResult(303, intent);
                                }else if ("MianActiviity".equals(tagStr)){
                                    LoginActivity.this.setResult(500, intent);
                                }

                                // Sends the login to EventBus subscribers, which reaches screens
                                // that did not start this activity for a result.
                                EventBus.getDefault().post(new LoginEvent("ok"));
                                finish();
                            }
                            // Runs on success as well, because finish() does not return from this
                            // method; the server message still appears while the screen closes.
                            Toast.makeText(LoginActivity.this, loginBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(LoginActivity.this, "请选中同意协议", Toast.LENGTH_SHORT).show();
                }

            }
        });

        wxLoading = findViewById(R.id.wxLoading);
        wxLoading.setOnClickListener(view -> {
            // The agreement is checked before WeChat's presence, so an unticked box is reported
            // even on devices without WeChat.
            if (!check.isChecked()) {
                Toast.makeText(this, "请阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
            } else if (!MyApplication.mWXapi .isWXAppInstalled()) {
                Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                // The scope asks for the user's profile; the state string goes out with the
                // request, and the authorization response is not handled in this class.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                MyApplication.mWXapi.sendReq(req);

                // Closes without calling setResult, so a caller that started this for a result
                // gets the default cancelled result rather than a tag code.
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Repeats the back-button listener's mapping and does not call super; finish() alone
        // closes the screen after the code with loading=no is set.
        Intent intent = new Intent();
        intent.putExtra("loading", "no");
        if ("UnSolveFragment".equals(tagStr)) {
            LoginActivity.this.setResult(402, intent);
        } else if ("TaskGroundFragment".equals(tagStr)) {
            LoginActivity.this.setResult(403, intent);
        }else if("BankListActivity".equals(tagStr)) {
            LoginActivity.this.setResult(409, intent);
        } else if ("MyFragment".equals(tagStr)) {
            LoginActivity.this.setResult(509, intent);
        }else if ("MyTaskFragment".equals(tagStr)) {
            LoginActivity.this.setResult(503, intent);
        } else if ("HuZhuActivity".equals(tagStr)){
            LoginActivity.this.setResult(603, intent);
        }else if("TaskInfoAct".equals(tagStr)){
            LoginActivity.this.setResult(602, intent);
        }else if ("homeFragment".equals(tagStr)) {
            LoginActivity.this.setResult(703, intent);
        } else if ("TopFragment".equals(tagStr)) {
            LoginActivity.this.setResult(803, intent);
        } else if ("PersonMsgActivity".equals(tagStr)) {
            LoginActivity.this.setResult(303, intent);
        }

        finish();
    }
    
    @Override
    protected int getLayoutID() {
        // Layout resource for this screen; it must contain every view id looked up in setupView,
        // or findViewById returns null and the listener setup throws.
        return R.layout.activity_login;
    }
}
