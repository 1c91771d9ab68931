/*
 * Exposes each backend HTTP call as a static method that takes the request values plus an RxJava
 * Observer and returns nothing. Each wrapper gets a cold Observable from the shared Retrofit proxy
 * built from the private NetService interface. It passes that Observable to setSubscribe or
 * setSubscribe2. Those helpers run the request on a background scheduler and deliver the result,
 * error or completion to the observer on the Android main thread. NetService's annotations fix the
 * HTTP method, relative path and form field names, and wrapper arguments reach those fields purely
 * by position. The proxy is created once, in a static initializer, from getRetrofit, so the
 * Retrofit setup inherited from RetrofitUtils must work before the class is first touched.
 */
package com.telvenia.manage.network;

import com.telvenia.manage.bean.BannerBean;
import com.telvenia.manage.bean.CardListBean;
import com.telvenia.manage.bean.CategoryBean;
import com.telvenia.manage.bean.CodeBean;
import com.telvenia.manage.bean.GirlsBean;
import com.telvenia.manage.bean.HomeListBean;
import com.telvenia.manage.bean.HomeMsgBean;
import com.telvenia.manage.bean.LoginBean;
import com.telvenia.manage.bean.MyOpinionsBean;
import com.telvenia.manage.bean.MyTaskBean;
import com.telvenia.manage.bean.MyWorkTeamBean;
import com.telvenia.manage.bean.MyopinionDetailBean;
import com.telvenia.manage.bean.OrderBean;
import com.telvenia.manage.bean.ProjectContentBean;
import com.telvenia.manage.bean.RegistCount;
import com.telvenia.manage.bean.SearchOpinionBean;
import com.telvenia.manage.bean.SetDefaultWorkerGroupBean;
import com.telvenia.manage.bean.SignBean;
import com.telvenia.manage.bean.SolvContentBean;
import com.telvenia.manage.bean.TaskMsgBean;
import com.telvenia.manage.bean.ToastBean;
import com.telvenia.manage.bean.UserBean;
import com.telvenia.manage.bean.WorkerGroupInfo;
import com.telvenia.manage.bean.WorkerInfoBean;
import com.telvenia.manage.bean.WorkerSettleBean;
import com.telvenia.manage.bean.YouHBeanner;
import com.telvenia.manage.bean.YuErBean;
import com.telvenia.manage.bean.workerMsgBean;
import com.telvenia.manage.utils.RetrofitUtils;

import java.io.File;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Only static members are declared, so callers use the wrappers directly on the class;
 * RetrofitUtils supplies the getRetrofit used by the static initializer.
 */
public class NetWorks extends RetrofitUtils {



    /**
     * 86400 seconds is 24 hours; this is the max-stale window spliced into CACHE_CONTROL_CACHE.
     */
    protected static final long CACHE_STALE_SEC = 86400L;
    /**
     * The concatenation yields "only-if-cached, max-stale=86400", which in HTTP Cache-Control
     * terms asks to be answered only from a cache, accepting entries up to one day stale.
     */
    protected static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    //    不使用缓存
    protected static final String CACHE_CONTROL_NETWORK = "max-age=0";


    /**
     * Single Retrofit proxy for NetService, shared by every wrapper method; it is final and
     * assigned once in the static block.
     */
    protected static final NetService service;

    static {
        // Runs once when the class is first initialized; if getRetrofit or create throws,
        // initialization fails with ExceptionInInitializerError and later uses of NetWorks fail
        // with NoClassDefFoundError.
        service = getRetrofit().create(NetService.class);
    }


    //获取美女
    public static void getGirls(String type, int count, int page, Observer<GirlsBean> subscriber) {
        // GET with all three values substituted into the path; for example, type "a", count 10,
        // page 2 gives api/data/a/10/2 relative to the Retrofit base URL, with the type segment
        // URL-encoded by Retrofit.
        Observable<GirlsBean> observable = service.getGirls(type, count, page);
        // The Observable is cold: no request is made until setSubscribe subscribes, and each
        // subscription sends a fresh request.
        setSubscribe(observable, subscriber);

    }
    //获取测试
    public static void getNoParamer(Observer<Object> subscriber) {
        // GET Merchant/Auction/index with no parameters; the body is parsed as a plain Object by
        // whatever converter the Retrofit instance has.
        Observable<Object> observable = service.getNoParamer();
        // setSubscribe2 is used because both the Observable and the Observer are typed Object; the
        // threading matches setSubscribe.
        setSubscribe2(observable, subscriber);
    }

