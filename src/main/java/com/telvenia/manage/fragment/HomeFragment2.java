/*
 * Home screen fragment whose setupView starts four server requests (message ticker, order counts,
 * banner images and category grid) and builds a one-page tab pager, then fills its views from the
 * responses. The shared field loging is set only inside order() and gates almost every click. At 0
 * the user is sent to LoginActivity with request code 703; at 1 the matching screen opens. A login
 * result carrying "ok", or an OutEvent or LoginEvent, reruns order() and msgData() so that loging,
 * the counters and the ticker are refreshed.
 */
package com.telvenia.manage.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lzj.gallery.library.views.BannerViewPager;
import com.telvenia.manage.R;
import com.telvenia.manage.activity.AiXinActivity;
import com.telvenia.manage.activity.KindActivity;
import com.telvenia.manage.activity.LoginActivity;
import com.telvenia.manage.activity.ZhongCaiOnLineAct;
import com.telvenia.manage.adapter.ListGruopAdapter;
import com.telvenia.manage.adapter.TabFragmentAdapter;
import com.telvenia.manage.base.BaseNewFragment;
import com.telvenia.manage.bean.CategoryBean;
import com.telvenia.manage.bean.HomeMsgBean;
import com.telvenia.manage.bean.OrderBean;
import com.telvenia.manage.bean.YouHBeanner;
import com.telvenia.manage.event.LoginEvent;
import com.telvenia.manage.event.OutEvent;
import com.telvenia.manage.event.TopFramentEvent;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.tool.RoundAngleImageView;
import com.telvenia.manage.weight.MarqueeView;
import com.xw.banner.loader.ImageLoaderInterface;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class HomeFragment2 extends BaseNewFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;


    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.banner)
    BannerViewPager banner;

    @BindView(R.id.search_layout)
    RelativeLayout search_layout;
    @BindView(R.id.search_tv_search)
    EditText search_tv_search;
    @BindView(R.id.search_tv_title)
    TextView search_tv_title;

    @BindView(R.id.rv_Grid)
    GridView rv_Grid;

    @BindView(R.id.txt_more)
    TextView txt_more;
    @BindView(R.id.list_group)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_aix)
    TextView txt_aix;
    @BindView(R.id.falu)
    TextView falu;
    @BindView(R.id.zhongCai)
    TextView zhongCai;
    @BindView(R.id.mv)
    MarqueeView mMarqueeView;
    @BindView(R.id.get_order)
    TextView get_order;
    /**
     * Starts at 0 and becomes 1 only when order() gets a response whose code is not 10010 and
     * whose data is present. Taps made before that response still go to the login screen.
     */
    private int loging = 0;
    ListGruopAdapter listGruopAdapter;
    /**
     * Banner image sources. getBannerData only appends to this list, so entries pile up across
     * successful calls.
     */
    List<String> bannerList = new ArrayList<>();
    /**
     * Replaced by the server's list in sendData. The grid click handler indexes this same field,
     * so it must stay in step with the adapter's data.
     */
    List<CategoryBean.DataBean> dataList = new ArrayList<>();
    /**
     * tab标题
     */
    public static final String[] tabTitle = {"综艺", "体育", "新闻", "热点", "头条", "军事", "历史", "科技", "人文", "地理"};

    @Override
    protected void setupView() {
        msgData();
        order();
        getBannerData();
        initScrollviewList();
        initGroup();
        //监听输入框内容变化

        search_tv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search text is posted as a TopFramentEvent only while loging is 0; once
                // logged in, typing posts nothing.
                if (loging == 0) {
                    EventBus.getDefault().post(new TopFramentEvent(s.toString().trim()));
                }

            }
        });
    }

    private void msgData() {
        NetWorks.homeMsg("",5,1,new Observer<HomeMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Picks one of three toasts by exception type: SocketTimeoutException,
                // ConnectException, or anything else. wrongShow uses the same three cases.
                if(e instanceof SocketTimeoutException){
                    Toast.makeText(getActivity(), "网络连接超时", Toast.LENGTH_SHORT).show();
                }else if(e instanceof ConnectException){
                    Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();

                }else {
                    Toast.makeText(getActivity(), "服务器连接异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(HomeMsgBean homeMsgBean) {
                // A null data list leaves the ticker and its click listener as they were.
                if(homeMsgBean.getData() !=null){
                    //循环获取所有的消息 添加进mMarqueeView
                    List list =new ArrayList<>();
                    for(int i=0; i<homeMsgBean.getData().size();i++){
                        // Entries with type 2, detail_id 0 and a positive project_id get the "[
                        // 查看详情 ]" suffix. For a logged-in user, these are the only entries the
                        // click handler below acts on.
                        if (homeMsgBean.getData().get(i).getType()==2&&homeMsgBean.getData().get(i).getDetail_id()==0&&homeMsgBean.getData().get(i).getProject_id()>0) {
                            list.add(homeMsgBean.getData().get(i).getName()+"[ 查看详情 ]");
                        }else {
                            list.add(homeMsgBean.getData().get(i).getName());
                        }

                    }
                    // Exactly one label is added per data entry, in the same order, so a ticker
                    // position is also an index into homeMsgBean.getData().
                    mMarqueeView.startWithList(list);
                    // Each response sets a new listener that reads that response's own list.
                    mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick( int position, TextView textView) {
                            if(loging == 0){
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), LoginActivity.class);
                                intent.putExtra("tag","homeFragment");
                                // 703 is the request code that onActivityResult watches in order
                                // to rerun order() after a login.
                                startActivityForResult(intent,703);
                            }else {
                                Intent intent = new Intent();
                                // For a logged-in user, entries that fail this test do nothing.
                                // Matching entries open KindActivity with input "1" and an empty
                                // id, group and name, the same extras txt_more sends.
                                if (homeMsgBean.getData().get(position).getType()==2&&homeMsgBean.getData().get(position).getDetail_id()==0&&homeMsgBean.getData().get(position).getProject_id()>0) {
                                    intent.setClass(getActivity(), KindActivity.class);
                                    intent.putExtra("input","1");
                                    intent.putExtra("where","other");
                                    intent.putExtra("id","");
                                    intent.putExtra("isGruop","");
                                    intent.putExtra("name", "");
                                    getActivity().startActivity(intent);
                                }

                            }
                        }
                    });

                }
            }
        });




    }

    private void order() {
        NetWorks.myOrder(new Observer<OrderBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(OrderBean bean) {
                // Code 10010 sets loging back to 0. Any other code changes state only when data is
                // present, and onError leaves loging and both counters as they were.
                if(10010 == bean.getCode()){
                    loging =0;
                }else {
                    if(bean.getData() != null){
                        loging = 1;
                        // For example, takeCount 3 and completeCount 12 give "待处理:3单" and
                        // "接了:12单".
                        search_tv_title.setText("待处理:"+bean.getData().getTakeCount()+"单");
                        get_order.setText("接了:"+bean.getData().getCompleteCount()+"单");
                    }

                }
            }
        });
    }

    private void initGroup() {

        // The adapter starts on the empty dataList; sendData later passes it the server list plus
        // two extra entries through setNewData.
        listGruopAdapter = new ListGruopAdapter(R.layout.group_item, dataList);
        listGruopAdapter.openLoadMore(8, true);
        listGruopAdapter.isFirstOnly(false);
        listGruopAdapter.openLoadAnimation(546);
        mRecyclerView.setAdapter(listGruopAdapter);
        // Five columns per row, so a response of 8 categories plus the two appended entries gives
        // 10 items in two rows of five.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        sendData();
        //设置点击item事件
        listGruopAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes dataList, which includes the two appended entries at its end.
                if(loging == 0){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("tag","homeFragment");
                    startActivityForResult(intent,703);
                }else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), KindActivity.class);
                    intent.putExtra("input","1");
                    intent.putExtra("where","other");
                    intent.putExtra("id",dataList.get(position).getId());
                    intent.putExtra("isGruop",dataList.get(position).getIs_group());
                    intent.putExtra("name", dataList.get(position).getName());
                    // Sends the tapped category's id, is_group and name, so a tap on 全部 passes an
                    // empty id and an empty is_group.
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    private void sendData() {
        NetWorks.categoryList(8,new Observer<CategoryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CategoryBean categoryBean) {
                // Only code 0 is handled. Other codes and errors leave the grid unchanged, and an
                // empty list only shows a toast.
                if(categoryBean.getCode()==0){
                    if(categoryBean.getData().size()==0){
                        Toast.makeText(getActivity(), "无数据", Toast.LENGTH_SHORT).show();
                    }else {
                        // dataList now refers to the response's own list, which is then extended
                        // in place with the two fixed entries.
                        dataList = categoryBean.getData();
                        CategoryBean.DataBean team =new CategoryBean.DataBean();
                        team.setIconPath("https://assets.example/packages/app/images/index/circle6.png");
                        team.setName("施工队");
                        team.setId("");
                        team.setIs_group("1");
                        CategoryBean.DataBean all =new CategoryBean.DataBean();
                        all.setIconPath("https://assets.example/packages/app/images/index/circle7.png");
                        all.setName("全部");
                        all.setId("");
                        all.setIs_group("");
                        // Appended after the server's categories, so these two are always the last
                        // grid cells. Both have an empty id, and of the two only 施工队 has is_group
                        // "1".
                        dataList.add(team);
                        dataList.add(all);
                        // The toast branch above never reaches this call, so an empty response
                        // leaves the adapter on its previous data.
                        listGruopAdapter.setNewData(dataList);
                    }

                }

            }
        });
    }

    private void initScrollviewList() {
        ArrayList<Fragment> list = new ArrayList<Fragment>();
        // Builds exactly one TopFragment, matching the single entry in titles.
        for (int i = 0; i<1;i++){
            list.add(new TopFragment());
        }
        String[] titles = {"任务广场"};
        // Uses the child fragment manager because these pages are fragments nested inside this
        // fragment.
        TabFragmentAdapter mTabFragmentAdapter = new TabFragmentAdapter(list, titles, getChildFragmentManager(), getActivity());
        //viewPager设置适配器
        viewpager.setAdapter(mTabFragmentAdapter);
        //将tabLayout与viewpager连起来
        //注意：需要在viewpager.setadapter后面，否则会报错：
        //java.lang.IllegalArgumentException: ViewPager does not have a PagerAdapter set
        viewpager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewpager);
