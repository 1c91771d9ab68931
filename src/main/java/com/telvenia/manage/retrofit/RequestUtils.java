/*
 * Wraps each IApiService endpoint in a static call that returns nothing and reports through a
 * MyObserver's onSuccess or onFailure. Every call except postwechatAppLogin first reads the saved
 * "token" preference through SpUtils on the application context and turns it into an Authorization
 * value. Each call then adds a fixed Appid string, builds the request from
 * RetrofitUtils.getApiService(), applies RxHelper.observableIO2Main(context) and subscribes two
 * consumers. The success consumer hands the bean to the observer and then logs bean.getData(). The
 * error consumer hands over the throwable and its message, then logs the message.
 */
package com.telvenia.manage.retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.telvenia.manage.MyApplication;
import com.telvenia.manage.bean.ArticleTypeListBean;
import com.telvenia.manage.bean.BindPhoneBean;
import com.telvenia.manage.bean.DeleteaccountBean;
import com.telvenia.manage.bean.ImageBean;
import com.telvenia.manage.bean.InfoArticleListBean;
import com.telvenia.manage.bean.InfoArticledetailBean;
import com.telvenia.manage.bean.LoginBean;
import com.telvenia.manage.bean.SwapBindBean;
import com.telvenia.manage.bean.UserRankMsgBean;
import com.telvenia.manage.bean.UserRankMsgListBean;
import com.telvenia.manage.retrofit.utils.MyObserver;
import com.telvenia.manage.retrofit.utils.RetrofitUtils;
import com.telvenia.manage.retrofit.utils.RxHelper;
import com.telvenia.manage.tool.SpUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit工具类，提供对外的Retrofit请求
 */
public class RequestUtils {


    /**
     * Tag for every response log below. The token-presence line in postwechatAppPhoneLogin uses its own tag.
     */
    private static final String TAG = "RequestUtils";

    private static int mOperationID;
    private static String mOperation = "";
    private static String mVin = "";


    /**
     * 将需要使用 MediaType.parse("multipart/form-data") 的参数转换成 RequestBody 类型
     *
     * @param v 需要转换的参数
     * @return RequestBody
     */
    private static RequestBody convertToRequestBody(String v) {
        // Wraps a plain string as a RequestBody typed multipart/form-data, so a text value can
        // travel as a @Part next to a file in a multipart request.
        return RequestBody.create(MediaType.parse("multipart/form-data"), v);
    }

    // wechat/modifyHeadImg 上传头像图片

    public static void postPersonImgData(Context context,String imagePath, MyObserver<ImageBean> consumer) {

        // A null or empty path ends the call at once: nothing is sent, and the observer gets
        // neither onSuccess nor onFailure, so a caller waiting on a callback waits for nothing.
        if (imagePath == null || imagePath.length() == 0) {
            return;
        }
        Log.e(TAG, "postPersonImgData imagePath: " + imagePath);


        // 如果没有这个图片 return
        File file = new File(imagePath);
        // A path naming no existing file also returns without any callback, and this check runs
        // before any request body is built.
        if (!file.exists()) return;

        /**
         * 将图片封装成 MultipartBody.Part
         * 通过 RequestBody.create 将File 转化成 RequestBody
         * 再通过 MultipartBody.Part MultipartBody.Part.createFormData 封装
         */
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The upload goes in the form field named "file", and only the last path element is sent
        // as the file name, e.g. "/sdcard/img/head.jpg" goes out as filename "head.jpg".
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The token is read from preferences on every call rather than cached, so a token saved
        // after login is used by the next request; the application context is used here, not the
        // context passed in.
        String  token    =  SpUtils.getString(MyApplication.getInstance().getApplicationContext(), "token");

        // Example: a stored "abc123" becomes "Bearer abc123", while null or "" stays "", so the
        // Authorization header then carries an empty value instead of a Bearer scheme.
        if(TextUtils.isEmpty(token)){
            token="";
        }else {
            token ="Bearer " + token;
        }

         // The Disposable that subscribe returns is not kept, so nothing here can cancel the
         // request; any lifecycle handling rests on the transformer that RxHelper builds from
         // context.
         RetrofitUtils.getApiService().postPersonImgData(token, "YOUR_APP_ID",image)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new Consumer<ImageBean>() {
                    @Override
                    public void accept(ImageBean bean) throws Exception {
                        // A null observer is allowed, and the response is then only logged. If
                        // onSuccess throws, RxJava's lambda subscriber disposes and passes that
                        // exception to the error consumer below, so onFailure can follow onSuccess
                        // for the same response.
                        if (consumer != null) {
                            consumer.onSuccess(bean);
                        }
                        // RxJava 2 does not emit null items, so bean is non-null here, though
                        // getData() may return null and is then logged as "null". This line runs
                        // after the callback, so an exception in onSuccess skips it.
                        Log.e(TAG, "response Success: " + bean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (consumer != null) {
                            // getMessage() can be null for some exceptions, so onFailure must
                            // accept a null message. An exception thrown in this consumer has no
                            // further handler and goes to RxJavaPlugins.onError.
                            consumer.onFailure(throwable, throwable.getMessage());
                        }
                        Log.e(TAG, "response Throwable: " + throwable.getMessage());
                    }

                });
    }

