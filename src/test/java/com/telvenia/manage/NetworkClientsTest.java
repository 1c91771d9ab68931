/*
 * Checks that both HTTP client layers reach the local test backend with the token stored at login:
 * NetWorks, which reports through rx Observers, and RequestUtils, which reports through
 * MyObserver. The into helper puts either the answer or the error into one AtomicReference, so
 * waitFor ends on whichever arrives first, and the cast that follows would fail on an error. A
 * request without a login must still get an answer, with code 10010 and no data. SpUtils must read
 * back a stored Gson bean and return an empty string both before a value is stored and after it is
 * cleared.
 */
package com.telvenia.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;
import com.telvenia.manage.bean.LoginBean;
import com.telvenia.manage.bean.OrderBean;
import com.telvenia.manage.bean.UserRankMsgBean;
import com.telvenia.manage.bean.WorkerInfoBean;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.retrofit.RequestUtils;
import com.telvenia.manage.retrofit.utils.MyObserver;
import com.telvenia.manage.tool.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observer;

/** Both HTTP clients reach the stand-in with the stored token; SpUtils keeps the WeChat bean. */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientsTest {

    /**
     * The Robolectric application, passed to RequestUtils and SpUtils.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestBackend.start();
    }

    private static <T> Observer<T> into(AtomicReference<Object> result) {
        // onNext and onError both write to the same reference; if an error arrives, the bean cast
        // in the test throws a ClassCastException instead of passing.
        return new Observer<T>() {
            @Override public void onCompleted() { }
            @Override public void onError(Throwable e) { result.set(e); }
            @Override public void onNext(T t) { result.set(t); }
        };
    }

    @Test
    public void netWorksSendsTheStoredToken() {
        TestBackend.login("13800000001");
        AtomicReference<Object> result = new AtomicReference<>();
        NetWorks.userMsg(into(result));
        TestBackend.waitFor(() -> result.get() != null);
        // The phone and real name show that the request was made as the logged-in account.
        WorkerInfoBean bean = (WorkerInfoBean) result.get();
        assertEquals(0, bean.getCode());
        assertEquals("13800000001", bean.getData().getPhone());
        assertEquals("张建国", bean.getData().getReal_name());
    }

    @Test
    public void requestUtilsSendsTheStoredToken() {
        TestBackend.login("13800000001");
        AtomicReference<UserRankMsgBean> result = new AtomicReference<>();
        RequestUtils.postUserRankMsg(context, new MyObserver<UserRankMsgBean>() {
            @Override public void onSuccess(UserRankMsgBean bean) { result.set(bean); }
            // Any failure is turned into an AssertionError that carries the message and the cause.
            @Override public void onFailure(Throwable e, String errorMsg) { throw new AssertionError(errorMsg, e); }
        });
        TestBackend.waitFor(() -> result.get() != null);
        assertEquals(0, result.get().getCode());
        // Code 0 means the call succeeded, and a count of 2 matches the account's two seeded
        // ratings.
        assertEquals(2, result.get().getData().getCounts());
    }

    @Test
    public void withoutTokenTheAnswerIs10010() {
        // No login happens in this test, so the request carries no stored token.
        AtomicReference<Object> result = new AtomicReference<>();
        NetWorks.myOrder(into(result));
        TestBackend.waitFor(() -> result.get() != null);
        OrderBean bean = (OrderBean) result.get();
        assertEquals(10010, bean.getCode());
        assertNull(bean.getData());
    }

    @Test
    public void wechatBeanIsEmptyUntilStoredThenReadBack() {
        // A key that was never stored reads back as an empty string rather than null.
        assertEquals("", SpUtils.getObject(context, "WechatBean"));
        LoginBean.DataBean.WechatBean wechat = new Gson().fromJson("{\"unionid\":\"u_1\"}", LoginBean.DataBean.WechatBean.class);
        SpUtils.putObject(context, "WechatBean", wechat);
        assertEquals("u_1", ((LoginBean.DataBean.WechatBean) SpUtils.getObject(context, "WechatBean")).getUnionid());
        // Storing an empty string clears the bean, so the next read returns an empty string again.
        SpUtils.putObject(context, "WechatBean", "");
        assertEquals("", SpUtils.getObject(context, "WechatBean"));
    }
}