//设置可以滑动（TabMode   MODE_SCROLLABLE 可以滑动     ；  MODE_FIXED ：不可以滑动）
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewpager);
    }

    private void getBannerData() {
        // Errors go through wrongShow. The listener added below has an empty body, so banner taps
        // do nothing.
        NetWorks.bannerList(new Observer<YouHBeanner>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                wrongShow(e);
            }

            @Override
            public void onNext(YouHBeanner beanner) {
                // Toasts the server's message on every response, whatever its code.
                Toast.makeText(getActivity(), beanner.getMessage(), Toast.LENGTH_SHORT).show();
                if(beanner.getCode() ==0){
                    // Each src is appended to bannerList, which is never cleared here, and the
                    // banner is built from the whole list.
                    for(int i =0; i < beanner.getData().size(); i++){
                        bannerList.add(beanner.getData().get(i).getSrc());
                    }
                    banner.initBanner(bannerList,true)
                            .addPageMargin(0,0)
                            .addStartTimer(8)
                            .addPointBottom(7)
                            .addRoundCorners(10)
                            .finishConfig()
                            .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                                @Override
                                public void onBannerClick(int position) {

                                }
                            });


                }
            }
        });
    }
    /**
     * Used by getBannerData's onError; chooses the toast with the same three exception cases as
     * msgData.
     */
    private void wrongShow(Throwable e) {
        if(e instanceof SocketTimeoutException){
            Toast.makeText(getActivity(), "网络连接超时", Toast.LENGTH_SHORT).show();
        }else if(e instanceof ConnectException){
            Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();

        }else {
            Toast.makeText(getActivity(), "服务器连接异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every id here except search_tv_search sends a logged-out user to LoginActivity with request
     * 703; search_tv_search just returns. Logged-in taps start the destination directly, not for a
     * result.
     */
    @OnClick({R.id.search_layout,R.id.search_tv_search ,R.id.txt_aix ,R.id.txt_more,R.id.zhongCai,R.id.falu})
    public void onViewclick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.search_layout:
                if(loging == 0){
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("tag","homeFragment");
                    startActivityForResult(intent,703);
                }else {
                    // search_layout is the only entry here that sends where "my", and it sends no
                    // input extra.
                    intent.setClass(getActivity(), KindActivity.class);
                    intent.putExtra("where","my");
                    intent.putExtra("id", "");
                    intent.putExtra("isGruop","");
                    intent.putExtra("name", "");
                    getActivity().startActivity(intent);
                }

                break;
            case R.id.search_tv_search :
                if(loging == 0){
                    return;
                }else {
                    intent.setClass(getActivity(), KindActivity.class);
                    // Same extras as txt_more, except that input is "0" instead of "1".
                    intent.putExtra("input","0");
                    intent.putExtra("where","other");
                    intent.putExtra("id", "");
                    intent.putExtra("isGruop","");
                    intent.putExtra("name", "");
                    getActivity().startActivity(intent);
                }

                    break;
            case R.id.txt_aix :
                if(loging == 0){
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("tag","homeFragment");
                    startActivityForResult(intent,703);
                }else {
                        // txt_aix opens AiXinActivity with no extras.
                        intent.setClass(getActivity(), AiXinActivity.class);
                        getActivity().startActivity(intent);
                    }
                break;
            case R.id.txt_more :
                if(loging == 0){
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("tag","homeFragment");
                    startActivityForResult(intent,703);
                }else {
                    intent.setClass(getActivity(), KindActivity.class);
                    intent.putExtra("input","1");
                    intent.putExtra("where","other");
                    intent.putExtra("id","");
                    intent.putExtra("isGruop","");
                    intent.putExtra("name", "");
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.zhongCai :
                if(loging == 0){
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("tag","homeFragment");
                    startActivityForResult(intent,703);
                }else {
                    // classType "2" opens ZhongCaiOnLineAct titled 法律援助, although this is the
                    // zhongCai entry; falu below uses "1".
                    intent.putExtra("classType","2");
                    intent.setClass(getActivity(), ZhongCaiOnLineAct.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.falu:
                if(loging == 0){
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("tag","homeFragment");
                    startActivityForResult(intent,703);
                }else {
                    intent.putExtra("classType","1");
                    intent.setClass(getActivity(), ZhongCaiOnLineAct.class);
                    getActivity().startActivity(intent);
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 703 is handled. order() reruns only when the returned intent has loading
        // set to "ok", so a login that returns no data changes nothing.
        if (703 == requestCode) {
            if (data != null && "ok".equals(data.getStringExtra("loading"))) {
                order();
            }
        }

    }

    /**
     * OutEvent and LoginEvent both trigger the same refresh of loging, the order counters and the
     * ticker, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OutEvent outEvent) {
        order();
        msgData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        order();
        msgData();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home2;
    }
    /**
     * Implements the banner loader interface: createImageView supplies a RoundAngleImageView, and
     * displayImage has Glide load the given path into it with a center crop.
     */
    private class CustomRoundedImageLoader implements ImageLoaderInterface {
        @Override
        public void displayImage(Context context, Object path, View view) {
            Glide.with(context)
                    .load(path)
                    .centerCrop()
                    .into((ImageView) view);
        }

        @Override
        public ImageView createImageView(Context context) {
            RoundAngleImageView roundAngleImageView = new RoundAngleImageView(context);
            roundAngleImageView.setScaleType(ImageView.ScaleType.CENTER);
            return roundAngleImageView;
        }
    }



}
