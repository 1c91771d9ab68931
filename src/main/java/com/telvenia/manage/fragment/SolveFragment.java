/*
 * Shows a paged list fetched with NetWorks.myOpinions, with pull-to-refresh, load-more, and row
 * taps that open SolvContentMsgActivity. setupView wires the adapter and listeners and ends with
 * onRefresh. onRefresh resets currentPage to 1, bumps refreshNo and calls sendData; load-more
 * calls sendData directly for the current page. First-page answers replace the adapter's rows and
 * later ones append or end load-more, with currentPage advancing after each accepted answer. The
 * list's visibility is never changed here.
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

public class SolveFragment extends BaseNewFragment
		implements SwipeRefreshLayout.OnRefreshListener {
	@BindView(R.id.list_solv)
	RecyclerView list_solv;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout;
	SolveAdapter2 solveAdapter;

	/**
	 * Page size given to the adapter's load-more.
	 */
	private int limit = 10;
	private int currentPage = 1;
	/**
	 * Counts the refreshes. An answer to a request sent before the latest refresh is dropped.
	 */
	private int refreshNo = 0;

	@Override
	protected void setupView() {
		swipeLayout.setOnRefreshListener(this);
		solveAdapter = new SolveAdapter2(R.layout.solv_item, dataList);
		solveAdapter.openLoadMore(limit, true);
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
		// Runs after setupView returns, so after onRefresh's setRefreshing(false); the spinner
		// then stays on until a response turns it off.
		swipeLayout.post(new Runnable() {
			@Override
			public void run() {
				swipeLayout.setRefreshing(true);
			}
		});

		solveAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent();
				// The tapped row's id goes under the key "id" for SolvContentMsgActivity.
				intent.putExtra("id", solveAdapter.getItem(position).getId() );
				intent.setClass(getActivity(), SolvContentMsgActivity.class);
				getActivity().startActivity(intent);
			}
		});
		onRefresh();
	}


	private List<MyOpinionsBean.DataBeanX.DataBean> dataList = new ArrayList<>();

	private void sendData() {
		final int no = refreshNo;
		NetWorks.myOpinions("1", currentPage, new Observer<MyOpinionsBean>() {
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
				// A failed later page ends the load-more round.
				if (currentPage > 1) {
					solveAdapter.notifyDataChangedAfterLoadMore(false);
				}
			}

			@Override
			public void onNext(MyOpinionsBean bean) {
				if (no != refreshNo) return;
				// Code 10010 only stops the spinner: the rows stay as they are and currentPage
				// does not advance.
				if (10010 == bean.getCode()) {
					swipeLayout.setRefreshing(false);
				} else {
					Integer lastPage = bean.getData().getLast_page();
					if (currentPage == 1) {
						// Both branches call setNewData, so an empty first page still replaces old
						// rows with none; the empty case only adds a toast.
						if(bean.getData().getData().size() ==0 ){
							Toast.makeText(getActivity(), "无数据", Toast.LENGTH_SHORT).show();
							solveAdapter.setNewData(bean.getData().getData());
						}
						else {
							solveAdapter.setNewData(bean.getData().getData());
						}
						swipeLayout.setRefreshing(false);
					} else {
						// Compared before currentPage++, so this is the requested page: with
						// last_page 2, page 2 is appended and the request for page 3 turns
						// load-more off.
						if (currentPage > lastPage) {
							solveAdapter.notifyDataChangedAfterLoadMore(false);
							Toast.makeText(getActivity(), "到底了，亲", Toast.LENGTH_SHORT).show();
						} else {
							solveAdapter.notifyDataChangedAfterLoadMore(bean.getData().getData(), true);
						}
					}
					// Advances after every response to the latest refresh that is not 10010,
					// including an empty first page.
					currentPage++;
				}
			}
		});

	}

	@Override
	public void onRefresh() {
		// Resetting currentPage and bumping refreshNo before sendData makes the new request ask
		// for page 1 and drops answers to older ones.
		currentPage = 1;
		refreshNo++;
		dataList.clear();
		sendData();

		swipeLayout.setRefreshing(false);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.solv_fragment;
	}
}
