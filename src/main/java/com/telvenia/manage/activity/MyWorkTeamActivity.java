/*
 * Shows the signed-in user's work teams in a pull-to-refresh list fetched through
 * NetWorks.workTeamList, and lets the user open a team, make one the default, create a team or
 * open the rules screen. setupView reads the stored user_id before the first fetch, because each
 * response compares every team's creator against it to decide whether the add button is hidden.
 * Every reload goes through setData: pull-to-refresh, a successful default change, and a return
 * from the create screen (request 406) or the detail screen (request 407). The fetched list is
 * kept in data so item clicks can turn a view's tag position back into a team's group and creator
 * ids.
 */
package com.telvenia.manage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvenia.manage.R;
import com.telvenia.manage.adapter.MyWorkTeamAdapter;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.MyWorkTeamBean;
import com.telvenia.manage.bean.SetDefaultWorkerGroupBean;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.tool.SpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Receives row clicks from the adapter through itemClick and pull gestures through onRefresh.
 */
public class MyWorkTeamActivity extends BaseNewActivity implements MyWorkTeamAdapter.InnerOnItemClickListener, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.workList)
    ListView workList;
    @BindView(R.id.add)
    Button add;
    MyWorkTeamAdapter myWorkTeamAdapter;
    private String user_id;
    /**
     * Starts empty and is replaced by each successful response's list; row positions from view
     * tags index into it, so it must hold the list currently shown.
     */
    private List<MyWorkTeamBean.DataBean> data = new ArrayList<>();
    SpUtils dataSave = new SpUtils();
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Override
    protected int getLayoutID() {
        return R.layout.work_team_act;
    }

    @Override
    protected void setupView() {
         user_id = dataSave.getString(this, "user_id");
        swipeLayout.setOnRefreshListener(this);

        // Posted so the spinner is switched on after the layout has been attached, rather than
        // during setupView.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });

        setData();
    }

    private void setData() {
        NetWorks.workTeamList(new Observer<MyWorkTeamBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Picks the toast by exception type: SocketTimeoutException gives the timeout
                // text, ConnectException the connection text, and anything else the server text;
                // the spinner stops in all three cases.
                if (e instanceof SocketTimeoutException) {
                    Toast.makeText(MyWorkTeamActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                } else if (e instanceof ConnectException) {
                    Toast.makeText(MyWorkTeamActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyWorkTeamActivity.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                }

                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onNext(MyWorkTeamBean bean) {

                // Only code 0 is treated as a result; any other code just shows the no-data toast
                // and leaves the list as it was.
                if (bean.getCode() == 0) {
                    if (bean.getData() != null){
                        data = bean.getData();
                        // A new adapter is built on every successful load, so the row click
                        // listener has to be registered again each time.
                        myWorkTeamAdapter = new MyWorkTeamAdapter(MyWorkTeamActivity.this, bean.getData());
                        workList.setAdapter(myWorkTeamAdapter);
                        myWorkTeamAdapter.setInnerOnItemClickListener(MyWorkTeamActivity.this);
                        // Hides add if any team's creator id equals user_id; for teams created by
                        // "5" and "9" with user_id "9", the second row hides it. With no match the
                        // button keeps whatever visibility it already had.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (user_id.equals(bean.getData().get(i).getCreator_id())){
                                add.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        // Only a null data list makes add visible again.
                        add.setVisibility(View.VISIBLE);
                    }

                } else {
                    Toast.makeText(MyWorkTeamActivity.this, "无数据", Toast.LENGTH_SHORT).show();
                }

                // Runs for every response, success code or not, so the spinner stops once the
                // request finishes.
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * One handler serves three views: right opens the rules screen, back closes this screen, and
     * add opens the create screen under request 406 so the list reloads on return.
     */
    @OnClick({R.id.right,R.id.back,R.id.add})
    public void onViewclick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.right:
                intent.setClass(this, WorkerTeamRlue.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.add:
                intent.setClass(this, AddWorkTeam.class);
                startActivityForResult(intent,406);
                break;
        }
    }

    @Override
    public void itemClick(View view) {
        // The clicked view's tag must hold its row position as an Integer, which is used as the
        // index into data.
        int position = (Integer) view.getTag();
        switch (view.getId()) {
            case R.id.txt_get:
                Intent intent = new Intent();
                intent.setClass(this, WorkTeamContentActivity.class);
                // The detail screen gets the group id as "gId" and the creator id as "catId";
                // request 407 makes the list reload on return.
                intent.putExtra("gId", data.get(position).getGroup_id());
                intent.putExtra("catId", data.get(position).getCreator_id());
                startActivityForResult(intent, 407);
                break;
                //设置为默认施工队
            case R.id.moRen:
                // Only a success code clears and reloads the list so the new default shows;
                // a refusal changes nothing, and a failed request only toasts.
                NetWorks.setDefault(data.get(position).getGroup_id(), new Observer<SetDefaultWorkerGroupBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException) {
                            Toast.makeText(MyWorkTeamActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException) {
                            Toast.makeText(MyWorkTeamActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyWorkTeamActivity.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(SetDefaultWorkerGroupBean bean) {
                        if (bean.getCode() == 0) {
                            data.clear();
                            setData();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload whatever the resultCode is, so even a cancelled create or
        // detail screen refreshes the list.
        if (requestCode == 406){
            setData();
        }
        if (requestCode == 407){
            setData();
        }
    }

    @Override
    public void onRefresh() {
        // Clears the cached list, starts a new fetch and stops the spinner at once without waiting
        // for the response, whose handlers stop it again.
        data.clear();
        setData();
        swipeLayout.setRefreshing(false);
    }
}
