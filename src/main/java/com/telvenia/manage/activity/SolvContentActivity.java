/*
 * Shows one record, looked up by the "openId" intent extra, with its title, masked name, content,
 * status badge, answer, handler role, location and a list built from getOpeList. setupView shows
 * the swipe spinner and calls setData; pulling to refresh calls setData again. setData requests
 * the record through NetWorks.solvCont, fills the views only when the response code is 0, and then
 * stops the spinner. An error only stops the spinner.
 */
package com.telvenia.manage.activity;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.telvenia.manage.R;
import com.telvenia.manage.adapter.SolveContentAdapter;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.SolvContentBean;
import com.telvenia.manage.network.NetWorks;

import rx.Observer;

public class SolvContentActivity extends BaseNewActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.bumen_jianyi)
    TextView bumen_jianyi;
    @BindView(R.id.bumen)
    TextView bumen;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.last_ad)
    RelativeLayout last_ad;

    /**
     * Replaced by a new adapter on every successful load rather than updated in place.
     */
    SolveContentAdapter solveContentAdapter;
    /**
     * Read once in setupView; every refresh sends the same value, null if the extra is absent.
     */
    private String opId;

    @Override
    protected int getLayoutID() {
        return R.layout.solv_conten_activity;
    }

    @Override
    protected void setupView() {
        opId = getIntent().getStringExtra("openId");
        swipeLayout.setOnRefreshListener(this);
        // 自动刷新
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the view's message queue, after setupView has returned.
                swipeLayout.setRefreshing(true);
            }
        });
        //返回

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Called directly because setting the spinner from code does not trigger onRefresh.
        setData();
    }

    private void setData() {
        NetWorks.solvCont(opId, new Observer<SolvContentBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The views keep whatever they showed before the failed request.
                swipeLayout.setRefreshing(false);  //取消刷新
            }

            @Override
            public void onNext(SolvContentBean solvContentBean) {
                // Any code other than 0 skips all view updates but still stops the spinner below.
                if (solvContentBean.getCode() == 0) {

                    title.setText(solvContentBean.getData().getTitle());

                    // Only the first character of the name is kept: name "Ab" with serial 7 shows
                    // as "A**.7".
                    name.setText(solvContentBean.getData().getName().charAt(0) + "**." + solvContentBean.getData().getSerialnum());

                    time.setText(solvContentBean.getData().getCreated_at());
                    content.setText(solvContentBean.getData().getContent());

                    // is_solve 0 and 2 share grey text and the grey background; any other value,
                    // including 1, gets the solved label in white on blue.
                    if (solvContentBean.getData().getIs_solve() == 0) {
                        state.setText("待确认");
                        state.setTextColor(Color.parseColor("#FF999999"));
                        state.setBackgroundResource(R.drawable.daihuifu_shape_duty);
                    } else if (solvContentBean.getData().getIs_solve() == 2) {
                        state.setText("未解决");
                        state.setTextColor(Color.parseColor("#FF999999"));
                        state.setBackgroundResource(R.drawable.daihuifu_shape_duty);
                    } else {
                        state.setText("已解决");
                        state.setTextColor(Color.parseColor("#ffffff"));
                        state.setBackgroundResource(R.drawable.type_rect_blue);
                    }
                    // Only an exactly empty answer hides the answer block; any other text is
                    // rendered as HTML.
                    if ("".equals(solvContentBean.getData().getAnswer())) {
                        last_ad.setVisibility(View.GONE);
                    } else {
                        last_ad.setVisibility(View.VISIBLE);
                        bumen_jianyi.setText(Html.fromHtml(solvContentBean.getData().getAnswer()));
                    }

                    // Role 3 reuses the masked name set above, so this must stay after that line;
                    // a role outside 0 to 3 leaves bumen and img unchanged.
                    if (solvContentBean.getData().getManager_role() == 0) {
                        bumen.setText("客服");//  客服
                        img.setBackgroundResource(R.mipmap.suq_kefu);
                    } else if (solvContentBean.getData().getManager_role() == 1) {
                        bumen.setText("仲裁部门");//仲裁部
                        img.setBackgroundResource(R.mipmap.zhongcai_icon);
                    } else if (solvContentBean.getData().getManager_role() == 2) {
                        bumen.setText("律师");//律师
                        img.setBackgroundResource(R.mipmap.zi);
                    } else if (solvContentBean.getData().getManager_role() == 3) {
                        bumen.setText(name.getText().toString());
                        img.setBackgroundResource(R.mipmap.ls_icon);
                    }
                    // City and district are joined with no separator.
                    address.setText(solvContentBean.getData().getCity() + solvContentBean.getData().getDistrict());
                    time2.setText(solvContentBean.getData().getProcess_at());

                    // The adapter also receives the masked name text.
                    solveContentAdapter = new SolveContentAdapter(SolvContentActivity.this, solvContentBean.getData().getOpeList(), name.getText().toString());

                    list.setAdapter(solveContentAdapter);
                }
                swipeLayout.setRefreshing(false);  //取消刷新
            }
        });
    }

    @Override
    public void onRefresh() {
        // Repeats the same request; setData stops the spinner when it finishes.
        setData();
    }
}