    //获取验证码
    public static void verfacationCodePost(String phonmumber, String password, Observer<Object> subscriber) {
        // Posts to merchant/index/login. phonmumber is sent as "mobile" and password as "password".
        Observable<Object> observable = service.getVerfcationCodePost(phonmumber, password);
        // The response type is Object, so the observer receives the converter's untyped result
        // rather than a bean.
        setSubscribe2(observable, subscriber);
    }

    //登录
    public static void postLogin(String phone, String password, String deviceType, Observer<BannerBean.LoginBean> subscriber) {
        // Arguments map by position: phone goes to "login_id", password to "password" and
        // deviceType to "device_type".
        Observable<BannerBean.LoginBean> observable = service.postLogin(phone, password, deviceType);
        // The observer type is the nested BannerBean.LoginBean, not the top-level LoginBean that
        // MsgLogin delivers, so the two login paths hand back different types.
        setSubscribe(observable, subscriber);
    }
    //获取用户信息
    public static void postUserData(String uid, Observer<UserBean> subscriber) {
        // uid is posted to user/index/getInfor under the form field name token, not uid.
        Observable<UserBean> observable = service.postUserData(uid);
        setSubscribe(observable, subscriber);
    }

    //验证码登录
    public static void MsgLogin(String phone, String captcha,Observer<LoginBean> subscriber) {
        // captcha is sent as the verifyCode field and phone as phone, to wechat/app/login;
        // Retrofit leaves a null argument out of the form instead of sending it empty.
        Observable<LoginBean> observable = service.MsgLogin(phone, captcha);
        // The result arrives as the top-level LoginBean, on the main thread.
        setSubscribe(observable, subscriber);
    }

    //发送验证码
    public static void code(String phone,Observer<CodeBean> subscriber) {
        // Posts only the phone field to wechat/app/sendSmsCode.
        Observable<CodeBean> observable = service.code(phone);
        setSubscribe(observable, subscriber);
    }

    //获取首页轮播  首页配置  注册配置
    public static void bannerList(Observer<YouHBeanner> subscriber) {
        // POST to wechat/getBanners with an empty body: the interface method has neither
        // @FormUrlEncoded nor fields.
        Observable<YouHBeanner> observable = service.bannerList();
        setSubscribe(observable, subscriber);
    }
    //项目分类
    public static  void categoryList2(Observer<CategoryBean> subscriber) {
        // Same endpoint as categoryList, but sends no form body and therefore no limit.
        Observable<CategoryBean> observable = service.categoryList2();
        setSubscribe(observable, subscriber);
    }

    //工作组列表
    public static  void workTeamList(Observer<MyWorkTeamBean> subscriber) {
        // No-argument POST to wechat/project/getMyWorkerGroupMemberList; no group id is sent from
        // the client.
        Observable<MyWorkTeamBean> observable = service.workTeamList();
        setSubscribe(observable, subscriber);
    }

    //项目分类
    public static  void categoryList(int limit,Observer<CategoryBean> subscriber) {
        // limit travels as the form field limit in decimal (8 becomes limit=8), to the same path
        // that categoryList2 uses.
        Observable<CategoryBean> observable = service.categoryList(limit);
        setSubscribe(observable, subscriber);
    }

    //设置默认工作组
    public static  void setDefault(String id,
                                    Observer<SetDefaultWorkerGroupBean> subscriber) {
        // id is posted as group_id to wechat/project/setDefaultWorkerGroup.
        Observable<SetDefaultWorkerGroupBean> observable = service.setDefault(id);
        setSubscribe(observable, subscriber);
    }

    // 工作队信息
    public static  void workerGroupInfo(String id,
                                   Observer<WorkerGroupInfo> subscriber) {
        // id is also sent as group_id, here to wechat/project/getWorkerGroupInfo.
        Observable<WorkerGroupInfo> observable = service.workerGroupInfo(id);
        setSubscribe(observable, subscriber);
    }

