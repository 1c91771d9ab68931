/*
 * Shows a list of home items and lets a user open one only after two checks: being logged in and
 * having a phone number saved. Each onResume calls setupView, which rebuilds the adapter and
 * listeners, re-reads the saved phone, and starts two async requests: order() sets the loging flag
 * and sendData() fills the list with page 1. The click handlers share loging and phoneStr. If the
 * user is not logged in, they go to LoginActivity; if there is no phone, the bind-phone dialog
 * opens; otherwise TaskInfoAct or KindActivity is started. A click that lands before order()
 * answers still sees loging 0 and goes to login.
 */
package com.telvenia.manage.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvenia.manage.MainActivity;
import com.telvenia.manage.R;
import com.telvenia.manage.activity.BindphoneActiviy;
import com.telvenia.manage.activity.KindActivity;
import com.telvenia.manage.activity.LoginActivity;
import com.telvenia.manage.activity.TaskInfoAct;
import com.telvenia.manage.adapter.HomeListVAdater;
import com.telvenia.manage.base.BaseNewFragment;
import com.telvenia.manage.bean.HomeListBean;
import com.telvenia.manage.bean.OrderBean;
import com.telvenia.manage.interfaces.WangzhuangIDialogListener;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.tool.SpUtils;
import com.telvenia.manage.weight.MyBindPhoneDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class TopFragment extends BaseNewFragment  implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.txt_more)
    RelativeLayout txt_more;
    LinearLayoutManager mLayoutManager;
    HomeListVAdater adater;
    /**
     * Passed as the search word to homeList; no code in this class changes it from the empty
     * string.
     */
    private String keyWord = "";
    //0 未登录  1 登录
    private int loging=0;
    private List<HomeListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    MyBindPhoneDialog mybindphoneDialog;
    SpUtils dataSave ;
    /**
     * Read from saved data on each setupView; an empty value makes the click handlers show the
     * bind-phone dialog instead of opening a screen.
     */
    private String phoneStr;
    @Override
    public void onResume() {
        super.onResume();
        // Running the whole setup on each resume re-reads the phone and re-runs order(), so coming
        // back from the login or bind-phone screen refreshes both checks.
        setupView();
    }
    @Override
    protected int getLayoutID() {
        return R.layout.top_fragment;
    }
    @Override
    protected void setupView() {
        mybindphoneDialog = new MyBindPhoneDialog(getContext());
        swipeLayout.setOnRefreshListener(this);
        order();
        adater = new HomeListVAdater(R.layout.home_grid_item,dataList);
        // Page size 10 with load-more off; no load-more listener is set, so the list holds only
        // what sendData's page 1 returns.
        adater.openLoadMore(10,false);
        adater.isFirstOnly(false);
        adater.openLoadAnimation(546);
        mRecyclerView.setAdapter(adater);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        phoneStr = dataSave.getString(getContext(), "phone");
        // Posted to the view's queue so the spinner is switched on after setupView returns; the
        // replies of order() and sendData() switch it off.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.list_divide));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        sendData();
        // Only the txt_check and txt_get children react, and both run the same login and phone
        // checks as a tap on the row itself.
        adater.setOnRecyclerViewItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            switch (view.getId()){
                case R.id.txt_check:
                case R.id.txt_get:
                    if (loging==0) { //未登录
                        tologin();
                    }else {
                        // Logged in with no saved phone: the dialog's confirm button opens
                        // BindphoneActiviy and cancel only dismisses it.
                        if (phoneStr.isEmpty()){   //无手机号
                            mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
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
                        }else {
                            intent.setClass(getActivity(), TaskInfoAct.class);
                            // The id of the adapter item at this position is what TaskInfoAct
                            // receives.
                            intent.putExtra("id", adater.getItem(position).getId());
                            startActivity(intent);
                        }
                    }
                    break;
            }
        });
        adater.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener(){
            // A single Intent shared by every tap on this listener; each tap overwrites its class
            // and its id extra before starting it.
            Intent intent = new Intent();
            @Override
            public void onItemClick(View view, int position) {
                if (loging == 0) {
                    tologin();
                } else {
                    if (phoneStr.isEmpty()) {   //无手机号
                        mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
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
                    }else {
                        intent.setClass(getActivity(), TaskInfoAct.class);
                        intent.putExtra("id", adater.getItem(position).getId());
                        startActivity(intent);
                    }
                }
            }
        });

        // Drops the older decoration at index 0 once another has been added, so the repeated
        // setupView calls made from onResume never stack decorations.
        if (mRecyclerView.getItemDecorationCount()>1) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        // Uses its own request code 703 and tag, which onActivityResult does not handle; the login
        // state is re-read when onResume runs setupView again.
        txt_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (loging == 0) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("tag", "homeFragment");
                    startActivityForResult(intent, 703);
                } else{
                    if (phoneStr.isEmpty()) {   //无手机号
                        mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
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
                    }  else {
                        // Opens KindActivity through the host activity with fixed extras: input 1,
                        // where other, and empty id, isGruop and name.
                        intent.setClass(getActivity(), KindActivity.class);
                        intent.putExtra("input", "1");
                        intent.putExtra("where", "other");
                        intent.putExtra("id", "");
                        intent.putExtra("isGruop", "");
                        intent.putExtra("name", "");
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
    }
    /**
     * Request code 803 is the one onActivityResult checks to re-run order() after login.
     */
    private void tologin(){
        Intent intent = new Intent();
        intent.setClass(getActivity(), LoginActivity.class);
        intent.putExtra("tag", "TopFragment");
        startActivityForResult(intent, 803);
    }
    /**
     * Asks the order endpoint whether the user is logged in. Example: a reply with code 10010 sets
     * loging to 0; any other code with non-null data sets it to 1; another code with null data
     * leaves it unchanged.
     */
    private void order(){
        NetWorks.myOrder(new Observer<OrderBean>() {
            @Override
            public void onError(Throwable e) {
                // Errors are sorted into timeout, connection failure and anything else, each with
                // its own toast; the spinner is stopped and loging stays as it was.
                if(e instanceof SocketTimeoutException){
                    Toast.makeText(getActivity(),"网络连接超时",Toast.LENGTH_SHORT).show();
                }else if(e instanceof ConnectException){
                    Toast.makeText(getActivity(),"网络连接异常",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getActivity(),"服务器连接异常",Toast.LENGTH_SHORT).show();
                }
                swipeLayout.setRefreshing(false);
            }
            @Override
            public void onCompleted() {

            }
            @Override
            public void onNext(OrderBean bean) {
                if (10010 == bean.getCode()) {
                    loging = 0;
                }else {
                    if (bean.getData()!=null) {
                        loging = 1;
                    }
                }
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Loads page 1 with 10 items near MainActivity.lat and lon, passing keyWord and empty strings
     * for the other text arguments.
     */
    private void sendData(){
        NetWorks.homeList("","","",keyWord,MainActivity.lat,MainActivity.lon,"","","",1,10,new Observer<HomeListBean>() {
            @Override
            public void onError(Throwable e) {
                if(e instanceof SocketTimeoutException){
                    Toast.makeText(getActivity(),"网络连接超时",Toast.LENGTH_SHORT).show();
                }else if(e instanceof ConnectException){
                    Toast.makeText(getActivity(),"网络连接异常",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getActivity(),"服务器连接异常",Toast.LENGTH_SHORT).show();
                }
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(HomeListBean bean) {
                if (bean.getCode()==0) {
                    // An empty page only shows a toast and keeps whatever rows the adapter already
                    // holds; a non-zero code changes nothing but the spinner.
                    if (bean.getData().getData().size() == 0) {
                        Toast.makeText(getActivity(), "无数据", Toast.LENGTH_SHORT).show();
                    } else {
                        adater.setNewData(bean.getData().getData());
                    }
                    swipeLayout.setRefreshing(false);
                }
                swipeLayout.setRefreshing(false);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login started by tologin() that returns loading equal to ok re-runs order(); the
        // list is not reloaded here.
        if (requestCode == 803 && data != null && "ok".equals(data.getStringExtra("loading"))) {
            order();
        }
    }
    @Override
    public void onRefresh() {
        // Reloads page 1; the spinner is turned off right away rather than when the reply arrives.
        sendData();
        swipeLayout.setRefreshing(false);
    }
}
