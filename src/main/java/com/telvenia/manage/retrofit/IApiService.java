/*
 * Declares the Retrofit service: each method maps one POST endpoint to an RxJava Observable of a
 * response bean. Every method takes an Appid header, and all but postwechatAppLogin also take an
 * Authorization header. Methods marked @FormUrlEncoded send their @Field values as a form body,
 * and postPersonImgData sends one multipart file part. RequestUtils gets the implementation from
 * RetrofitUtils.getApiService() and calls it once per request.
 */
package com.telvenia.manage.retrofit;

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

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds this interface at runtime from the annotations. Each path has no leading slash,
 * so it resolves against the base URL of the Retrofit instance that created it. A request goes out
 * only when the returned Observable is subscribed.
 */
public interface IApiService {


    //wechat/modifyHeadImg 上传头像图片
    @Multipart
    @POST("wechat/modifyHeadImg")
    Observable<ImageBean> postPersonImgData(@Header("Authorization") String token, @Header("Appid") String Appid, @Part MultipartBody.Part file);

    //wechat/app/wechatAppLogin
    @FormUrlEncoded
    @POST("wechat/app/wechatAppLogin")
    Observable<LoginBean> postwechatAppLogin(@Header("Appid") String Appid, @Field("code") String code);


    //wechat/app/wechatAppPhoneLogin
    @FormUrlEncoded
    @POST("wechat/app/wechatAppPhoneLogin")
    Observable<LoginBean> postwechatAppPhoneLogin(@Header("Authorization") String token, @Header("Appid") String Appid, @Field("code") String code);


    //wechat/app/swapBind
    @FormUrlEncoded
    @POST("wechat/app/swapBind")
    Observable<SwapBindBean> postswapBind(@Header("Authorization") String token, @Header("Appid") String Appid, @Field("unionid") String unionid);


    /**
     * Neither form encoding nor a body parameter is declared, so this POST carries only its two
     * headers as input.
     */
    @POST("wechat/project/getUserRankMsg")
    Observable<UserRankMsgBean> postUserRankMsg(@Header("Authorization") String token, @Header("Appid") String Appid);

    /**
     * Same header-only shape as postUserRankMsg, but the endpoint returns the list bean.
     */
    @POST("wechat/project/getUserRankList")
    Observable<UserRankMsgListBean> postUserRankMsgList(@Header("Authorization") String token, @Header("Appid") String Appid);


    //wechat/app/handAppBindPhone   绑定手机号
    @FormUrlEncoded
    @POST("wechat/app/handAppBindPhone")
    Observable<BindPhoneBean> posthandAppBindPhone(@Header("Authorization") String token, @Header("Appid") String Appid, @Field("mobile") String mobile,
                                                   @Field("code") String code, @Field("replaceIfExist") String replaceIfExist);

    //wechat/project/getArticleTypeList    获取类目数据
    @POST("wechat/project/getArticleTypeList")
    Observable<ArticleTypeListBean> getArticleTypeList(@Header("Authorization") String token, @Header("Appid") String Appid);

    //wechat/project/getInfoArticleList   分页（文章列表）
    @FormUrlEncoded
    @POST("wechat/project/getInfoArticleList")
    Observable<InfoArticleListBean> getInfoArticleList(@Header("Authorization") String token, @Header("Appid") String Appid, @Field("type_id") int type_id
            , @Field("keywords") String keywords, @Field("page") int page);


    //wechat/project/getArticleInfo   Id（文章详情）
    @FormUrlEncoded
    @POST("wechat/project/getArticleInfo")
    Observable<InfoArticledetailBean> getArticleInfoDetail(@Header("Authorization") String token, @Header("Appid") String Appid, @Field("id") String id);


    // wechat/delete  注销接口
    @POST("wechat/delete")
    Observable<DeleteaccountBean> deleteaccount(@Header("Authorization") String token, @Header("Appid") String Appid);

}