    //我得意见
    public static  void myOpinions(String is_solve,int page,
                                        Observer<MyOpinionsBean> subscriber) {
        // is_solve is a String posted as given; passing null drops that field from the form, while
        // page, an int, is always sent.
        Observable<MyOpinionsBean> observable = service.myOpinions(is_solve,page);
        setSubscribe(observable, subscriber);
    }

    //项目列表 首页
    public static  void homeList(String category_id,String daydiff,String status,String keywords,double lat,double lng,String province,String member_flag,String take_type,int page,int length,
                                           Observer<HomeListBean> subscriber) {
        // Arguments are passed by position: lat lands in the "lat" field and lng in "lng".
        Observable<HomeListBean> observable = service.homeList(category_id,daydiff,status,keywords,lat,lng,province,member_flag,take_type,page,length );
        // Targets wechat/project/getLatestList with a single category_id value. Retrofit turns the
        // doubles into text (30.25 becomes lat=30.25) and omits any null String argument.
        setSubscribe(observable, subscriber);
    }

    //项目列表 任务大厅
    public static  void taskList(String [] category_id,String daydiff,String status,String keywords,double lat,double lng,String province,String city, String member_flag,String take_type,int page,int length,
                                  Observer<HomeListBean> subscriber) {
        // Unlike homeList, this posts to wechat/project/getList, adds city, and sends category_id
        // as repeated category_id[] fields; for example, {"3","7"} gives
        // category_id[]=3&category_id[]=7, and an empty array sends no category field at all.
        Observable<HomeListBean> observable = service.taskList(category_id,daydiff,status,keywords,lat,lng,province,city,member_flag,take_type,page,length );
        // Both project-list wrappers deliver HomeListBean, so one observer type can handle either
        // endpoint.
        setSubscribe(observable, subscriber);
    }

    //修改工作团队
    public static  void saveWorkerGroupInfo(String id,String categoryId,String province,String city, String distric,String introduce,
                                  Observer<ToastBean> subscriber) {
        // Posts to wechat/project/saveWorkerGroup; id is sent as field id next to five profile
        // fields, and the distric argument becomes the district field.
        Observable<ToastBean> observable = service.saveWorkerGroupInfo(id,categoryId,province,city,distric,introduce);
        setSubscribe(observable, subscriber);
    }

    //添加工作团队
    public static  void addWorkerGroupInfo(String categoryId,String province,String city, String distric,String introduce,
                                            Observer<ToastBean> subscriber) {
        // Same five fields as saveWorkerGroupInfo but without id, posted to
        // wechat/project/addWorkerGroup.
        Observable<ToastBean> observable = service.addWorkerGroupInfo(categoryId,province,city,distric,introduce);
        setSubscribe(observable, subscriber);
    }

    //工作者
    public static  void aouthWork(String name,String id_card,
                                           Observer<ToastBean> subscriber) {
        // name and id_card are posted under those exact field names to
        // wechat/project/addWorkerApply.
        Observable<ToastBean> observable = service.aouthWork(name,id_card);
        setSubscribe(observable, subscriber);
    }

    //工作者完善
    public static  void  aouthWorkMsg(Observer<workerMsgBean> subscriber) {
        // No-argument POST to wechat/project/getWorkerApplyInfo.
        Observable<workerMsgBean> observable = service.aouthWorkMsg();
        setSubscribe(observable, subscriber);
    }

    //获取用户信息
    public static  void  userMsg(Observer<WorkerInfoBean> subscriber) {
        // No-argument POST to wechat/user/info; this differs from postUserData, which uses
        // user/index/getInfor and sends a token field.
        Observable<WorkerInfoBean> observable = service.userMsg();
        setSubscribe(observable, subscriber);
    }

    //我的工单
    public static  void  myOrder(Observer<OrderBean> subscriber) {
        // No-argument POST to wechat/project/getOrderSummaryList; the call takes no paging
        // parameter.
        Observable<OrderBean> observable = service.myOrder();
        setSubscribe(observable, subscriber);
    }

    //注册轮播
    public static  void registCount(Observer<RegistCount> subscriber) {
        // No-argument POST to wechat/config, delivered as RegistCount.
        Observable<RegistCount> observable = service.registCount();
        setSubscribe(observable, subscriber);
    }

