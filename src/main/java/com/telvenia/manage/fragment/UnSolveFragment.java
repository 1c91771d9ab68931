/*
 * Lists the user's opinions in pages from the myOpinions endpoint with type 2, replacing the list
 * on page 1 and appending later pages through the adapter's load-more. Setup ends with
 * onRefresh(), which bumps refreshNo; every request captures that value so its callbacks can tell
 * they are stale. A reply with code 10010 opens LoginActivity with request 402, and a successful
 * login there runs onRefresh again. Tapping a row opens SolvContentMsgActivity with that row's id.
 */
package com.telvenia.manage.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvenia.manage.R;
import com.telvenia.manage.activity.LoginActivity;
import com.telvenia.manage.activity.SolvContentMsgActivity;
import com.telvenia.manage.adapter.SolveAdapter2;
import com.telvenia.manage.base.BaseNewFragment;
import com.telvenia.manage.bean.MyOpinionsBean;
import com.telvenia.manage.network.NetWorks;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Paged list of opinions. currentPage is the next page to request; onRefresh sets it back to 1.
 */
public class UnSolveFragment extends BaseNewFragment  implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.list_solv)
    RecyclerView list_solv;
    SolveAdapter2 solveAdapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Page size given to openLoadMore only; the request itself sends just the type and
     * currentPage.
     */
    private int limit=10;
    private int currentPage =1;
    /**
     * Counts the refreshes. An answer to a request sent before the latest refresh is dropped.
     */
    private int refreshNo = 0;
    private List<MyOpinionsBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    @Override
    protected int getLayoutID() {
        return R.layout.solv_fragment;
    }

    @Override
    protected void setupView() {
        swipeLayout.setOnRefreshListener(this);
         solveAdapter = new SolveAdapter2(R.layout.solv_item,dataList);
        // Load-more is on, so reaching the end calls the listener below, which requests
        // currentPage as advanced by the last reply.
        solveAdapter.openLoadMore(limit,true);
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
        // The posted call runs after setupView returns, so it comes after onRefresh's
        // setRefreshing(false) and the spinner stays on until a reply or error stops it.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
        solveAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The row's id goes to SolvContentMsgActivity, started from the host activity.
                intent.putExtra("id",solveAdapter.getItem(position).getId()) ;
                intent.setClass(getActivity(), SolvContentMsgActivity.class);
                getActivity().startActivity(intent);
            }
        });
        onRefresh();
    }

    private void sendData(){
        // On error currentPage is not advanced, and a failed later page ends the load-more round.
        final int no = refreshNo;
        // Requests type 2 at currentPage; the captured no ties both callbacks to the refresh that
        // was current when this request went out.
        NetWorks.myOpinions("2",currentPage,new Observer<MyOpinionsBean>() {
            @Override
            public void onError(Throwable e) {
                if (no != refreshNo) return;
                if(e instanceof SocketTimeoutException){
                    Toast.makeText(getActivity(),"网络连接超时",Toast.LENGTH_SHORT).show();
                }else if(e instanceof ConnectException){
                    Toast.makeText(getActivity(),"网络连接异常",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getActivity(),"服务器连接异常",Toast.LENGTH_SHORT).show();
                }
                swipeLayout.setRefreshing(false);
                if (currentPage > 1) {
                    solveAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(MyOpinionsBean bean) {
                if (no != refreshNo) return;
                // Code 10010 opens the login screen with request 402 and leaves currentPage
                // unchanged, so the next try asks for the same page.
                if (10010==bean.getCode()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("tag", "UnSolveFragment");
                    startActivityForResult(intent, 402);
                    swipeLayout.setRefreshing(false);
                }else {
                    Integer lastPage = bean.getData().getLast_page();
                    // Page 1 always replaces the adapter's rows, so an empty first page clears the
                    // list and also shows a toast.
                    if (currentPage==1) {
                        if (bean.getData().getData().size() == 0) {
                            Toast.makeText(getActivity(), "无数据", Toast.LENGTH_SHORT).show();
                            solveAdapter.setNewData(bean.getData().getData());
                        } else {
                            solveAdapter.setNewData(bean.getData().getData());
                        }
                        swipeLayout.setRefreshing(false);
                    } else {
                        // Example: last_page 3 and currentPage 4 means the end was passed, so
                        // load-more is closed with a toast; currentPage then becomes 5.
                        if (currentPage > lastPage) {
                            solveAdapter.notifyDataChangedAfterLoadMore(false);
                            Toast.makeText(getActivity(), "到底了，亲", Toast.LENGTH_SHORT).show();
                        } else {
                            // Appends the page's rows and keeps load-more open for the next page.
                            solveAdapter.notifyDataChangedAfterLoadMore(bean.getData().getData(), true);
                        }
                    }
                    // Runs on every non-10010 response to the latest refresh, including an empty
                    // first page or a page past the end.
                    currentPage++;
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login started by the 10010 branch, returning loading equal to ok, reloads from
        // page 1.
        if (requestCode == 402
                && data != null
                && "ok".equals(data.getStringExtra("loading"))) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and bumps refreshNo before sending, so any reply still in flight for an
        // older page is ignored; the spinner is turned off at once.
        currentPage=1;
        refreshNo++;
        dataList.clear();
        sendData();
        swipeLayout.setRefreshing(false);
    }
}
