/*
 * Shows a task list fetched with NetWorks.myTaskList in a pull-to-refresh RecyclerView, filtered
 * by the checked tab and by a keyword. The tab listener and the FirstEvent2 subscriber update the
 * shared filter fields, and every reload path (pull, tab change, either event, return from login)
 * goes through onRefresh, which reruns sendData with the current filters. sendData's observer
 * replaces the adapter data on success, hides the list on errors or empty results, and opens
 * LoginActivity when the response code is 10010. setupView wires the listeners and issues the
 * first request.
 */
package com.telvenia.manage.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.telvenia.manage.R;
import com.telvenia.manage.activity.LoginActivity;
import com.telvenia.manage.activity.TaskInfoAct;
import com.telvenia.manage.adapter.MyTaskAdapter;
import com.telvenia.manage.base.BaseNewFragment;
import com.telvenia.manage.bean.MyTaskBean;
import com.telvenia.manage.event.FirstEvent2;
import com.telvenia.manage.event.TaskinfoEvent;
import com.telvenia.manage.network.NetWorks;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class MyTaskFragment extends BaseNewFragment implements RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.list) RecyclerView list;
    @BindView(R.id.rg_tab_bar) RadioGroup rg_tab_bar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    MyTaskAdapter adapter;
    /**
     * Filter values sent with every request. All three start empty, so the first request from
     * setupView matches choosing rb_all with no keyword.
     */
    private String keyword = "";
    private String status = "";
    private String check_status="";
    /**
     * Backing list handed to the adapter at construction; onRefresh clears it before each new
     * request.
     */
    private List<MyTaskBean.DataBean> dataList = new ArrayList<>();

    /**
     * A TaskinfoEvent is posted plainly, so only one posted while this fragment is registered is
     * delivered. It runs on the main thread because onRefresh touches views.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void data(TaskinfoEvent event) {
        // The event's contents are ignored; receiving one only reloads the list with the current
        // filters.
        onRefresh();
    }
    @Override
    protected void setupView() {
        rg_tab_bar.setOnCheckedChangeListener(this);
        swipeLayout.setOnRefreshListener(this);
        // The adapter starts out sharing dataList; successful responses later pass their data
        // through setNewData.
        adapter = new MyTaskAdapter(R.layout.mytask_item, dataList);
        adapter.openLoadMore(100,false);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(546);
        // Posted to the view's queue so the spinner is turned on after setup returns; the observer
        // turns it off when the first response or error arrives.
        swipeLayout.post(()->{swipeLayout.setRefreshing(true);});
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration=new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.list_divide));
        list.addItemDecoration(decoration);
        sendData();
        // Both child buttons open the same detail screen with the row's id; taps on any other
        // child view fall to default and do nothing.
        adapter.setOnRecyclerViewItemChildClickListener((adapter1, view, position) -> {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.txt_check:
                    //任务详情
                    intent.setClass(getActivity(), TaskInfoAct.class);
                    intent.putExtra("id", adapter.getItem(position).getId());
                    startActivity(intent);
                    break;
                case R.id.txt_get:
                    //任务详情
                    intent.setClass(getActivity(), TaskInfoAct.class);
                    intent.putExtra("id", adapter.getItem(position).getId());
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        });
        adapter.setOnRecyclerViewItemClickListener((view, position) -> {
            //任务详情
            Intent intent = new Intent();
            intent.setClass(getActivity(), TaskInfoAct.class);
            intent.putExtra("id", adapter.getItem(position).getId());
            startActivity(intent);
        });
    }
    private void sendData() {
        // The second argument is fixed at "1"; only keyword, check_status and status vary between
        // calls. For example, with rb_get checked and no keyword the call is myTaskList("", "1",
        // "2", ""), with check_status placed before status.
        NetWorks.myTaskList(keyword, "1", check_status,status, new Observer<MyTaskBean>() {
            @Override
            public void onError(Throwable e) {
                // Timeouts, refused connections and any other error each get their own toast, and
                // in all three cases the spinner stops and the list is hidden.
                if (e instanceof SocketTimeoutException) {
                    Toast.makeText(getActivity(), "网络连接超时", Toast.LENGTH_SHORT).show();
                } else if (e instanceof ConnectException) {
                    Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "服务器连接异常", Toast.LENGTH_SHORT).show();
                }
                swipeLayout.setRefreshing(false);
                list.setVisibility(View.GONE);
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onNext(MyTaskBean myTaskBean) {
                // Code 10010 opens LoginActivity with request code 503, which onActivityResult
                // matches to reload after login.
                if (10010 == myTaskBean.getCode()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("tag","MyTaskFragment");
                    startActivityForResult(intent, 503);
                    swipeLayout.setRefreshing(false);
                    list.setVisibility(View.GONE);
                } else if (myTaskBean.getCode() == 0) {
                    if (myTaskBean.getData() != null) {
                        if (myTaskBean.getData().size() == 0) {
                            list.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "无相关订单", Toast.LENGTH_SHORT).show();
                        } else {
                            list.setVisibility(View.VISIBLE);
                            adapter.setNewData(myTaskBean.getData());
                        }
                    } else {
                        list.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "无相关订单", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs for every code, including any other than 0 and 10010; those other codes
                // leave the list exactly as it was.
                swipeLayout.setRefreshing(false);
            }
        });
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab sets one filter and clears the other, so the two never combine. An id not
        // listed leaves both unchanged and sends no request.
        switch (checkedId){
            case R.id.rb_wait:
                check_status="";
                status="1";
                onRefresh();
                break;
            case R.id.rb_ing:
                check_status="";
                status="2";
                onRefresh();
                break;
            case R.id.rb_get:
                check_status="2";
                status="";
                onRefresh();
                break;
            case R.id.rb_jiesuan:
                check_status="3";
                status="";
                onRefresh();
                break;
            case R.id.rb_all:
                check_status="";
                status="";
                onRefresh();
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FirstEvent2 event) {
        // The keyword is kept across later tab changes until another FirstEvent2 replaces it.
        keyword = event.getStrMsg();
        onRefresh();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login started from onNext (request 503) that returns an Intent whose "loading"
        // extra is "ok" triggers a reload; a result with no Intent does nothing. Calling equals on
        // the literal keeps a missing extra from throwing.
        if (requestCode == 503 && data != null) {
            if ("ok".equals(data.getStringExtra("loading"))) {
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Also reached from pull-to-refresh through the listener set in setupView. sendData is
        // asynchronous, so the new rows arrive later through its observer.
        dataList.clear();
        sendData();
        swipeLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.my_task_fragment;
    }
}