    //银行卡列表
    public static  void cardList(Observer<CardListBean> subscriber) {
        // No-argument POST to wechat/project/getMemberBankCardList.
        Observable<CardListBean> observable = service.cardList();
        setSubscribe(observable, subscriber);
    }

    //默认
    public static  void cardSet(String id,Observer<ToastBean> subscriber) {
        // Posts the card id as field id to wechat/project/setDefaultBankCard.
        Observable<ToastBean> observable = service.cardSet(id);
        setSubscribe(observable, subscriber);
    }

    //删除
    public static  void delCard(String id,Observer<ToastBean> subscriber) {
        // Posts the card id as field id to wechat/project/deleteMemberBankCard.
        Observable<ToastBean> observable = service.delCard(id);
        setSubscribe(observable, subscriber);
    }

    //添加
    public static  void addCard(String bank_card,String bank_name,String bank_phone,String bank_user,Observer<ToastBean> subscriber) {
        // The four values map by position to bank_card, bank_name, bank_phone and bank_user at
        // wechat/project/addMemberBankCard; swapping two String arguments still compiles but sends
        // them under the wrong names.
        Observable<ToastBean> observable = service.addCard(bank_card,bank_name,bank_phone,bank_user);
        setSubscribe(observable, subscriber);
    }
    //编辑
    public static  void editCard(String id,String bank_card,String bank_name,String bank_phone,String bank_user,Observer<ToastBean> subscriber) {
        // Same four fields as addCard, with id added first, posted to
        // wechat/project/updateMemberBankCard.
        Observable<ToastBean> observable = service.editCard(id, bank_card,bank_name,bank_phone,bank_user);
        setSubscribe(observable, subscriber);
    }

    //项目详情任务大厅
    public static  void taskMsg(String detail_id,int myself,
                                  Observer<TaskMsgBean> subscriber) {
        // myself is sent as a decimal integer field next to detail_id, to
        // wechat/project/getProjectDetailInfo.
        Observable<TaskMsgBean> observable = service.taskMsg( detail_id,myself);
        setSubscribe(observable, subscriber);
    }

    //项目详情任务大厅  取消接单
    public static  void cancleOrder(String detail_id,String take_id,
                                Observer<ToastBean> subscriber) {
        // Sends both detail_id and take_id to wechat/project/cancelProjectTake.
        Observable<ToastBean> observable = service.cancleOrder( detail_id,take_id);
        setSubscribe(observable, subscriber);
    }

    //项目详情任务大厅
    public static  void taskMsg2(String detail_id,
                                Observer<Object> subscriber) {
        // Same endpoint as taskMsg but omits myself and yields an untyped Object, which is why it
        // goes through setSubscribe2.
        Observable<Object> observable = service.taskMsg2( detail_id);
        setSubscribe2(observable, subscriber);
    }

    //接单
    public static  void  takeOrder(String id,int invite,int is_group,int worker_type,
                                 Observer<ToastBean> subscriber) {
        // The interface names the first parameter detail_id, yet it is posted as field id; invite,
        // is_group and worker_type go as decimal integers to wechat/project/takeProject.
        Observable<ToastBean> observable = service.takeOrder( id,invite,is_group,worker_type);
        setSubscribe(observable, subscriber);
    }

    //我的任务列表
    public static  void  myTaskList(String keywords,String member_flag,String check_status,String status,
                                 Observer<MyTaskBean> subscriber) {
        // Four String filters go to wechat/project/getMyProjectList; a null filter is omitted from
        // the form rather than sent empty.
        Observable<MyTaskBean> observable = service.myTaskList( keywords,member_flag,check_status,status);
        setSubscribe(observable, subscriber);
    }

    //我议表达
    public static  void  zhongCaiList(String keywords,int classType,int type,int page,
                                    Observer<SearchOpinionBean> subscriber) {
        // classType keeps its camel-case field name, while type and page are lower-case; all three
        // go to wechat/searchOpinion.
        Observable<SearchOpinionBean> observable = service.zhongCaiList( keywords,classType,type , page);
        setSubscribe(observable, subscriber);
    }

