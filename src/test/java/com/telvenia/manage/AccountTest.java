/*
 * Drives the app's login and account screens under Robolectric against TestBackend, then checks
 * what each flow leaves in SpUtils and in the backend's Store. Each test builds activities with
 * Robolectric and acts through the helpers: one taps a view and runs the main looper, the other
 * types into a field. Network results arrive asynchronously, so tests wait for them with
 * TestBackend.waitFor. WeChat is simulated by handing WXEntryActivity the intent WeChat would send
 * back. Robolectric gives each test a fresh application, so stored preferences start empty.
 */
package com.telvenia.manage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.telvenia.manage.activity.BindphoneActiviy;
import com.telvenia.manage.activity.CancelaccountActivity;
import com.telvenia.manage.activity.LoginActivity;
import com.telvenia.manage.activity.PersonMsgActivity;
import com.telvenia.manage.activity.PrivacypolicyActivity;
import com.telvenia.manage.bean.LoginBean;
import com.telvenia.manage.bean.SwapBindBean;
import com.telvenia.manage.bean.WorkerInfoBean;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.tool.SpUtils;
import com.telvenia.manage.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import backend.Store;
import rx.Observer;

/** Login and account: SMS and WeChat login, WeChat and phone binding, logout, deletion, agreements. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test; the tests then reach the server and its Store through
        // TestBackend.server().
        TestBackend.start();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so toasts and dialogs from local
        // checks exist before the next assertion; network replies still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike click, this does not idle the looper.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void waitToast(String text) {
        // Polls until the latest toast equals the text; this is for toasts shown after a network
        // reply.
        TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** What WeChat sends back to the app's WXEntryActivity after an auth request. */
    private static WXEntryActivity wechatAnswers(int errCode, String code) {
        // Builds a SendAuth response with the given result code and auth code and packs it into
        // intent extras.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(null, 0, "com.tencent.mm"));
        // setup() takes the activity through create, start and resume, so it has received the
        // response by the time it is returned; callers then wait for its network work.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void smsLoginStoresTheUserAndUserMsgReturnsIt() {
        // Opened with tag MyFragment, the activity is expected to finish with result code 509 and
        // loading set to ok.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("tag", "MyFragment")).setup().get();
        type(login, R.id.tvPhone, "13800000002");
        click(login, R.id.getCode);
        waitToast("验证码已发送");
        // Right after the code is sent, the button shows the CountDownTimerUtils countdown text.
        assertTrue(((TextView) login.findViewById(R.id.getCode)).getText().toString().endsWith("秒后重新获取"));
        // The real code for that phone is taken from the backend.
        type(login, R.id.tvPwd, TestBackend.server().smsCode("13800000002"));
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        click(login, R.id.btLogin);
        TestBackend.waitFor(login::isFinishing);

        assertEquals(509, shadowOf(login).getResultCode());
        assertEquals("ok", shadowOf(login).getResultIntent().getStringExtra("loading"));
        assertEquals("102", SpUtils.getString(app, "user_id"));
        assertEquals("13800000002", SpUtils.getString(app, "phone"));
        assertEquals("李明", SpUtils.getString(app, "real_name"));
        // The stored token must map to user 102 in the backend's Store.
        assertEquals(102, TestBackend.server().store().userByToken(SpUtils.getString(app, "token")).id);

        AtomicReference<WorkerInfoBean> info = new AtomicReference<>();
        // The request passes no token itself yet still authenticates, because RetrofitUtils adds
        // the stored token to each call.
        NetWorks.userMsg(new Observer<WorkerInfoBean>() {
            public void onCompleted() { }
            public void onError(Throwable e) { throw new AssertionError(e); }
            public void onNext(WorkerInfoBean bean) { info.set(bean); }
        });
        TestBackend.waitFor(() -> info.get() != null);
        assertEquals("李明", info.get().getData().getReal_name());
    }

    @Test
    public void wrongCodeToastsTheServerMessageAndStoresNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.tvPhone, "13800000002");
        // No code was requested, so 123456 does not match and the toast carries the server's
        // message.
        type(login, R.id.tvPwd, "123456");
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        click(login, R.id.btLogin);
        waitToast("验证码错误");
        assertEquals("", SpUtils.getString(app, "token"));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void loginChecksPhoneCodeAndAgreementBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each tap lacks one more input, so each shows its own local toast: phone for the code
        // button, then phone, code and agreement for login; WeChat login also needs the agreement.
        click(login, R.id.getCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(login, R.id.btLogin);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.tvPhone, "13800000002");
        click(login, R.id.btLogin);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.tvPwd, "123456");
        click(login, R.id.btLogin);
        assertEquals("请选中同意协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.wxLoading);
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // An empty SMS list proves none of these taps reached the backend.
        assertTrue(TestBackend.server().store().sms.isEmpty());
    }

    @Test
    public void wechatLoginThroughWXEntryActivity() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        click(login, R.id.wxLoading);
        // Robolectric has no WeChat app, so the tap only shows a toast; the login is then driven
        // by faking WeChat's answer.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        WXEntryActivity entry = wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx_zhang");
        TestBackend.waitFor(entry::isFinishing);
        assertEquals("101", SpUtils.getString(app, "user_id"));
        assertEquals("张建国", SpUtils.getString(app, "real_name"));
        assertEquals(101, TestBackend.server().store().userByToken(SpUtils.getString(app, "token")).id);
        // On this path WechatBean is stored as a LoginBean.DataBean.WechatBean. The swap path
        // stores a SwapBindBean.DataDTO under the same key, so a reader must handle both types.
        assertEquals("u_wx_zhang", ((LoginBean.DataBean.WechatBean) SpUtils.getObject(app, "WechatBean")).getUnionid());
    }

    @Test
    public void wechatCancelAndRefusalShowTheirToasts() {
        // Cancel and denial finish the entry activity within setup, with no network call to wait
        // for.
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        assertEquals("用户取消授权登录", ShadowToast.getTextOfLatestToast());
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null).isFinishing());
        assertEquals("用户拒绝授权登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtils.getString(app, "token"));
    }

    @Test
    public void wechatBoundElsewhereIsSwappedToThePhoneAccount() {
        // Logs in user 102 by phone; the code wx_zhang belongs to user 101, so the bind finds the
        // identity taken and asks to swap.
        TestBackend.login("13800000002");
        WXEntryActivity entry = wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx_zhang");
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("换绑", ((TextView) dialog.findViewById(R.id.dialog_base_tv_sure)).getText().toString());
        dialog.findViewById(R.id.dialog_base_tv_sure).performClick();
        waitToast("绑定成功");

        assertTrue(entry.isFinishing());
        Store store = TestBackend.server().store();
        assertEquals("u_wx_zhang", store.user(102).wechat.unionid);
        // The swap moves the identity: user 102 gains the unionid and user 101 loses its WeChat
        // entry entirely.
        assertNull(store.user(101).wechat);
        assertEquals("u_wx_zhang", ((SwapBindBean.DataDTO) SpUtils.getObject(app, "WechatBean")).getUnionid());
    }

    @Test
    public void wechatBindOnAnExpiredSessionSaysSoAndCloses() {
        // The backend does not know this token, so the bind fails as an expired session, and the
        // stored token is cleared too.
        SpUtils.putString(app, "token", "expired");
        WXEntryActivity entry = wechatAnswers(BaseResp.ErrCode.ERR_OK, "abc");
        waitToast("请先登录");
        assertTrue(entry.isFinishing());
        assertEquals("", SpUtils.getString(app, "token"));
    }

    @Test
    public void unboundWechatBindsAfterAStartWithoutTheSwapDialog() {
        TestBackend.login("13800000002");
        Robolectric.buildActivity(MainActivity.class).setup(); // stores the service hotline
        // Waiting for the hotline means MainActivity's startup requests have finished before the
        // WeChat answer arrives. The code abc is bound nowhere, so binding goes straight through
        // without the swap dialog.
        TestBackend.waitFor(() -> !SpUtils.getString(app, "contact_phone").isEmpty());
        WXEntryActivity entry = wechatAnswers(BaseResp.ErrCode.ERR_OK, "abc");
        waitToast("绑定成功");
        assertTrue(entry.isFinishing());
        assertEquals("u_abc", TestBackend.server().store().user(102).wechat.unionid);
    }

    @Test
    public void wechatOnlyUserBindsAPhone() {
        // A WeChat login with code abc leaves a user without a phone, so the profile shows the
        // bind prompt in the phone field.
        TestBackend.waitFor(wechatAnswers(BaseResp.ErrCode.ERR_OK, "abc")::isFinishing);
        PersonMsgActivity person = profileShowing("去绑定");
        click(person, R.id.phone);
        // The bind screen is built from the intent the profile started, so it gets whatever extras
        // the profile passed.
        BindphoneActiviy bind = Robolectric.buildActivity(BindphoneActiviy.class,
                shadowOf(person).getNextStartedActivity()).setup().get();
        type(bind, R.id.tvPhone, "13900000009");
        click(bind, R.id.getCode);
        waitToast("验证码已发送");
        type(bind, R.id.tvPwd, TestBackend.server().smsCode("13900000009"));
        click(bind, R.id.btBind);
        TestBackend.waitFor(bind::isFinishing);

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", SpUtils.getString(app, "phone"));
        assertEquals("13900000009", TestBackend.server().store().userByUnionid("u_abc").phone);
        // A successful bind also finishes the profile screen.
        assertTrue(person.isFinishing());
    }

    private PersonMsgActivity profileShowing(String phone) {
        PersonMsgActivity person = Robolectric.buildActivity(PersonMsgActivity.class).setup().get();
        // Waiting for the phone text means the profile request has come back and filled the
        // screen.
        TestBackend.waitFor(() -> phone.equals(((TextView) person.findViewById(R.id.phone)).getText().toString()));
        return person;
    }

    @Test
    public void takingAPhotoWithoutTheCameraRightAsksForIt() {
        // Storage is granted but the camera is not, so the photo option must ask for both, camera
        // first, as the array order checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonMsgActivity person = Robolectric.buildActivity(PersonMsgActivity.class).setup().get();
        click(person, R.id.head);
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(person).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        TestBackend.waitFor(wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx_zhang")::isFinishing);
        // User 101, logged in through WeChat, has phone 13800000001 and shows as WeChat-bound.
        PersonMsgActivity person = profileShowing("13800000001");
        assertEquals("已绑定", ((TextView) person.findViewById(R.id.wechar)).getText().toString());
        click(person, R.id.out);

        assertEquals("", SpUtils.getString(app, "token"));
        // After logout, getObject returns its empty-string value, not null.
        assertEquals("", SpUtils.getObject(app, "WechatBean"));
        Intent next = shadowOf(person).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is told it was opened from PersonMsgActivity.
        assertEquals("PersonMsgActivity", next.getStringExtra("tag"));
        assertTrue(person.isFinishing());
    }

    @Test
    public void deletingTheAccountEndsItsSession() {
        String token = TestBackend.login("13800000002");
        PersonMsgActivity person = profileShowing("13800000002");
        click(person, R.id.person_cancelaccount);
        Intent next = shadowOf(person).getNextStartedActivity();
        assertEquals(CancelaccountActivity.class.getName(), next.getComponent().getClassName());
        CancelaccountActivity cancel = Robolectric.buildActivity(CancelaccountActivity.class, next).setup().get();
        click(cancel, R.id.bt_cancelaccount);
        TestBackend.waitFor(cancel::isFinishing);

        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtils.getString(app, "token"));
        // Both the session and the user record are gone from the Store.
        assertNull(TestBackend.server().store().userByToken(token));
        assertNull(TestBackend.server().store().user(102));
        assertTrue(person.isFinishing());
    }

    @Test
    public void agreementsShowTheirTexts() {
        PersonMsgActivity person = Robolectric.buildActivity(PersonMsgActivity.class).setup().get();
        click(person, R.id.person_privacypolicy);
        PrivacypolicyActivity privacy = Robolectric.buildActivity(PrivacypolicyActivity.class,
                shadowOf(person).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.privacy_policy), ((TextView) privacy.findViewById(R.id.tv_xieyi)).getText().toString());
        click(privacy, R.id.back);
        assertTrue(privacy.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.user_agree);
        // On the login screen, each agreement link opens a dialog whose standard message view
        // holds the text.
        assertEquals(app.getString(R.string.user_agreement),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        click(login, R.id.hide_agree);
        assertEquals(app.getString(R.string.privacy_policy),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