    //    wechat/app/wechatAppPhoneLogin
    public static void postwechatAppPhoneLogin(Context context,String code, MyObserver<LoginBean> consumer) {

        // Same token-to-header rule as the other calls: a stored "abc" is sent as "Bearer abc",
        // and no token is sent as "".
        String  token =  SpUtils.getString(MyApplication.getInstance().getApplicationContext(), "token");
        if(TextUtils.isEmpty(token)){
            token="";
        }else {
            token ="Bearer " + token;
        }
        // only whether a token is present is logged, never the token itself
        Log.e("postwechar", "token present: " + !TextUtils.isEmpty(token));

        // Unlike the code-only login, this call sends the saved Bearer token together with the
        // code, so it acts on the session already stored, if there is one.
        RetrofitUtils.getApiService().postwechatAppPhoneLogin(token, "YOUR_APP_ID", code)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean bean) throws Exception {
                        if (consumer != null) {
                            consumer.onSuccess(bean);
                        }
                        Log.e(TAG, "response Success: " + bean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (consumer != null) {
                            consumer.onFailure(throwable, throwable.getMessage());
                        }
                        Log.e(TAG, "response Throwable: " + throwable.getMessage());
                    }

                });
    }

    //   /wechat/app/wechatAppLogin
    public static void postwechatAppLogin(Context context,String code, MyObserver<LoginBean> consumer) {


        // Only the Appid header and the code field go out, and no token is read, so this call does
        // not depend on anything stored before it.
        RetrofitUtils.getApiService().postwechatAppLogin("YOUR_APP_ID", code)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean bean) throws Exception {
                        if (consumer != null) {
                            consumer.onSuccess(bean);
                        }
                        Log.e(TAG, "response Success: " + bean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (consumer != null) {
                            consumer.onFailure(throwable, throwable.getMessage());
                        }
                        Log.e(TAG, "response Throwable: " + throwable.getMessage());
                    }

                });
    }


    //wechat/app/swapBind
    public static void postswapBind(Context context,String unionid, MyObserver<SwapBindBean> consumer) {

        String  token    =  SpUtils.getString(MyApplication.getInstance().getApplicationContext(), "token");

        if(TextUtils.isEmpty(token)){
            token="";
        }else {
            token ="Bearer " + token;
        }

        // unionid is sent as given; if it is null, Retrofit leaves the field out of the form body
        // instead of sending an empty value.
        RetrofitUtils.getApiService().postswapBind(token, "YOUR_APP_ID", unionid)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new Consumer<SwapBindBean>() {
                    @Override
                    public void accept(SwapBindBean bean) throws Exception {
                        if (consumer != null) {
                            consumer.onSuccess(bean);
                        }
                        Log.e(TAG, "response Success: " + bean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (consumer != null) {
                            consumer.onFailure(throwable, throwable.getMessage());
                        }
                        Log.e(TAG, "response Throwable: " + throwable.getMessage());
                    }

                });
    }





    //        /wechat/project/getUserRankMsg

    public static void postUserRankMsg(Context context, MyObserver<UserRankMsgBean> observer) {

        String  token    =  SpUtils.getString(MyApplication.getInstance().getApplicationContext(), "token");

        if(TextUtils.isEmpty(token)){
            token="";
        }else {
            token ="Bearer " + token;
        }

        // No fields are sent, so the stored token and the fixed Appid are the only inputs this
        // request carries.
        RetrofitUtils.getApiService().postUserRankMsg(token, "YOUR_APP_ID")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(bean -> {
                    if (observer != null) {
                        observer.onSuccess(bean);
                    }
                    Log.e(TAG, "response Success: " + bean.getData());
                }, throwable -> {
                    if (observer != null) {
                        observer.onFailure(throwable, throwable.getMessage());
                    }
                    Log.e(TAG, "response Throwable: " + throwable.getMessage());
                });
    }

    //        /wechat/project/getUserRankList
    public static void postUserRankList(Context context, MyObserver<UserRankMsgListBean> observer) {

        String  token   =  SpUtils.getString(MyApplication.getInstance().getApplicationContext(), "token");

        if(TextUtils.isEmpty(token)){
            token="";
        }else {
            token ="Bearer " + token;
        }

        // Same flow as postUserRankMsg, but it targets the list endpoint and delivers a
        // UserRankMsgListBean.
        RetrofitUtils.getApiService().postUserRankMsgList(token, "YOUR_APP_ID")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(bean -> {
                    if (observer != null) {
                        observer.onSuccess(bean);
                    }
                    Log.e(TAG, "response Success: " + bean.getData());
                }, throwable -> {
                    if (observer != null) {
                        observer.onFailure(throwable, throwable.getMessage());
                    }
                    Log.e(TAG, "response Throwable: " + throwable.getMessage());
                });
    }


    //wechat/app/handAppBindPhone   绑定手机号
    public static void posthandAppBindPhone(Context context,String mobile,String code, MyObserver<BindPhoneBean> consumer) {

        String  token  =  SpUtils.getString(MyApplication.getInstance().getApplicationContext(), "token");

        if(TextUtils.isEmpty(token)){
            token="";
        }else {
            token ="Bearer " + token;
        }

        // replaceIfExist is always "1" here and callers cannot choose another value; mobile and
        // code pass through unchanged, and a null one is dropped from the form.
        RetrofitUtils.getApiService().posthandAppBindPhone(token, "YOUR_APP_ID",mobile,code,"1")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new Consumer<BindPhoneBean>() {
                    @Override
                    public void accept(BindPhoneBean bean) throws Exception {
                        if (consumer != null) {
                            consumer.onSuccess(bean);
                        }
                        Log.e(TAG, "response Success: " + bean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (consumer != null) {
                            consumer.onFailure(throwable, throwable.getMessage());
                        }
                        Log.e(TAG, "response Throwable: " + throwable.getMessage());
                    }

                });
    }






  // wechat/project/getArticleTypeList    获取类目数据


    public static void getArticleTypeList(Context context, MyObserver<ArticleTypeListBean> consumer) {

        String  token  =  SpUtils.getString(MyApplication.getInstance().getApplicationContext(), "token");

        if(TextUtils.isEmpty(token)){
            token="";
        }else {
            token ="Bearer " + token;
        }

        // Header-only request: the category list takes no paging or filter input from this method.
        RetrofitUtils.getApiService().getArticleTypeList(token, "YOUR_APP_ID")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new Consumer<ArticleTypeListBean>() {
                    @Override
                    public void accept(ArticleTypeListBean bean) throws Exception {
                        if (consumer != null) {
                            consumer.onSuccess(bean);
                        }
                        Log.e(TAG, "response Success: " + bean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (consumer != null) {
                            consumer.onFailure(throwable, throwable.getMessage());
                        }
                        Log.e(TAG, "response Throwable: " + throwable.getMessage());
                    }

                });
    }