    //意见详情
    public static  void solvCont(String id,
                                      Observer<SolvContentBean> subscriber) {
        // id is posted as opinion_id to wechat/opinionDetail.
        Observable<SolvContentBean> observable = service.solvCont(id);
        setSubscribe(observable, subscriber);
    }


    //提交诉求
    public static  void submitOpi(String address, double latitude, double longitude, String name, int type, int is_open, String title, String content, String province, String city, String district, int class_type,
                               Observer<ToastBean> subscriber) {
        // Twelve fields map by position to wechat/submitOpi; here the coordinates use the field
        // names latitude and longitude, unlike lat and lng in the project lists.
        Observable<ToastBean> observable = service.submitOpi(address, latitude, longitude, name, type, is_open, title, content,province, city, district, class_type);
        setSubscribe(observable, subscriber);
    }

    //我的意见详情
    public static  void myOpinionDetail(String id,
                                   Observer<MyopinionDetailBean> subscriber) {
        // id is posted as opinion_id to wechat/myOpinionDetail, a different path from the
        // wechat/opinionDetail used by solvCont.
        Observable<MyopinionDetailBean> observable = service.myOpinionDetail(id);
        setSubscribe(observable, subscriber);
    }

    //关闭意见提醒
    public static  void fiveDay(String id,
                                        Observer<ToastBean> subscriber) {
        // Same endpoint and field as changeAlert: both post "opinion_id" to wechat/changeAlert.
        Observable<ToastBean> observable = service.fiveDay(id);
        setSubscribe(observable, subscriber);
    }

    //追加回复
    public static  void appendReply(String opinion_id,String reply,
                                 Observer<ToastBean> subscriber) {
        // opinion_id and reply are posted to wechat/appendReply.
        Observable<ToastBean> observable = service.appendReply(opinion_id,reply);
        setSubscribe(observable, subscriber);
    }

    //互助信息
    public static  void aixData(String name, String phone, String relationship, String help_detail, String patient_name, String patient_id_card,String amount,String disease, String medical_images[],String patient_images[],
                                  Observer<ToastBean> subscriber) {
        // Eight text fields plus two image arrays go to wechat/project/addMutualHelpApply. The
        // arrays are sent as repeated medical_images[] and patient_images[] entries, one per
        // element. amount is passed through as text, unparsed.
        Observable<ToastBean> observable = service.aixData(name, phone, relationship,help_detail ,patient_name,patient_id_card,amount,disease,medical_images,patient_images  );
        setSubscribe(observable, subscriber);
    }

    //首页动态
    public static  void homeMsg(String pageSize,int limit,int type,
                                  Observer<HomeMsgBean> subscriber) {
        // pageSize is sent as text while limit and type are integers, all to
        // wechat/project/getArticleList.
        Observable<HomeMsgBean> observable = service.homeMsg(pageSize,limit,type);
        setSubscribe(observable, subscriber);
    }

//工作组减人
    public static  void delMember(String group_id,String ids,
                                    Observer<ToastBean> subscriber) {
        // ids is a single form field, so any set of member ids has to fit into that one String
        // before the call; group_id is sent beside it, to wechat/project/delteWorkerMember.
        Observable<ToastBean> observable = service.delMember(group_id,ids);
        setSubscribe(observable, subscriber);
    }

  //项目消息
    public static  void projectMsg(String id,
                                      Observer<ProjectContentBean> subscriber) {
        // id is posted as project_id to wechat/project/getInfo.
        Observable<ProjectContentBean> observable = service.projectMsg(id);
        setSubscribe(observable, subscriber);
    }

    //余额
    public static  void yuEr(Observer<YuErBean> subscriber) {
        // No-argument POST to wechat/project/getWorkerBalance.
        Observable<YuErBean> observable = service.yuEr();
        setSubscribe(observable, subscriber);
    }

    //结算列表
    public static  void jiesuan(String length,int page,
                                  Observer<WorkerSettleBean> subscriber) {
        // length is a String and page an int; they go in that order to
        // wechat/project/getWorkerSettleList.
        Observable<WorkerSettleBean> observable = service.jiesuan(length,page);
        setSubscribe(observable, subscriber);
    }

    //修改个人性别姓名
    public static  void updateMsg(String name,int gender,
                                   Observer<ToastBean> subscriber) {
        // gender is sent as a decimal integer together with name, to
        // wechat/project/updateUserInfo.
        Observable<ToastBean> observable = service.updateMsg(name,gender);
        setSubscribe(observable, subscriber);
    }

