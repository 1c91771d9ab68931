/*
 * Handles results that the WeChat SDK sends back to this app: authorization-login responses and
 * message-share responses. onCreate and onNewIntent pass the incoming intent to the shared
 * MyApplication.mWXapi, which calls back into this activity. For a successful authorization, the
 * stored token decides the path. With a token, the code is sent to the phone-login binding
 * endpoint, and the user is offered a swap-bind dialog when the bound phone differs from the
 * stored one. Without a token, the code logs the user in and the returned profile is written
 * through SpUtils. Most outcomes show a toast and finish the activity.
 */
package com.telvenia.manage.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.telvenia.manage.MyApplication;
import com.telvenia.manage.bean.LoginBean;
import com.telvenia.manage.bean.SwapBindBean;
import com.telvenia.manage.event.LoginEvent;
import com.telvenia.manage.interfaces.WangzhuangIDialogListener;
import com.telvenia.manage.retrofit.RequestUtils;
import com.telvenia.manage.retrofit.utils.MyObserver;
import com.telvenia.manage.tool.SpUtils;
import com.telvenia.manage.weight.MyswapBindDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat SDK callbacks through IWXAPIEventHandler; besides toasts, its only UI is the
 * swap-bind dialog.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Store for token, phone and profile strings; it is read at the start of every onResp and
     * written after login responses.
     */
    SpUtils dataSave;
    /**
     * Store for the "WechatBean" object, created in onCreate; it receives the login response's
     * WeChat data, the swap-bind response data, or an empty string.
     */
    SpUtils datawetch;
    /**
     * Set from a code-0 phone-login response and read later when the user confirms the swap bind.
     */
    private String unionid;
    /**
     * Snapshot of the stored phone, taken at the start of each onResp and compared with the
     * server's bound phone.
     */
    private String phone;
    /**
     * Snapshot of the stored token, taken at the start of each onResp; whether it is empty picks
     * the bind path or the login path.
     */
    private String token;
    /**
     * Created in onCreate and shown only when the bound phone differs from the stored phone.
     */
    private MyswapBindDialog myDialog;
    /**
     * Caller tag from the launching intent's "tag" extra; it chooses the result code set after a
     * successful WeChat login.
     */
    String tagStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 把微信回调的Intent交给IWXAPI处理
        MyApplication.mWXapi.handleIntent(getIntent(), this);
        datawetch = new SpUtils();
        myDialog = new MyswapBindDialog(this);
        // The tag is read only here, and onNewIntent does not read it again, so it keeps the tag
        // of the intent that created the activity.
        tagStr=getIntent().getStringExtra("tag");
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent before that intent is handed to the
        // SDK for dispatch.
        setIntent(intent);
        MyApplication.mWXapi.handleIntent(intent, this);
    }


    //onReq：微信发起的请求
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests started by WeChat get no handling beyond printing an empty line.
        System.out.println();
    }

    //onResp：第三方应用发送到微信的请求，处理微信返回结果
    @Override
    public void onResp(BaseResp resp) {

        // Both values are read again on every response, so the branch below reflects the login
        // state at the moment the response arrives.
        phone = dataSave.getString(WXEntryActivity.this, "phone");
        token = dataSave.getString(WXEntryActivity.this, "token");

        String code;
        // The outer switch separates success, user cancel and any other error code; each inner
        // switch then acts on the response type, and only auth and share types are handled.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        //授权成功
                        code = ((SendAuth.Resp) resp).code;
                        // A non-empty stored token means a phone-login session already exists, so
                        // the auth code is used to bind WeChat to that account rather than to log
                        // in.
                        if (!token.isEmpty()) {
                            Log.e("用户手机号登录的状态下微信登录", "用户手机号登录的状态下微信登录");
                            // Sends the one-time auth code; the observer callbacks decide whether
                            // to keep the binding, swap it, or drop the token.
                            RequestUtils.postwechatAppPhoneLogin(WXEntryActivity.this, code, new MyObserver<LoginBean>() {
                                @Override
                                public void onSuccess(LoginBean response) {
                                    // A code other than 0 or 10010 shows nothing and leaves the
                                    // activity open.
                                    if (response.getCode() == 0) {
                                        // The unionid is kept in a field because the swap-bind
                                        // request inside the dialog callback needs it later. If
                                        // the server's bound phone equals the stored phone, the
                                        // WeChat account already belongs to this user, so its data
                                        // is saved and the screen closes.
                                        unionid = response.getData().getWechat().getUnionid();
                                        //如果相同的话
                                        if (response.getData().getBind_phone().equals(phone)) {
                                            //返回的用户信息里面有微信的信息
                                            datawetch.putObject(WXEntryActivity.this, "WechatBean", response.getData().getWechat());
                                            LoginBean.DataBean.WechatBean savedWechat = (LoginBean.DataBean.WechatBean) datawetch.getObject(WXEntryActivity.this, "WechatBean");
                                            Toast.makeText(WXEntryActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            // The phones differ, so the user must confirm before
                                            // the WeChat account is moved to the current account;
                                            // both dialog outcomes finish the activity.
                                            myDialog.showDialog("换绑", "取消", new WangzhuangIDialogListener() {
                                                @Override
                                                public void onSure() {
                                                    // Sends the saved unionid; on success the returned
                                                    // data replaces the stored "WechatBean", and on
                                                    // failure the server message is shown.
                                                    RequestUtils.postswapBind(WXEntryActivity.this, unionid, new MyObserver<SwapBindBean>() {
                                                        @Override
                                                        public void onSuccess(SwapBindBean response) {
                                                            datawetch.putObject(WXEntryActivity.this, "WechatBean", response.getData());
                                                            SwapBindBean.DataDTO savedWechat = (SwapBindBean.DataDTO) datawetch.getObject(WXEntryActivity.this, "WechatBean");
                                                            Toast.makeText(WXEntryActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onFailure(Throwable e, String errorMsg) {
                                                            e.printStackTrace();
                                                            Toast.makeText(WXEntryActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                                            finish();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onCancel() {
                                                    // The dialog is dismissed before the activity
                                                    // finishes.
                                                    myDialog.dismiss();
                                                    finish();

                                                }
                                            });

                                        }
                                    } else if (response.getCode() == 10010) {
                                        // Code 10010 clears the stored token, shows the server
                                        // message and closes the screen. The next auth response
                                        // then takes the not-logged-in branch and calls
                                        // postwechatAppLogin.
                                        dataSave.putString(WXEntryActivity.this, "token", "");
                                        Toast.makeText(WXEntryActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e, String errorMsg) {
                                    // On a network or parsing failure, the message is shown and
                                    // the screen closes.
                                    e.printStackTrace();
                                    Toast.makeText(WXEntryActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                        } else {//用户手机号没有登录的状态下
                            Log.e("用户手机号没有登录的状态下微信登录", "用户手机号没有登录的状态下微信登录");
                            // With no token stored, the auth code is exchanged for a full login.
                            RequestUtils.postwechatAppLogin(WXEntryActivity.this, code, new MyObserver<LoginBean>() {
                                @Override
                                public void onSuccess(LoginBean response) {
                                    if (response.getCode() == 0) {
                                        // Code 0 stores the token and user profile fields;
                                        // "leader" and "real_name" both receive getReal_name().
                                        dataSave.putString(WXEntryActivity.this, "token", response.getData().getToken());
                                        dataSave.putString(WXEntryActivity.this, "user_id", response.getData().getUserInfo().getId());
                                        dataSave.putString(WXEntryActivity.this, "leader", response.getData().getUserInfo().getReal_name());
                                        dataSave.putString(WXEntryActivity.this, "phone", response.getData().getUserInfo().getPhone());
                                        dataSave.putString(WXEntryActivity.this, "userName", response.getData().getUserInfo().getName());
                                        dataSave.putString(WXEntryActivity.this, "real_name", response.getData().getUserInfo().getReal_name());
                                        //保存，如果有微信数据保存微信数据
                                        if (response.getData().getWechat() == null) {
                                            // With no WeChat data, an empty string is stored under
                                            // the same key, so in that case the key holds a String
                                            // rather than a WechatBean.
                                            datawetch.putObject(WXEntryActivity.this, "WechatBean", "");
                                        } else {
                                            datawetch.putObject(WXEntryActivity.this, "WechatBean", response.getData().getWechat());
                                        }
                                        // The result code depends on the caller tag: "MyFragment"
                                        // gives 509 and "TaskInfoAct" gives 602. A null or
                                        // unmatched tag calls no setResult, so the activity
                                        // finishes with its default result. Each result carries
                                        // the extra "loading"="ok".
                                        Intent intent = new Intent();
                                        intent.putExtra("loading", "ok");
                                        if ("UnSolveFragment".equals(tagStr)) {
                                            WXEntryActivity.this.setResult(402, intent);
                                        } else if("TaskGroundFragment".equals(tagStr)){
                                            WXEntryActivity.this.setResult(403, intent);
                                        }else if("BankListActivity".equals(tagStr)){
                                            WXEntryActivity.this.setResult(409, intent);
                                        }else if("MyFragment".equals(tagStr)){
                                            WXEntryActivity.this.setResult(509, intent);
                                        }else if("MyTaskFragment".equals(tagStr)){
                                            WXEntryActivity.this.setResult(503, intent);
                                        }else if("HuZhuActivity".equals(tagStr)){
                                            WXEntryActivity.this.setResult(603, intent);
                                        }else if("TaskInfoAct".equals(tagStr)){
                                            WXEntryActivity.this.setResult(602, intent);
                                        }else if("homeFragment".equals(tagStr)){
                                            WXEntryActivity.this.setResult(703, intent);
                                        }else if("TopFragment".equals(tagStr)){
                                            WXEntryActivity.this.setResult(803, intent);
                                        }else if ("PersonMsgActivity".equals(tagStr)){
                                            WXEntryActivity.this.setResult(303, intent);
                                        }else if ("MianActiviity".equals(tagStr)){
                                            WXEntryActivity.this.setResult(500, intent);
                                        }
                                        // Posted after the result is set, so listeners outside the
                                        // calling screen also learn of the login.
                                        EventBus.getDefault().post(new LoginEvent("ok"));
                                        finish();
                                    } else if (response.getCode() == 10010) {
                                        // In this branch, code 10010 only clears the token: no
                                        // toast is shown and the activity is not finished.
                                        dataSave.putString(WXEntryActivity.this, "token", "");
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e, String errorMsg) {
                                    e.printStackTrace();
                                    Toast.makeText(WXEntryActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                        }

                        break;
                    // Share responses only close the activity, whatever their outcome.
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        //分享成功
                        finish();
                        break;
                    // Other response types are ignored, which leaves the activity open.
                    default:
                        break;
                }
                break;
            // A cancelled auth is reported with a toast, while a cancelled share just closes the
            // screen.
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        Log.e("用户取消授权登录", "用户取消授权登录");
                        Toast.makeText(WXEntryActivity.this, "用户取消授权登录", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        //分享取消
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            // Any other error code on an auth response is reported to the user as a refusal.
            default://其他错误，如用户拒绝授权
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        Log.e("登录失败的回调", "登录失败的回调");
                        Toast.makeText(WXEntryActivity.this, "用户拒绝授权登录", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        //分享失败
                        finish();
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
