package com.telvenia.manage.fragment;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telvenia.manage.R;
import com.telvenia.manage.adapter.VarietyAdapter;
import com.telvenia.manage.base.BaseNewFragment;
import com.telvenia.manage.bean.InfoArticleListBean;
import com.telvenia.manage.event.NewsFagEvent;
import com.telvenia.manage.retrofit.RequestUtils;
import com.telvenia.manage.retrofit.utils.MyObserver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged article list for one typeId. The typeId comes from a sticky NewsFagEvent, and page counts
 * from 1.
 */
public class NewsFragment extends BaseNewFragment {

    @BindView(R.id.new_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private VarietyAdapter adapter;

    private List<InfoArticleListBean.DataDTO.DataTO> mData;


    private int page = 1;
    private int typeId = 0;

    @Override
    protected void setupView() {
        initRecyclerView();
        setSwipeRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();


    }
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VarietyAdapter(null, getContext());
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Being sticky, the latest NewsFagEvent is still delivered if it was posted before this
     * fragment registered. Each delivery reloads page 1 for the new typeId.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void data(NewsFagEvent event) {
        typeId=event.getId();
        page = 1;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initdata(typeId);
            }
        });

    }

    private void setSwipeRefresh() {

        smartrefreshlayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh empties the adapter and restarts at page 1.
            adapter.clear();
            page = 1;
            initdata(typeId);
        });
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request. An empty response lowers it again, so the same
            // page is asked for next time.
            page++;
            initdata(typeId);
        });

    }

    private void initdata(int id) {
        RequestUtils.getInfoArticleList(getContext(), page,id, new MyObserver<InfoArticleListBean>() {
            @Override
            public void onSuccess(InfoArticleListBean modelInfo) {
                // Only code 0 touches the list. Other codes end the refresh or load-more and take
                // back a raised page, as an empty page does.
                if (modelInfo.getCode() == 0) {
                    Gson gson = new Gson();
                    String json = gson.toJson(modelInfo);
                    Log.e("personJson", json + "");
                    // The Gson round trip gives articleList as a separate object built from the
                    // response.
                    InfoArticleListBean articleList = gson.fromJson(json, InfoArticleListBean.class);
                    mData = articleList.getData().getData();

                    if (articleList.getData().getData().size() > 0) {

                        mData = articleList.getData().getData();


                        // Page 1 replaces the adapter contents, and later pages are appended.
                        if (page == 1) {

                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                            adapter.setData(mData);
                            adapter.notifyDataSetChanged();

                        } else if (page > 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            adapter.add(mData);

                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page does not advance paging. Page 1 is never lowered.
                        takeBackPage();
                    }
                } else {
                    takeBackPage();
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failure shows errorMsg, ends the refresh or load-more and takes back a raised
                // page, so the next load-more asks for the same page again.
                e.printStackTrace();
                Toast.makeText(getContext(),errorMsg,Toast.LENGTH_SHORT).show();
                takeBackPage();

            }
        });
    }

    /**
     * Ends the refresh or load-more and takes back a raised page (page 1 is never lowered), so the
     * next load-more asks for the same page again.
     */
    private void takeBackPage() {
        if (page > 1) {
            page--;
        }
        if (smartrefreshlayout != null) {
            smartrefreshlayout.finishLoadMore();
            smartrefreshlayout.finishRefresh();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.news_fragment;
    }

}