    //阅读意见反馈
    public static  void changeAlert(String opinionId,
                                  Observer<ToastBean> subscriber) {
        // Posts to the same wechat/changeAlert endpoint and "opinion_id" field as fiveDay.
        Observable<ToastBean> observable = service.changeAlert(opinionId);
        setSubscribe(observable, subscriber);
    }

    //工单签到
    public static  void workSign(String id,
                                 Observer<SignBean> subscriber) {
        // id is posted as detail_id to wechat/project/getProjectSignList.
        Observable<SignBean> observable = service.workSign(id);
        setSubscribe(observable, subscriber);
    }


    //更改头像
    public static  void postPersonImgData(File file,
                                          Observer<ToastBean> subscriber) {
        // Multipart POST to wechat/modifyHeadImg with one part named file; turning the File into a
        // request body depends on the converters registered in getRetrofit.
        Observable<ToastBean> observable = service.postPersonImgData(file);
        setSubscribe(observable, subscriber);
    }



    private interface NetService {

        //美女
        @GET("api/data/{type}/{count}/{page}")
        Observable<GirlsBean> getGirls(
                @Path("type") String type,
                @Path("count") int count,
                @Path("page") int page
        );




        /**
         * 获取测试
         *
         *
         */
        @GET("Merchant/Auction/index")
        Observable<Object> getNoParamer();

        /**
         * 注册密码
         *
         * @return
         */
        @FormUrlEncoded
        @POST("merchant/index/login")
        Observable<Object> getVerfcationCodePost(
                @Field("mobile") String phonmumber,
                @Field("password") String password
        );


        /**
         * 密码登录
         *
         * @return
         */
        @FormUrlEncoded
        @POST("login/login/uLogin")
        Observable<BannerBean.LoginBean> postLogin(
                @Field("login_id") String phonmumber,
                @Field("password") String password,
                @Field("device_type") String device_type
        );

        /**
         * 获取信息
         *
         * @return
         */
        @FormUrlEncoded
        @POST("user/index/getInfor")
        Observable<UserBean> postUserData(
                @Field("token") String token
        );


        /**
         * 验证码登陆
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/app/login")
        Observable<LoginBean> MsgLogin(
                @Field("phone") String phone,
                @Field("verifyCode") String verifyCode
        );
        /**
         * 发送验证码
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/app/sendSmsCode")
        Observable<CodeBean> code(
                @Field("phone") String phone
        );

        /**
         * 获取首页轮播
         *
         * @return
         */
        @POST("wechat/getBanners")
        Observable<YouHBeanner> bannerList(

        );

        /**
         * 项目分类
         *
         * @return
         */
        @POST("wechat/project/getCategoryList")
        Observable<CategoryBean> categoryList2(
        );


        /**
         * 工作组列表
         *
         * @return
         */
        @POST("wechat/project/getMyWorkerGroupMemberList")
        Observable<MyWorkTeamBean> workTeamList(
        );


