package com.telvenia.manage;

/**
 * Event sent over EventBus. msg holds one of the codes below, and data is an optional payload
 * whose type depends on msg. The codes are spread over 1000–1112, 2002, 3001–3033, 4001–4009 and
 * 5001–5008, and they are not in order. No two codes are equal, so check a new value against every
 * existing one before adding it.
 */
public class FeedBackEvent<T> {

    /**
     * 删除退出登录
     */
    public static final int LOGOUT = 1020;


    /**
     * 作品审核
     */
    public static final int DEL_WORK = 1019;


    /**
     * 作品未通过
     */
    public static final int DEL_WORK_TRAVELS_NOT_PASS = 1021;

    /**
     * 摄影师未通过
     */
    public static final int DEL_WORK_PHOTO_NOT_PASS = 1022;

    /**
     * 刷新登录
     */
    public static final int USER_INFO_REFRESH = 1023;

    /**
     * 未读消息
     */
    public static final int MSG_UNREAD = 1025;

    /**
     * 长按作者弹窗
     */
    public static final int PHOTO_SELECT_POSITION = 1026;
    //选择拍摄日期EventBus返回
    public static final int SELECT_DATE = 1027;
    //拉入黑名单EventBus返回
    public static final int TO_BLACK = 1028;


    //EventBus事件通知
    //新增关注
    public static final int FOCUS = 1000;
    //新增关注用户
    public static final int FOCUS_USER = 1001;
    //评论点赞数量
    public static final int COMMENT_PRAISE = 1002;
    //分享数量
    public static final int SHARE = 1003;
    //收藏数量
    public static final int COLLECT = 1004;
    //删除评论数量
    public static final int COMMENT_DEL = 1005;
    //编辑文本
    public static final int EDIT_TEXT = 1006;
    //返回编辑文本
    public static final int EDIT_SAVE_TEXT = 1007;
    //更新选择日期
    public static final int DATE_SELECT = 1008;
    //草稿箱编辑返回
    public static final int DRAFTS_EDIT_SELECT = 1013;

    //完成摄影活动
    public static final int FINISH_ACTIVITY = 1010;
    //发布草稿
    public static final int PUBLIC_DRAFTS = 1011;
    //发布成功
    public static final int PUBLIC_SUCCESS = 1015;
    //发布作品图片编辑
    public static final int PUBLIC_PHOTO_IMAGE_EDIT = 1016;


    //“我的-》作品-》图片”数量更新
    public static final int MINE_NUM_PHOTO = 1018;
    //“我的-》作品-》游记”数量更新
    public static final int MINE_NUM_TRAVELS = 1017;

    /**
     * 发布活动成功
     */
    public static final int PUBLIC_ACTIVITY = 1032;
    /**
     * 发送出去的分享链接
     */
    public static final int SHARE_LINK = 1033;
    /**
     * 选择分享的类型
     */
    public static final int CHOOSE_TYPE = 1034;
    /**
     * 网络请求网络状态
     */
    public static final int NET_STATE = 1035;
    /**
     * 发布时阿里云上传图片或视频失败
     */
    public static final int ALIYUN_UP_IMAGE_FAILS = 1036;
    ///发布时阿里云上传图片或视频成功
    public static final int ALIYUN_UP_IMAGE_SUCCESS = 1037;
    //修改成功返回
    public static final int PUBLIC_EDIT_SUCCESS = 1038;
    //删除活动
    public static final int DEL_ACTIVITY = 1039;
    //编辑
    public static final int PUBLIC_EDIT_ACTIVITY = 1040;
    //地图点击回传文本
    public static final int MAP_BACK_TEXT = 1041;
    //选择旅行模式返回
    public static final int TRAVELS_MODE = 1044;
    //点击选择按钮
    public static final int REPAIR_CLICK_SELECT = 1043;
    //点击拍照按钮
    public static final int REPAIR_CLICK_CAMERA = 1108;
    //点击相封框
    public static final int REPAIR_CLICK_ALBUM = 1109;
    //主页摄影页面焦点跳转
    public static final int MAIN_FOCUS_PHOTO = 1045;
    //主页摄影页面焦点跳转完毕
    public static final int MAIN_FOCUS_FINISH = 1046;
    //发布图片更新最新图片位置
    public static final int PUBLIC_PHOTO_UPDATE_NEWEST = 1047;
    //自定义标签
    public static final int CUSTOM_LABEL = 1050;

