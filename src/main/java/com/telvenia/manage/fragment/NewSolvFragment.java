/*
 * Shows a paged list fetched with NetWorks.zhongCaiList, filtered by keyword, classType and type,
 * with pull-to-refresh and load-more. setupView runs on every resume, builds the adapter and
 * listeners, and ends by calling onRefresh. onRefresh resets currentPage to 1, bumps refreshNo and
 * calls sendData, which load-more also calls directly. Each answer reads currentPage when it
 * arrives: page 1 replaces the rows, and later pages append or end load-more. FirstEvent and
 * SuQiuTypeEvent change the filter fields and start a fresh refresh, and tapping a row opens
 * SolvContentActivity.
 */
package com.telvenia.manage.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.telvenia.manage.R;
import com.telvenia.manage.activity.SolvContentActivity;
import com.telvenia.manage.activity.ZhongCaiOnLineAct;
import com.telvenia.manage.adapter.NewSolvAdapter;
import com.telvenia.manage.base.BaseNewFragment;
import com.telvenia.manage.bean.SearchOpinionBean;
import com.telvenia.manage.event.FirstEvent;
import com.telvenia.manage.event.SuQiuTypeEvent;
import com.telvenia.manage.network.NetWorks;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class NewSolvFragment extends BaseNewFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.list_solv)
    RecyclerView list_solv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    NewSolvAdapter solveAdapter;

    /**
     * Search text sent with every request; FirstEvent replaces it, and it stays empty until the
     * first such event.
     */
    private String keyword ="";
    private int currentPage = 1;
    /**
     * Counts the refreshes. An answer to a request sent before the latest refresh is dropped.
     */
    private int refreshNo = 0;
    /**
     * Category filter sent with every request, set by parsing the SuQiuTypeEvent message as an
     * int.
     */
    private int classType = 0;
    /**
     * Read again from ZhongCaiOnLineAct.cType in each setupView, so a change there takes effect on
     * the next resume.
     */
    private int type = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the adapter and listeners and reloads page 1 on every resume, so coming back
        // from another screen shows fresh data.
        setupView();

    }

    private List<SearchOpinionBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    @Override
    protected void setupView() {
        type = ZhongCaiOnLineAct.cType;
        swipeLayout.setOnRefreshListener(this);
        solveAdapter = new NewSolvAdapter(R.layout.new_solv_item, dataList);
        // Turns on load-more with 10 as its page size; onLoadMoreRequested below sends the request
        // for the current currentPage.
        solveAdapter.openLoadMore(10, true);
        solveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                sendData();
            }
        });
        solveAdapter.isFirstOnly(false);
        solveAdapter.openLoadAnimation(546);
        list_solv.setAdapter(solveAdapter);
        list_solv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Queued to run after setupView returns, hence after the setRefreshing(false) in
        // onRefresh, so the spinner shows until a response callback turns it off.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(
                getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(
                getResources().getDrawable(R.drawable.list_divide));
        // Added once: setupView reruns on every resume.
        if (list_solv.getItemDecorationCount() == 0) {
            list_solv.addItemDecoration(divider);
        }
        solveAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The tapped row's id travels under the key "openId" for SolvContentActivity.
                intent.putExtra("openId", solveAdapter.getItem(position).getId());
                intent.setClass(getActivity(), SolvContentActivity.class);
                startActivity(intent);
            }
        });
        // Called last so the adapter and its listeners exist before the first answer can arrive.
        onRefresh();
    }

    private void sendData() {
        // Every response to the latest refresh that is not 10010 and has non-null data advances
        // currentPage by one.
        final int no = refreshNo;
        NetWorks.zhongCaiList(keyword, classType, type, currentPage, new Observer<SearchOpinionBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (no != refreshNo) return;
                if (e instanceof SocketTimeoutException) {
                    Toast.makeText(getActivity(), "网络连接超时", Toast.LENGTH_SHORT).show();
                } else if (e instanceof ConnectException) {
                    Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "服务器连接异常", Toast.LENGTH_SHORT).show();
                }
                swipeLayout.setRefreshing(false);
                // After an error on the first page the list stays hidden until a first page with
                // items arrives. An error on a later page keeps the items and ends the load-more.
                if (currentPage == 1) {
                    list_solv.setVisibility(View.GONE);
                } else {
                    solveAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }

            @Override
            public void onNext(SearchOpinionBean bean) {
                if (no != refreshNo) return;
                // Code 10010 stops the spinner and hides the list without advancing currentPage,
                // so a later load-more asks for the same page.
                if (10010 == bean.getCode()) {
                    swipeLayout.setRefreshing(false);
                    list_solv.setVisibility(View.GONE);
                } else {

                    Gson gson = new Gson();
                    String json = gson.toJson(bean);
                    // Logs the whole response, serialized to JSON, at error level under the tag
                    // personJson.
                    Log.e("personJson", json + "");
                    if (bean.getData() != null) {
                        Integer lastPage = bean.getData().getLast_page();
                        if (currentPage == 1) {
                            if(bean.getData().getData().size() ==0 ){
                                Toast.makeText(getActivity(), "无数据", Toast.LENGTH_SHORT).show();
                                list_solv.setVisibility(View.GONE);
                            }
                            else {
                                list_solv.setVisibility(View.VISIBLE);
                                solveAdapter.setNewData(bean.getData().getData());
                            }
                        } else {
                            // currentPage is still the requested page here. With last_page 3,
                            // pages 2 and 3 are appended; the request for page 4 finds 4 > 3,
                            // turns load-more off and shows a toast.
                            if (currentPage > lastPage) {
                                solveAdapter.notifyDataChangedAfterLoadMore(false);
                                Toast.makeText(getActivity(), "到底了，亲", Toast.LENGTH_SHORT).show();

                            } else {
                                solveAdapter.notifyDataChangedAfterLoadMore(bean.getData().getData(), true);
                            }
                        }
                        swipeLayout.setRefreshing(false);
                        currentPage++;
                    }
                    else {
                        swipeLayout.setRefreshing(false);
                        list_solv.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "无数据", Toast.LENGTH_SHORT).show();

                    }
                    swipeLayout.setRefreshing(false);

                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // currentPage is reset and refreshNo bumped before sendData, so the new request asks for
        // page 1 and captures the new number, while answers to older requests are dropped.
        currentPage = 1;
        refreshNo++;
        dataList.clear();
        sendData();
        // Clears the spinner at once; in setupView the posted setRefreshing(true) runs later and
        // keeps it on until the answer arrives.
        swipeLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onEventMainThread(FirstEvent event){
        // Replaces the search text and reloads from page 1 with it.
        keyword = event.getStrMsg();
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onEventMainThread(SuQiuTypeEvent event){
        // A message that is not a whole number makes parseInt throw NumberFormatException before
        // any reload.
        classType = Integer.parseInt(event.getStrMsg());
        onRefresh();
    }


    @Override
    protected int getLayoutID() {
        // Same layout as SolveFragment, which binds the same two view ids.
        return R.layout.solv_fragment;
    }

}