        /**
         * 项目分类
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/getCategoryList")
        Observable<CategoryBean> categoryList(
                @Field("limit") int limit
        );

        /**
         * 设置默认工作组
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/setDefaultWorkerGroup")
        Observable<SetDefaultWorkerGroupBean> setDefault(
                @Field("group_id") String id
        );

        /**
         * 工作队信息
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/getWorkerGroupInfo")
        Observable<WorkerGroupInfo> workerGroupInfo(
                @Field("group_id") String id
        );

        /**
         * 我的意见
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/myOpinions")
        Observable<MyOpinionsBean> myOpinions(
                @Field("is_solve") String is_solve,
                @Field("page") int page
        );

        /**
         *项目列表 首页
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/getLatestList")
        Observable<HomeListBean> homeList(
                @Field("category_id") String categoryId,
                @Field("daydiff") String daydiff,
                @Field("status") String status,
                @Field("keywords") String keywords,
                @Field("lat") double lat,
                @Field("lng") double lng,
                @Field("province") String province,
                @Field("member_flag") String member_flag,
                @Field("take_type") String take_type,
                @Field("page") int page,
                @Field("length") int length
        );

        /**
         *项目列表 任务大厅
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/getList")
        Observable<HomeListBean> taskList(
                @Field("category_id[]") String[] categoryId,
                @Field("daydiff") String daydiff,
                @Field("status") String status,
                @Field("keywords") String keywords,
                @Field("lat") double lat,
                @Field("lng") double lng,
                @Field("province") String province,
                @Field("city") String city,
                @Field("member_flag") String member_flag,
                @Field("take_type") String take_type,
                @Field("page") int page,
                @Field("length") int length
        );

        /**
         *修改工作团队
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/saveWorkerGroup")
        Observable<ToastBean> saveWorkerGroupInfo(
                @Field("id") String id,
                @Field("category_id") String categoryId,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("introduce") String introduce
        );

        /**
         *添加工作团队
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/addWorkerGroup")
        Observable<ToastBean> addWorkerGroupInfo(
                @Field("category_id") String categoryId,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("introduce") String introduce
        );


        /**
         *工作者
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/addWorkerApply")
        Observable<ToastBean> aouthWork(
                @Field("name") String name,
                @Field("id_card") String id_card
        );

        /**
         *工作者完善信息
         *
         * @return
         */
        @POST("wechat/project/getWorkerApplyInfo")
        Observable<workerMsgBean> aouthWorkMsg(

        );

        /**
         *获取用户信息
         *
         * @return
         */
        @POST("wechat/user/info")
        Observable<WorkerInfoBean> userMsg(

        );

        /**
         *我的工单
         *
         * @return
         */
        @POST("wechat/project/getOrderSummaryList")
        Observable<OrderBean> myOrder(

        );

        /**
         *注册轮播
         *
         * @return
         */
        @POST("wechat/config")
        Observable<RegistCount> registCount(

        );

        /**
         *银行卡列表
         *
         * @return
         */
        @POST("wechat/project/getMemberBankCardList")
        Observable<CardListBean> cardList(

        );

        /**
         *默认银行卡
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/setDefaultBankCard")
        Observable<ToastBean> cardSet(
                @Field("id") String id
        );

        /**
         *删除银行卡
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/deleteMemberBankCard")
        Observable<ToastBean> delCard(
                @Field("id") String id
        );

        /**
         *添加银行卡
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/addMemberBankCard")
        Observable<ToastBean> addCard(
                @Field("bank_card") String bank_card,
                @Field("bank_name") String bank_name,
                @Field("bank_phone") String bank_phone,
                @Field("bank_user") String bank_user
        );

        /**
         *编辑
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/updateMemberBankCard")
        Observable<ToastBean> editCard(
                @Field("id") String id,
                @Field("bank_card") String bank_card,
                @Field("bank_name") String bank_name,
                @Field("bank_phone") String bank_phone,
                @Field("bank_user") String bank_user
        );


        /**
         *项目详情任务大厅
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/getProjectDetailInfo")
        Observable<TaskMsgBean> taskMsg(
                @Field("detail_id") String detail_id ,
                @Field("myself") int myself
        );

        /**
         *取消接单
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/cancelProjectTake")
        Observable<ToastBean> cancleOrder(
                @Field("detail_id") String detail_id ,
                @Field("take_id") String take_id
        );

        /**
         *项目详情任务大厅
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/getProjectDetailInfo")
        Observable<Object> taskMsg2(
                @Field("detail_id") String detail_id
        );
        /**
         *接单
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/takeProject")
        Observable<ToastBean> takeOrder(
                @Field("id") String detail_id ,
                @Field("invite") int invite,
                @Field("is_group") int is_group,
                @Field("worker_type") int worker_type
        );


        /**
         *我的任务列表
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/getMyProjectList")
        Observable<MyTaskBean> myTaskList(
                @Field("keywords") String keywords,
                @Field("member_flag") String member_flag,
                @Field("check_status") String check_status,
                @Field("status") String status
        );

        /**
         *我的意见列表
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/searchOpinion")
        Observable<SearchOpinionBean> zhongCaiList(
                @Field("keywords") String keywords,
                @Field("classType") int classType,
                @Field("type") int type,
                @Field("page") int page
        );

        /**
         *意见详情
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/opinionDetail")
        Observable<SolvContentBean> solvCont(
                @Field("opinion_id") String id
        );



        /**
         *提交意见
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/submitOpi")
        Observable<ToastBean> submitOpi(
                @Field("address") String address,
                @Field("latitude") double latitude,
                @Field("longitude") double longitude,
                @Field("name") String name,
                @Field("type") int type,
                @Field("is_open") int is_open,
                @Field("title") String title,
                @Field("content") String content,
                @Field("province") String province,
                @Field("city") String city,
                @Field("district") String district,
                @Field("class_type") int class_type
        );

        /**
         *我的意见详情
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/myOpinionDetail")
        Observable<MyopinionDetailBean> myOpinionDetail(
                @Field("opinion_id") String id
        );

        /**
         *关闭意见详情
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/changeAlert")
        Observable<ToastBean> fiveDay(
                @Field("opinion_id") String id
        );

        /**
         *跟进
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/appendReply")
        Observable<ToastBean> appendReply(
                @Field("opinion_id") String opinion_id,
                @Field("reply") String reply
        );

        /**
         *互助区域
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/addMutualHelpApply")
        Observable<ToastBean> aixData(
                @Field("name") String name,
                @Field("phone") String phone,
                @Field("relationship") String relationship,
                @Field("help_detail") String help_detail,
                @Field("patient_name") String patient_name,
                @Field("patient_id_card") String patient_id_card,
                @Field("amount") String amount,
                @Field("disease") String disease,
                @Field("medical_images[]") String [] medical_images,
                @Field("patient_images[]") String [] patient_images
        );

        /**
         *首页动态
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/getArticleList")
        Observable<HomeMsgBean> homeMsg(
                @Field("pageSize") String pageSize ,
                @Field("limit") int limit ,
                @Field("type") int type
        );

        /**
         *工作组减人
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/delteWorkerMember")
        Observable<ToastBean> delMember(
                @Field("group_id") String group_id ,
                @Field("ids") String ids
        );

        /**
         *项目消息
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/getInfo")
        Observable<ProjectContentBean> projectMsg(
                @Field("project_id") String project_id
        );


        /**
         *余额
         *
         * @return
         */
        @POST("wechat/project/getWorkerBalance")
        Observable<YuErBean> yuEr(  );

