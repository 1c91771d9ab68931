/*
 * Shows a paged list loaded from NetWorks.getGirls with type "福利" and a page size of 10.
 * Pull-to-refresh and the first setup both call onRefresh, which resets paging and requests page
 * 1. The adapter's load-more callback requests the next page. All requests share currentPage,
 * which only a response advances. A reply for page 1 replaces the adapter data, replies for pages
 * 2 and 3 append, and a reply for any page above 3 ends loading. Item clicks toast the position,
 * and avatar clicks also post a feedback event.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvenia.manage.FeedBackEvent;
import com.telvenia.manage.R;
import com.telvenia.manage.adapter.CollectionAdapter;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.GirlsBean;
import com.telvenia.manage.network.NetWorks;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class RecycleViewActivity extends BaseNewActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Backing list handed to the adapter at construction; onRefresh empties it, and page 1 results
     * go to the adapter through setNewData.
     */
    private List<GirlsBean.ResultsEntity> dataList = new ArrayList<>();
    RecyclerView recyclerView;
    private CollectionAdapter adapter;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Next page to request, starting at 1; each successful reply sets it to one past the page that
     * request asked for.
     */
    private int currentPage = 1;
    /**
     * Used both as the request's page size and as the size passed to openLoadMore.
     */
    private int limit = 10;
    private RelativeLayout no_data;

    @Override
    protected void setupView() {
        recyclerView = findViewById(R.id.rv_list);
        no_data = findViewById(R.id.no_data);
        swipeLayout = findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        adapter = new CollectionAdapter(R.layout.tweet, dataList);
        adapter.openLoadMore(limit, true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests currentPage, which the previous successful reply advanced.
                addData("福利");

            }
        });



        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(546);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The spinner stays on until the first page's response turns it off.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
        // Requests page 1 right away instead of waiting for a pull.
        onRefresh();
        listClickEvent();
    }

    private void listClickEvent() {

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                Toast.makeText(RecycleViewActivity.this, "选择了" + i, Toast.LENGTH_SHORT).show();
            }
        });

        // 响应内部控件的点击事件
        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                // Only the avatar child reacts: it toasts the position and posts a HELP_TO_REWARD
                // event on the default EventBus.
                if (view.getId() == R.id.tweetAvatar) {
                    GirlsBean.ResultsEntity entity = RecycleViewActivity.this.adapter.getItem(i);
                    entity.get_id();
                    Toast.makeText(RecycleViewActivity.this, "选择了图片" + i, Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.HELP_TO_REWARD));
                }
            }
        });
    }

    private void addData(String type) {
        // The page this request asks for; a refresh may reset currentPage before it answers.
        final int page = currentPage;
        NetWorks.getGirls(type, limit, page, new Observer<GirlsBean>() {
            @Override
            public void onCompleted() {

            }


            // 返回失败时的错误
            @Override
            public void onError(Throwable e) {
                // Every failure stops the spinner, shows no_data and ends a pending load-more.
                if (e instanceof SocketTimeoutException) {
                    Toast.makeText(RecycleViewActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                } else if (e instanceof ConnectException) {
                    Toast.makeText(RecycleViewActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RecycleViewActivity.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                }
                swipeLayout.setRefreshing(false);
                no_data.setVisibility(View.VISIBLE);
                adapter.notifyDataChangedAfterLoadMore(false);

            }

            // 返回成功
            @Override
            public void onNext(GirlsBean result) {
                // Trace after a refresh: the page 1 reply sets currentPage to 2. Load-more then
                // asks for pages 2 and 3, which append. The page 4 reply shows the end toast,
                // stops load-more and discards its results.
                if (page == 1) {
                    // An empty first page keeps no_data visible and leaves the adapter's earlier
                    // items in place.
                    if (result.getResults().size() == 0) {
                        Toast.makeText(RecycleViewActivity.this, "无数据", Toast.LENGTH_SHORT).show();
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        no_data.setVisibility(View.GONE);
                        adapter.setNewData(result.getResults());
                    }
                    swipeLayout.setRefreshing(false);

                } else {
                    if (page > 3) {
                        adapter.notifyDataChangedAfterLoadMore(false);

                        Toast.makeText(RecycleViewActivity.this, "到底了，亲"
                                , Toast.LENGTH_SHORT).show();
                    } else {

                        adapter.notifyDataChangedAfterLoadMore(result.getResults(), true);

                    }



                }
                // A failed request never reaches this line, so currentPage stays put and the next
                // load-more asks for the same page again.
                currentPage = page + 1;
            }
        });

    }

    @Override
    public void onRefresh() {
        // Resets paging and empties the backing list before page 1 is requested again.
        currentPage = 1;
        dataList.clear();
        addData("福利");
    }

    @Override
    protected int getLayoutID() {

        return R.layout.recycle_lay;
    }


}
