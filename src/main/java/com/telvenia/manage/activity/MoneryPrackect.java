/*
 * Shows the worker's balance and a paged list of settlement records. setupView wires
 * pull-to-refresh and load-more into the list adapter, then starts the first page through
 * onRefresh and the balance through moneryData. setListData requests the current page, and each
 * non-empty reply raises page by one, so page names the next page to fetch. Page 1 replaces the
 * list and later pages are appended; every reply or error stops the refresh spinner.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvenia.manage.R;
import com.telvenia.manage.adapter.MoneryPrackectAdapter;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.WorkerSettleBean;
import com.telvenia.manage.bean.YuErBean;
import com.telvenia.manage.network.NetWorks;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class MoneryPrackect extends BaseNewActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.monery)
    TextView monery;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    MoneryPrackectAdapter adater;
    private List<WorkerSettleBean.DataBean> dataList = new ArrayList<>();
    /**
     * The next page to request. onRefresh resets it to 1, and it rises only after a reply that has
     * rows.
     */
    int page = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.monery_pak;
    }

    @Override
    protected void setupView() {
        swipeLayout.setOnRefreshListener(this);
        adater = new MoneryPrackectAdapter(R.layout.monery_rackect_item, dataList);
        // Turns on load-more in the adapter; when the list reaches its end, the listener below
        // fetches the current page.
        adater.openLoadMore(10, true);
        adater.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                setListData();
            }
        });
        adater.isFirstOnly(false);
        adater.openLoadAnimation(546);//动画
        mRecyclerView.setAdapter(adater);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The posted Runnable runs after setupView returns, so it turns the spinner on after
        // onRefresh has already turned it off; a reply to the list request turns it off again.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
        onRefresh();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The balance request is sent alongside the first list request and does not depend on it.
        moneryData();

    }

    /**
     * Errors are ignored, and a reply without data keeps the old text, so the balance changes only
     * on a successful reply that has data.
     */
    private void moneryData() {
        NetWorks.yuEr(new Observer<YuErBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(YuErBean yuErBean) {
                if (yuErBean.getData() != null)
                    monery.setText(yuErBean.getData().getAmount_show());
            }
        });
    }

    private void setListData() {

        // Sends "10" together with the current page. How the reply is handled depends on whether
        // page is still 1.
        NetWorks.jiesuan("10", page, new Observer<WorkerSettleBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The toast text depends on the failure: a timeout, a failed connection, and any
                // other error each get their own message.
                if (e instanceof SocketTimeoutException) {
                    Toast.makeText(MoneryPrackect.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                } else if (e instanceof ConnectException) {
                    Toast.makeText(MoneryPrackect.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MoneryPrackect.this, "服务器连接异常", Toast.LENGTH_SHORT).show();

                }
                swipeLayout.setRefreshing(false);

            }

            @Override
            public void onNext(WorkerSettleBean workerSettleBean) {
                // Code 10010 only stops the spinner and leaves both the list and page unchanged.
                if (10010 == workerSettleBean.getCode()) {
                    swipeLayout.setRefreshing(false);
                } else {
                    // Page 1 replaces the whole list. An empty or missing result shows a toast and
                    // keeps the old rows.
                    if (page == 1) {
                        // For example, a refresh whose first page has 10 rows shows those rows and
                        // sets page to 2, so the next load-more asks for page 2.
                        if (workerSettleBean.getData() == null || workerSettleBean.getData().size() == 0) {
                            Toast.makeText(MoneryPrackect.this, "无数据", Toast.LENGTH_SHORT).show();
                        } else {
                            adater.setNewData(workerSettleBean.getData());
                            page++;
                        }
                        swipeLayout.setRefreshing(false);

                    } else {
                        // An empty later page tells the adapter that no more data follows, and
                        // page stays the same.
                        if (workerSettleBean.getData() == null || workerSettleBean.getData().isEmpty()) {
                            adater.notifyDataChangedAfterLoadMore(false);
                            Toast.makeText(MoneryPrackect.this, "到底了，亲", Toast.LENGTH_SHORT).show();
                        } else {
                            adater.notifyDataChangedAfterLoadMore(workerSettleBean.getData(), true);
                            page++;
                        }
                        swipeLayout.setRefreshing(false);

                    }
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Resets paging before the request so that the reply is handled as a first page.
        page = 1;
        dataList.clear();
        setListData();
        // The spinner is turned off here as well as in each reply handler.
        swipeLayout.setRefreshing(false);
    }
}