        /**
         *结算列表
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/getWorkerSettleList")
        Observable<WorkerSettleBean> jiesuan(
                @Field("length") String length ,
                @Field("page")   int page
        );

        /**
         *更改基本信息
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/updateUserInfo")
        Observable<ToastBean> updateMsg(
                @Field("name") String name ,
                @Field("gender")   int gender
        );

        /**
         *确定阅读意见反馈
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/changeAlert")
        Observable<ToastBean> changeAlert(
                @Field("opinion_id") String opinionId
        );

        /**
         *工单签到
         *
         * @return
         */
        @FormUrlEncoded
        @POST("wechat/project/getProjectSignList")
        Observable<SignBean> workSign(
                @Field("detail_id") String id
        );


        /**
         *更改头像
         *
         * @return
         */
        @Multipart
        @POST("wechat/modifyHeadImg")
        Observable<ToastBean> postPersonImgData(
                @Part("file") File file
        );

    }



    /**
     * Generic, so each wrapper's typed Observable must pair with an Observer of the same type, and
     * the compiler rejects a mismatched bean. The Subscription from subscribe is dropped, so
     * callers get no handle from this class to unsubscribe.
     */
    public static  <T> void setSubscribe(Observable<T> observable, Observer<T> subscriber) {

        // In RxJava 1 the subscribeOn nearest the source decides where the request executes, so it
        // runs on Schedulers.io(); the newThread call only moves the subscribe step itself onto a
        // fresh thread before that hop. observeOn then delivers onNext, onError and onCompleted on
        // the Android main thread, so observers may update views directly.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Same chain as setSubscribe, fixed to Object; because setSubscribe's T could also be Object,
     * the two behave the same, and three wrappers here call this one: getNoParamer,
     * verfacationCodePost and taskMsg2.
     */
    public static void setSubscribe2(Observable<Object> observable,
                                     Observer<Object> subscriber) {

        // Untyped results reach the observer on the main thread, and the observer has to cast or
        // inspect them itself.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
