/*
 * The home screen fragment: on setup it starts several independent network loads (notice marquee,
 * order counts, banner images, article types, category grid) and fills its views from each reply.
 * The order reply sets the loging flag that every tap handler checks: 0 sends the user to
 * LoginActivity with request code 703, otherwise an empty stored phone opens the bind-phone dialog
 * and a non-empty one opens the target screen. Article types become a horizontal tab strip whose
 * first entry shows a TopFragment and whose other entries show a NewsFragment, which gets the
 * chosen type id through a sticky EventBus post. A LoginEvent reruns the whole setup, while a
 * successful login result reruns only the order call.
 */
package com.telvenia.manage.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzj.gallery.library.views.BannerViewPager;
import com.telvenia.manage.R;
import com.telvenia.manage.activity.AiXinActivity;
import com.telvenia.manage.activity.BindphoneActiviy;
import com.telvenia.manage.activity.KindActivity;
import com.telvenia.manage.activity.LoginActivity;
import com.telvenia.manage.activity.ZhongCaiOnLineAct;
import com.telvenia.manage.adapter.BaseRecyclerAdapter;
import com.telvenia.manage.adapter.ListGruopAdapter;
import com.telvenia.manage.adapter.RecyclerViewHolder;
import com.telvenia.manage.base.BaseNewFragment;
import com.telvenia.manage.bean.ArticleTypeListBean;
import com.telvenia.manage.bean.CategoryBean;
import com.telvenia.manage.bean.HomeMsgBean;
import com.telvenia.manage.bean.OrderBean;
import com.telvenia.manage.bean.YouHBeanner;
import com.telvenia.manage.event.LoginEvent;
import com.telvenia.manage.event.NewsFagEvent;
import com.telvenia.manage.event.TopFramentEvent;
import com.telvenia.manage.interfaces.WangzhuangIDialogListener;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.retrofit.Constant;
import com.telvenia.manage.retrofit.RequestUtils;
import com.telvenia.manage.retrofit.utils.MyObserver;
import com.telvenia.manage.tool.SpUtils;
import com.telvenia.manage.weight.MarqueeView;
import com.telvenia.manage.weight.MyBindPhoneDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class HomeFragment extends BaseNewFragment {

    @BindView(R.id.banner)
    BannerViewPager banner;

    @BindView(R.id.mv)
    MarqueeView mMarqueeView;

    @BindView(R.id.cst_img)
    LinearLayout customerService;

    @BindView(R.id.list_group)
    RecyclerView mRecyclerView;
    /**
     * Grid adapter for the category cells, created in initGroup and given its data by sendData's
     * reply.
     */
    ListGruopAdapter listGruopAdapter;

    @BindView(R.id.zhongCai)
    TextView zhongCai;
    @BindView(R.id.falu)
    TextView falu;

    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    /**
     * Child fragment for tab 0; it is created only while this field is null, either by
     * initScrollviewList or by switchFragment.
     */
    private TopFragment topFragment;

    @BindView(R.id.search_layout)
    RelativeLayout search_layout;
    @BindView(R.id.search_tv_search)
    EditText search_tv_search;
    @BindView(R.id.get_order)
    TextView get_order;
    @BindView(R.id.search_iv_back)
    ImageView search_iv_back;
    @BindView(R.id.search_tv_title)
    TextView search_tv_title;
    @BindView(R.id.txt_aix)
    TextView txt_aix;

    @BindView(R.id.rv_Grid)
    GridView rv_Grid;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab strip adapter; a new one replaces it each time initScrollviewList runs.
     */
    private BaseRecyclerAdapter<String> mAdapters;
    /**
     * Created on the first tap of any tab other than 0 and then reused; it learns the selected
     * type id from a sticky event, not from a constructor argument.
     */
    private NewsFragment newsFragment;
    /**
     * The fixed first title followed by each article type name in server order, so the strip
     * always has one more entry than ArticleTypeList.
     */
    private String[] titleArr;
    /**
     * Stays null until getArticleTypeList gets a reply with code 0; switchFragment reads it for
     * every tab other than 0.
     */
    private List<ArticleTypeListBean.DataDTO> ArticleTypeList;
    /**
     * Id of the article type last matched in switchFragment.
     */
    private int id;
    SpUtils dataSave;
    /**
     * Read from SpUtils key "phone" only in setupView, so a phone bound later is seen only after
     * setupView runs again.
     */
    String phoneStr;
    /**
     * One dialog shared by every handler that asks the user to bind a phone.
     */
    MyBindPhoneDialog mybindphoneDialog;



    @Override
    protected int getLayoutID() {

        return R.layout.home2;
    }

    /**
     * 0 sends taps to LoginActivity, 1 lets them through; only order()'s callbacks write it, and
     * the search watcher reads it as well.
     */
    int loging=0;
    @Override
    protected void setupView() {
        // A rerun of setupView (from a LoginEvent) builds a new dialog and SpUtils and rereads the
        // stored phone before the loads below start.
        mybindphoneDialog = new MyBindPhoneDialog(getContext());
        dataSave=new SpUtils();
        phoneStr=dataSave.getString(getContext(), "phone");

        // The loads start in this order, but their replies arrive independently and no handler
        // waits for another, so a tap landing before order() replies still sees loging as 0.
        msgData();
        order();
        getBannerData();
        getArticleTypeList();
        initGroup();
        // Typed text, trimmed, is posted as a TopFramentEvent after every edit while loging is 0;
        // once loging is 1, edits are no longer forwarded.
        search_tv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(loging==0){
                    EventBus.getDefault().post(new TopFramentEvent(s.toString().trim()));
                }
            }
        });

        // A customer-service tap first requests the PHONE permission group and opens the chat only
        // when every requested permission is granted.
        customerService.setOnClickListener(v -> {
            XXPermissions.with(getActivity())
                    .permission(Permission.Group.PHONE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                // The installed WeChat client must report an API level of at least
                                // SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT; a lower level only shows a
                                // toast.
                                IWXAPI api = WXAPIFactory.createWXAPI(getContext(),"YOUR_WECHAT_APP_ID");
                                if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                                    // The request carries the enterprise id and the
                                    // customer-service URL, and sendReq hands it to the installed
                                    // client.
                                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                    req.corpId = "YOUR_CORP_ID"; // 企业ID
                                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
                                    api.sendReq(req);
                                } else {
                                    Toast.makeText(getContext(),"当前微信版本太低，请重新下载微信新版本进行使用",Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A partial grant (isAll false) only shows a toast and opens no
                                // chat.
                                Toast.makeText(getContext(),"获取权限成功，部分权限未正常授予",Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // quick is true when the denial is permanent, and only then is the
                            // system settings page opened; any other denial just shows a toast.
                            if (quick) {
                                Toast.makeText(getContext(),"被永久拒绝授权，请手动授予权限",Toast.LENGTH_SHORT).show();
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(getContext(), true);
                            } else {
                                Toast.makeText(getContext(),"获取权限失败,该功能暂时无法使用",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        });
    }
    /**
     * Fetches the article types, builds titleArr from them and then builds the tab strip, so the
     * strip appears only after a successful reply.
     */
    private void getArticleTypeList() {

        RequestUtils.getArticleTypeList(getContext(), new MyObserver<ArticleTypeListBean>() {
            @Override
            public void onSuccess(ArticleTypeListBean responseBody) {
                // A code other than 0 leaves titleArr, ArticleTypeList and the tab strip
                // unchanged.
                if(responseBody.getCode()==0){
                    Gson gson =new Gson();
                    // The Gson round trip serialises the reply and parses it back into a new
                    // ArticleTypeListBean, and the type list is taken from that new object.
                    ArticleTypeListBean   articleTypeListBean=gson.fromJson(gson.toJson(responseBody), ArticleTypeListBean.class) ;
                    ArticleTypeList=articleTypeListBean.getData();
                    // Example: types named A and B give the titles [fixed first title, A, B], so
                    // titleArr gets a length of 3.
                    List<String> list = new ArrayList<>();
                    list.add("最新任务");
                    for (int i = 0; i < ArticleTypeList.size(); i++) {
                        list.add(ArticleTypeList.get(i).getName());
                    }
                    titleArr=new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        titleArr[i]=list.get(i);
                    }

                    // initScrollviewList reads titleArr, so it has to run after the array is
                    // filled, which is why it is only called here.
                    initScrollviewList();
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                e.printStackTrace();
                // MyObserver passes the error text it built, and that text is shown as it stands.
                Toast.makeText(getContext(),errorMsg,Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void msgData() {
        NetWorks.homeMsg("", 5, 1, new Observer<HomeMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Same three-way toast mapping as wrongShow: timeout, connection failure, or any
                // other error.
                if (e instanceof SocketTimeoutException) {
                    Toast.makeText(getActivity(), "网络连接超时", Toast.LENGTH_SHORT).show();
                } else if (e instanceof ConnectException) {
                    Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "服务器连接异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(HomeMsgBean homeMsgBean) {
                // The marquee is filled only when the code is 0 and data is present; otherwise it
                // keeps whatever it showed before.
                if (homeMsgBean.getCode() == 0) {
                    if (homeMsgBean.getData() != null) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < homeMsgBean.getData().size(); i++) {
                            // A notice counts as a link only when its type is 2, its detail_id is
                            // 0 and its project_id is positive; only these get the detail suffix
                            // appended.
                            if(homeMsgBean.getData().get(i).getType()==2&&
                                    homeMsgBean.getData().get(i).getDetail_id()==0
                                    && homeMsgBean.getData().get(i).getProject_id()>0&&true){
                                list.add(homeMsgBean.getData().get(i).getName()+"[ 查看详情 ]") ;
                            }else{
                                list.add(homeMsgBean.getData().get(i).getName());
                            }
                        }

                        // Marquee entries follow data order one for one, so the click position p
                        // below indexes the same notice in getData().
                        mMarqueeView.startWithList(list);
                        // Marquee taps pass the same login and phone checks as the other entry
                        // points before anything opens.
                        mMarqueeView.setOnItemClickListener((p, tv) -> {
                            if(loging==0){
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), LoginActivity.class);
                                intent.putExtra("tag", "homeFragment");
                                startActivityForResult(intent, 703);

                            }
                            else{
                                // An empty stored phone opens the bind dialog, whose confirm
                                // button opens BindphoneActiviy and whose cancel button just
                                // dismisses it.
                                if(phoneStr.isEmpty()){
                                    mybindphoneDialog.showDialog("去绑定","取消", new WangzhuangIDialogListener() {
                                        @Override
                                        public void onSure() {
                                            Intent intent = new Intent();
                                            intent.setClass(getContext(), BindphoneActiviy.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onCancel() {
                                            mybindphoneDialog.dismiss();
                                        }
                                    });
                                }else{
                                    Intent intent = new Intent();
                                    // The link test is repeated for the tapped notice; only a link
                                    // notice opens KindActivity with input "1" and empty id and
                                    // name, and a tap on any other notice does nothing.
                                    if(homeMsgBean.getData().get(p).getType()==2&&
                                            homeMsgBean.getData().get(p).getDetail_id()==0
                                            && homeMsgBean.getData().get(p).getProject_id()>0&&true){
                                        intent.setClass(getActivity(), KindActivity.class);
                                        intent.putExtra("input", "1");
                                        intent.putExtra("where", "other");
                                        intent.putExtra("id", "");
                                        intent.putExtra("isGruop","");
                                        intent.putExtra("name", "");
                                        getActivity().startActivity(intent);
                                    }else{

                                    }
                                }
                            }

                        });


                    }
                }
            }
        });
    }

    /**
     * Queries the user's orders to set loging and fill the header counts; it runs from setupView
     * and again after a login result.
     */
    private void order() {
        NetWorks.myOrder(new Observer<OrderBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                wrongShow(e);
                // With no answer, a stored token (what MainActivity checks) counts as logged in.
                loging = dataSave.getString(getContext(), "token").isEmpty() ? 0 : 1;
            }

            @Override
            public void onNext(OrderBean orderBean) {
                // A code of 10010 sets loging to 0 whatever the data is, and leaves the header
                // texts unchanged.
                if(10010==orderBean.getCode()){
                    loging=0;
                }else{
                    // Any other code with null data leaves loging and the header as they were.
                    if(orderBean.getData()!=null){
                        // loging becomes 1 only when the order call returns data with a code other
                        // than 10010. It starts at 0, so taps made before this reply arrives are
                        // sent to login. A failed call sets it from the stored token.
                        loging=1;
                       // A pending count above 0 picks the red message icon, and 0 or less picks
                       // the plain one.
                       if(orderBean.getData().getTakeCount()>0){
                           search_iv_back.setBackground(getResources().getDrawable(R.mipmap.msgred_icon));
                       }else{
                           search_iv_back.setBackground(getResources().getDrawable(R.mipmap.msg_icon));
                       }
                        // Example: takeCount 3 and completeCount 12 set the two header texts to
                        // show 3 and 12 orders.
                        search_tv_title.setText("待处理:"+orderBean.getData().getTakeCount()+"单");
                        get_order.setText("接了:"+orderBean.getData().getCompleteCount()+"单");
                    }
                }

            }
        });
    }

    /**
     * Runs on the main thread for each LoginEvent and reruns the full setup, refetching every
     * section and rereading the stored phone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void data(LoginEvent data) {
         setupView();
    }



    private void initGroup() {
        //设置适配器
        listGruopAdapter = new ListGruopAdapter(R.layout.group_item, dataList);
        //加载更多的适配器
        listGruopAdapter.openLoadMore(8, true);
        //是否只显示第一次的动画
        listGruopAdapter.isFirstOnly(false);
        //设置动画
        listGruopAdapter.openLoadAnimation(546);
        mRecyclerView.setAdapter(listGruopAdapter);
        // The grid lays out 5 cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));

        //设置数据
        sendData();

        // p indexes the dataList field as it is at tap time, which after sendData is the server
        // list followed by the two local entries.
        listGruopAdapter.setOnRecyclerViewItemClickListener((view, p) ->{

            if(loging==0){
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoginActivity.class);
                intent.putExtra("tag", "homeFragment");
                startActivityForResult(intent, 703);

            }
            else{
                if(phoneStr.isEmpty()){
                    mybindphoneDialog.showDialog("去绑定","取消", new WangzhuangIDialogListener() {
                        @Override
                        public void onSure() {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), BindphoneActiviy.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {
                            mybindphoneDialog.dismiss();
                        }
                    });
                }else{
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), KindActivity.class);
                    intent.putExtra("input", "1");
                    intent.putExtra("where", "other");
                    // The two local entries carry an empty id; is_group "1" or "" is what tells
                    // KindActivity which of them was tapped.
                    intent.putExtra("id", dataList.get(p).getId());
                    intent.putExtra("isGruop", dataList.get(p).getIs_group());
                    intent.putExtra("name", dataList.get(p).getName());
                    getActivity().startActivity(intent);
                }
            }

        });

    }


    /**
     * Cleared and refilled with image sources on each banner reply.
     */
    List<String> bannerList = new ArrayList<>();

    /**
     * Starts empty and is replaced by the server's own list object in sendData.
     */
    List< CategoryBean.DataBean> dataList = new ArrayList<>();

    private void sendData() {
        NetWorks.categoryList(8, new Observer<CategoryBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(CategoryBean mbean) {
                if (mbean.getCode() == 0) {
                    // An empty category list only shows a toast and leaves the grid unchanged.
                    if (mbean.getData().size() == 0) {
                        Toast.makeText(getActivity(), "无数据", Toast.LENGTH_SHORT).show();
                    } else {
                        // dataList now points at the server list, and the two local entries below
                        // are appended to it; example: 8 categories from the server give 10 cells,
                        // with the two local entries last.
                        dataList = mbean.getData();
                        CategoryBean.DataBean dataBean = new CategoryBean.DataBean();
                        dataBean.setIconPath("https://assets.example/packages/app/images/index/circle6.png");
                        dataBean.setName("施工队");
                        dataBean.setId("");
                        dataBean.setIs_group("1");

                        CategoryBean.DataBean dataBean2 = new CategoryBean.DataBean();
                        dataBean2.setIconPath("https://assets.example/packages/app/images/index/circle7.png");
                        dataBean2.setName("全部");
                        dataBean2.setId("");
                        dataBean2.setIs_group("");

                        dataList.add(dataBean);
                        dataList.add(dataBean2);
                        // The adapter and the click handler in initGroup share this list, so p
                        // maps to the entry that was drawn.
                        listGruopAdapter.setNewData(dataList);
                    }

                }
            }
        });

    }

    /**
     * Starts at 0 to match the TopFragment that initScrollviewList adds first; a rerun of setup
     * does not reset it.
     */
    private int selectedTab = 0;

    /**
     * Adds the tab-0 fragment if it is not there yet, then rebuilds the tab strip from titleArr.
     */
    private void initScrollviewList() {
        // TopFragment is added once, only if the container view is bound; a rerun of the setup (a
        // LoginEvent) keeps it. switchFragment later hides or shows this same instance.
        if (mFragmentContainer != null && topFragment == null) {
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            topFragment = new TopFragment();
            beginTransaction.add(R.id.fragment_container, topFragment);
            beginTransaction.commitAllowingStateLoss();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter starts with null data; setData at the end of this method supplies the
        // titles.
        mAdapters = new BaseRecyclerAdapter<String>(getActivity(), R.layout.item_home_tablayot, null) {
            @Override
            public void bindData(RecyclerViewHolder holder, String model, int position) {
                TextView tvTitle = (TextView) holder.getView(R.id.text_title);
                View bottomLine = holder.getView(R.id.bottom_line);

                tvTitle.setText(model);
                // Only the row at selectedTab gets the visible red underline and red text; every
                // other row hides the line and uses the dark text colour.
                if (selectedTab == position) {
                    bottomLine.setVisibility(View.VISIBLE);
                    bottomLine.setBackgroundColor(getResources().getColor(R.color.color_ff4948));
                    tvTitle.setTextColor(getResources().getColor(R.color.color_ff4948));
                } else {
                    bottomLine.setVisibility(View.GONE);
                    tvTitle.setTextColor(getResources().getColor(R.color.color_323234));
                }
            }
        };
        // A tap records the new index, swaps the child fragment, then rebinds every row so the
        // highlight moves to the tapped tab.
        mAdapters.setOnItemClickListener((v, position) -> {
            selectedTab = position;
            switchFragment(mAdapters.getData().get(position), position);
            mAdapters.notifyDataSetChanged();
        });

        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mAdapters);
        // Arrays.asList gives a fixed-size list backed by titleArr.
        mAdapters.setData(Arrays.asList(titleArr));
        mAdapters.notifyDataSetChanged();
    }

    /**
     * Shows either TopFragment or NewsFragment in the container, hiding the other, all inside one
     * transaction.
     */
    private void switchFragment(String title, int position) {
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        // Tab 0 hides the news fragment if one exists and shows TopFragment, creating it when it
        // is still null.
        if (position == 0) {
            if (newsFragment != null) beginTransaction.hide(newsFragment);
            if (topFragment == null) {
                topFragment = new TopFragment();
                beginTransaction.add(R.id.fragment_container, topFragment);
            } else {
                beginTransaction.show(topFragment);
            }
        } else {
            // The title is matched by name against every type, and each match posts an event; with
            // duplicate names the last match sets id. Example: tapping "B" among types [A(4),
            // B(9)] sets id to 9.
            for (int i = 0; i < ArticleTypeList.size(); i++) {
                if(ArticleTypeList.get(i).getName().equals(title)){
                    id= ArticleTypeList.get(i).getId();
                    // The id is also stored in the static Constant.typeid, where other code can
                    // read it without the event.
                    Constant.typeid=id;
                    // Posted sticky, so a subscriber that registers later, such as a NewsFragment
                    // added in this same transaction, still receives the latest id.
                    EventBus.getDefault().postSticky(new NewsFagEvent(id));

                }
            }
            // topFragment was added by initScrollviewList, which runs before any tab can be
            // tapped.
            beginTransaction.hide(topFragment);
            if (newsFragment == null) {
                newsFragment = new NewsFragment();
                beginTransaction.add(R.id.fragment_container, newsFragment);
            } else {
                beginTransaction.show(newsFragment);
            }
        }
        // commitAllowingStateLoss commits even after the activity has saved its state, where
        // commit would throw, at the cost that this change may be lost if that state is restored.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Fetches the banner images and starts the banner with their source strings.
     */
    private void getBannerData() {

        NetWorks.bannerList(new Observer<YouHBeanner>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                wrongShow(e);
            }

            @Override
            public void onNext(YouHBeanner mbean) {
                // Only a code of 0 replaces bannerList; any other code leaves the banner
                // unchanged.
                if (mbean.getCode() == 0) {
                    bannerList.clear();
                    for (int i = 0; i < mbean.getData().size(); i++) {
                        bannerList.add(mbean.getData().get(i).getSrc());
                    }
                    // The banner is set up from the collected source strings and its page listener
                    // does nothing, so a tap on a banner page has no effect.
                    banner.initBanner(bannerList, true).addPageMargin(0, 0)
                            .addStartTimer(8).addPointBottom(7).addRoundCorners(10).finishConfig().addBannerListener(position -> {
                    });

                }

            }
        });
    }



    /**
     * Maps a network error to one toast: timeout, connection failure, or any other error.
     */
    private void wrongShow(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(getActivity(), "网络连接超时", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "服务器连接异常", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Handles five views: four of them pass the same login and phone checks as the grid, and the
     * search box differs only when loging is 0.
     */
    @OnClick({R.id.zhongCai,R.id.falu,R.id.search_layout,R.id.search_tv_search,R.id.txt_aix})
    public void onViewclick(View v){

        // One Intent is created per click and filled by whichever branch runs.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.zhongCai:
                if(loging==0){
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("tag", "homeFragment");
                    startActivityForResult(intent, 703);

                }
                else{
                    if(phoneStr.isEmpty()){
                        mybindphoneDialog.showDialog("去绑定","取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    }else{
                        // zhongCai and falu both open ZhongCaiOnLineAct and differ only in
                        // classType, "1" here and "2" for falu.
                        intent.putExtra("classType","1");
                        intent.setClass(getActivity(), ZhongCaiOnLineAct.class);
                        getActivity().startActivity(intent);
                    }

                }

                break;
            case R.id.falu:
                if(loging==0){
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("tag", "homeFragment");
                    startActivityForResult(intent, 703);

                }
                else{
                    if(phoneStr.isEmpty()){
                        mybindphoneDialog.showDialog("去绑定","取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    }else{
                        intent.putExtra("classType","2");
                        intent.setClass(getActivity(), ZhongCaiOnLineAct.class);
                        getActivity().startActivity(intent);
                    }
                }
                break;
            case R.id.search_layout:
                if(loging==0){
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("tag", "homeFragment");
                    startActivityForResult(intent, 703);

                }
                else{
                    if(phoneStr.isEmpty()){
                        mybindphoneDialog.showDialog("去绑定","取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    }else{
                        intent.setClass(getActivity(), KindActivity.class);
                        // The search bar opens KindActivity with where set to "my" and no input
                        // extra, unlike every other KindActivity launch in this class.
                        intent.putExtra("where", "my");
                        intent.putExtra("id", "");
                        intent.putExtra("isGruop","");
                        intent.putExtra("name", "");
                        getActivity().startActivity(intent);
                    }
                }

                break;
            case R.id.search_tv_search:
                // With loging at 0 a tap on the search box does nothing; typed text then goes to
                // TopFragment through the text watcher instead.
                if(loging==0){

                }
                else{
                    if(phoneStr.isEmpty()){
                        mybindphoneDialog.showDialog("去绑定","取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    }else{
                        intent.setClass(getActivity(), KindActivity.class);
                        // input "0" here versus "1" from the grid and the marquee is the only
                        // difference between these KindActivity launches.
                        intent.putExtra("input", "0");
                        intent.putExtra("where", "other");
                        intent.putExtra("id", "");
                        intent.putExtra("isGruop","");
                        intent.putExtra("name", "");
                        getActivity().startActivity(intent);
                    }
                }

                break;
            case R.id.txt_aix:
                if(loging==0){
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("tag", "homeFragment");
                    startActivityForResult(intent, 703);

                }
                else{
                    if(phoneStr.isEmpty()){
                        mybindphoneDialog.showDialog("去绑定","取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    }else{
                        // The last entry point opens AiXinActivity with no extras.
                        intent.setClass(getActivity(), AiXinActivity.class);
                        getActivity().startActivity(intent);
                    }

                }

                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 703 with a "loading" extra equal to "ok" reruns order(), letting
        // loging become 1; resultCode is not checked, and "ok".equals is false when the extra is
        // missing.
        if (requestCode == 703 && data != null && "ok".equals(data.getStringExtra("loading"))) {
            order();
        }
    }


}