    //ai智能
    public static final int REPAIR_AI = 1051;
    //更多推荐达人
    public static final int REPAIR_PEOPLE = 1052;
    //作品
    public static final int WORK_NUM = 1053;
    //发布游记更新最新位置
    public static final int PUBLIC_TRAVELS_UPDATE_NEWEST = 1054;
    //更新头像返回
    public static final int UPDATE_HEAD = 1055;
    //选中标签的数量
    public static final int LABEL_SELECT_COUNT = 1056;
    //标签搜索返回文本
    public static final int LAB_SEARCH_TEXT = 1058;
    //选择游戏返回参数
    public static final int CHOOSE_GAME = 1059;
    //选择封面图片
    public static final int REPAIR_CHOOSE_IMAGE = 1060;
    //图片选择返回
    public static final int IMAGE_CHOOSE_BACK = 1061;
    //图片上传选择更多
    public static final int REPAIR_MORE_UPDATE = 1062;
    //评论回复
    public static final int COMMENT_Y = 1063;
    //全部已读
    public static final int ALL_READED = 1057;
    //环形进度条退出
    public static final int HX_READ_ALL = 1064;
    //获取图片宽高
    public static final int GET_HEIGHT = 1065;
    //获取游记图片宽高
    public static final int GET_HEIGHT_TRAVELS = 1066;
    //搜索结果返回重新选择图片
    public static final int REPAIR_CHOOSE_IMAGE_HTTP = 1067;
    //点击作品返回发布游记选择图片
    public static final int REPAIR_MORE_DATA_TO_IMAGE_CHOOSE = 1068;
    //图片查看进度显示
    public static final int PHOTOS_DETAILS_LONG_CLICK = 1069;
    //图片双击
    public static final int PHOTOS_DETAILS_DOUBLE_CLICK = 1070;
    //连续摄影新建成功
    public static final int NEW_SUCCESS = 1071;
    //作品总数量更新
    public static final int MINE_REFRESH = 1072;
    //首次摄影
    public static final int FIRST_FINISH = 1073;
    public static final int CERTIFICATE = 1074;
    //阿里云上传图片token存在
    public static final int ALIYUN_UP_IMAGE_EXIST_NO = 1075;
    //阿里云返回
    public static final int ALIYUN_UP_CURRENT = 1076;
    //切换话题
    public static final int CHANGE_TOPIC = 1077;
    //首页图标更新
    public static final int HOME_ICON = 1078;
    //首页图标跳转返回
    public static final int HOME_ICON_CLICK = 1079;
    //点击分享获取分享的内容方便判断是否可以分享超链接
    public static final int SHARE_TOPIC = 1080;
    //申请摄影等待中点击返回更新参数
    public static final int APPLY_POSITION = 1081;
    //等待中点击作品
    public static final int APPLY_POSITION_RETURN = 1082;
    //倾个图标点击获取参数
    public static final int CHOOSE_TYPE_COUNT = 1083;
    /**
     * 发布模块下载原图
     */
    public static final int PUBLIC_PHOTO_DOWN = 1084;
    /**
     * 第一次进入主页面完成
     */
    public static final int MAIN_REFRESH_FIRST = 1085;
    /**
     * 抢红包开始时间回传
     */
    public static final int RED_BACKET_BEGIN = 1086;
    //下红包提示框
    public static final int RED_RAIN_HINT = 1087;
    //退回首页
    public static final int BACK_HOME_POSITION = 1088;
    //绑定微信返回
    public static final int BIND_WEIXIN_OK = 1089;
    //抢红包结束
    public static final int RED_BACKET_END = 1090;
    //帮忙领取红包
    public static final int HELP_TO_REWARD = 1091;
    //活动作品更多消息刷新
    public static final int TOPIC_WORKS_DETAILS_MORE = 1092;
    //更多参数返回
    public static final int TOPIC_WORKS_DETAILS_MORE_RETURN = 1093;
    //上传音频失败
    public static final int ALIYUN_UP_AUDIO_FAILS = 1094;
    //上传音频成功
    public static final int ALIYUN_UP_AUDIO_SUCCESS = 1095;
    //上传图片不存在
    public static final int ALIYUN_UP_AUDIO_NO = 1097;
    //设置抢购提交成功前往消息界面
    public static final int PHOTO_PUBLIC_PRICE = 1096;
    //作品设置弹窗
    public static final int PHOTO_PUBLIC_SET_PRICE_BACK = 1098;
    //作品下载信息
    public static final int PHOTO_DETAILS_SHOW_WIN_INFO = 1099;
    //图片下载
    public static final int PHOTO_DOWN_MSG = 1100;
    public static final int GAME_WEB_CLICK_SHARE = 1101;
    public static final int PRAISE = 1110;
    public static final int WENT_BACK = 1111;
    //分享成品
    public static final int SHARE_ADD = 1103;
    public static final int WENT_FOREGROUND = 1112;