//wechat/project/getInfoArticleList   分页（文章列表）


    public static void getInfoArticleList(Context context,int page, int type_id, MyObserver<InfoArticleListBean> consumer ) {

        String  token =  SpUtils.getString(MyApplication.getInstance().getApplicationContext(), "token");

        if(TextUtils.isEmpty(token)){
            token="";
        }else {
            token ="Bearer " + token;
        }

        // The arguments are reordered: this method takes (page, type_id), but the service takes
        // (type_id, keywords, page). For example, getInfoArticleList(ctx, 2, 7, obs) sends
        // type_id=7, keywords="" and page=2. The keywords field is always sent as an empty string,
        // so no search text ever goes out from here.
        RetrofitUtils.getApiService().getInfoArticleList(token, "YOUR_APP_ID",type_id,"",page)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new Consumer<InfoArticleListBean>() {
                    @Override
                    public void accept(InfoArticleListBean bean) throws Exception {
                        if (consumer != null) {
                            consumer.onSuccess(bean);
                        }
                        Log.e(TAG, "response Success: " + bean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (consumer != null) {
                            consumer.onFailure(throwable, throwable.getMessage());
                        }
                        Log.e(TAG, "response Throwable: " + throwable.getMessage());
                    }

                });
    }


//wechat/project/getArticleInfo   Id（文章详情）

    public static void getArticleInfoDetail(Context context,String id, MyObserver<InfoArticledetailBean> consumer) {

        String  token  =  SpUtils.getString(MyApplication.getInstance().getApplicationContext(), "token");

        if(TextUtils.isEmpty(token)){
            token="";
        }else {
            token ="Bearer " + token;
        }

        // The article id travels as a string form field; a null id is left out of the body by
        // Retrofit rather than sent as text.
        RetrofitUtils.getApiService().getArticleInfoDetail(token, "YOUR_APP_ID",id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new Consumer<InfoArticledetailBean>() {
                    @Override
                    public void accept(InfoArticledetailBean bean) throws Exception {
                        if (consumer != null) {
                            consumer.onSuccess(bean);
                        }
                        Log.e(TAG, "response Success: " + bean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (consumer != null) {
                            consumer.onFailure(throwable, throwable.getMessage());
                        }
                        Log.e(TAG, "response Throwable: " + throwable.getMessage());
                    }

                });
    }





    //   wechat/delete  注销接口

    public static void deleteaccount(Context context, MyObserver<DeleteaccountBean> consumer) {

        String  token  =  SpUtils.getString(MyApplication.getInstance().getApplicationContext(), "token");

        if(TextUtils.isEmpty(token)){
            token="";
        }else {
            token ="Bearer " + token;
        }

        // No body is sent, so the only thing that identifies the account is the Authorization
        // header; with no stored token, that header is empty.
        RetrofitUtils.getApiService().deleteaccount(token, "YOUR_APP_ID")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new Consumer<DeleteaccountBean>() {
                    @Override
                    public void accept(DeleteaccountBean bean) throws Exception {
                        if (consumer != null) {
                            consumer.onSuccess(bean);
                        }
                        // As in every call here, the response is logged even when no observer was
                        // supplied, so a null observer still leaves a trace in the error log.
                        Log.e(TAG, "response Success: " + bean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (consumer != null) {
                            consumer.onFailure(throwable, throwable.getMessage());
                        }
                        Log.e(TAG, "response Throwable: " + throwable.getMessage());
                    }

                });
    }


}