    public static final int REFRESH_RECHARGE = 1104;
    //关注导航栏下载名片
    public static final int DONW_BUSINESS_CARD = 1105;
    //掘金首页点击摄影跳转其他页面
    public static final int CLICK_MAIN_FOCUS = 1106;
    //编辑索引页，方案1
    public static final int TRAVLES_INDEX_EDIT = 1107;
    //评论页面添加回复
    public static final int COMMENT_ADD = 1102;
    /**
     * 分组跳转编辑
     */
    public static final int CHOOSE_GAME_GROUP = 4003;


    //消息SixinFragment列表未读消息
    public static final int SIXIN_UNREAD_ACOUNT = 4001;
    public static final int HOME_SIXIN_UNREAD_ACOUNT = 4005;
    public static final int SEND_REFUSH = 4007;

    //消息SixinFragment新消息回复
    public static final int SIXIN_REFUSH = 4002;
    public static final int REFULSH_NEW = 4006;
    /**
     * 查看动态刷新
     */
    public static final int ACTIVITY_M = 3032;
    /**
     * 查看动态刷新
     */
    public static final int ACTIVITY_Ms = 3033;
    /**
     * 发布动态刷新
     */
    public static final int PUBLIC_ACTION_MINE = 3001;
    /**
     * 关注导航栏刷新
     */
    public static final int GUIDE_FOCUS_ALL = 2002;
    /**
     * 我的下载数量，成功一次加一
     */
    public static final int DOWD_NUM = 4009;
    /**
     * 弹窗图片下载
     */
    public static final int IMG_POP = 4008;
    /**
     * 图片排行
     */
    public static final int RANKING = 5001;
    /**
     * 领奖
     */
    public static final int LING_JIANG = 5008;

    //点击展示图片（单张）
    public static final int SHOW_SYSTEM_PIC = 5002;
    //选横中非选中状态
    public static final int SHOW_SEND_PIC_CHECK = 5006;
    //图片展示接口传值
    public static final int SHOW_SEND_PIC = 5003;
    //图片展示接口传值
    public static final int SHOW_SEND_PIC_VALUE = 5004;
    //跳转路书
    public static final int TO_TRAVELS = 5007;


    /**
     * This is 0 when the no-argument constructor is used. No code above is 0, so such an event
     * matches no code until msg is set.
     */
    public int msg;

    /**
     * This is null unless it is passed to the two-argument constructor or set afterwards. Handlers
     * should check for null before casting it to the type they expect.
     */
    public T data;

    /**
     * Leaves msg at 0 and data null, for callers that fill in the public fields afterwards.
     */
    public FeedBackEvent(){
    }

    /**
     * Delegates with data set to null, for events that carry only a code.
     */
    public FeedBackEvent(int msg){
        this(msg, null);
    }

    public FeedBackEvent(int msg, T data){
        this.msg = msg;
        this.data = data;
    }
}
