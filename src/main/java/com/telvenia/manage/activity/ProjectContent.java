/*
 * Shows one project's details, whose id comes from the launching intent. setupView wires the back
 * view to finish, then setData asks NetWorks.projectMsg for the project with an Observer. A reply
 * with code 0 and non-null data fills the bound text views and renders the HTML introduction with
 * remote images. A failure shows a toast chosen by the exception type.
 */
package com.telvenia.manage.activity;

import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.ProjectContentBean;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.tool.URLImageParser;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Observer;

public class ProjectContent extends BaseNewActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mianji)
    TextView mianji;
    @BindView(R.id.monery)
    TextView monery;
    @BindView(R.id.duif)
    TextView duif;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.man)
    TextView man;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.zhaomu)
    TextView zhaomu;
    @BindView(R.id.jinx)
    TextView jinx;
    @BindView(R.id.wanc)
    TextView wanc;

    /**
     * Read from the "projectId" extra; it is null when the extra is absent and is passed to the
     * request unchanged.
     */
    private String id;

    @Override
    protected void setupView() {

        back.setOnClickListener(view -> finish());

        id = getIntent().getStringExtra("projectId");

        setData();

    }


    private void setData() {
        NetWorks.projectMsg(id, new Observer<ProjectContentBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Timeouts and refused connections get their own messages; every other failure
                // gets the generic server message.
                if (e instanceof SocketTimeoutException) {
                    Toast.makeText(ProjectContent.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                } else if (e instanceof ConnectException) {
                    Toast.makeText(ProjectContent.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ProjectContent.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(ProjectContentBean s) {

                // Only code 0 with data fills the views; any other response, or an error, leaves
                // them as laid out (an error shows its toast).
                if (s.getCode() == 0 && s.getData() != null) {
                    name.setText(s.getData().getName());
                    // Area and amount are shown as the raw values with a unit suffix appended.
                    mianji.setText(s.getData().getArea() + "平方米");
                    monery.setText(s.getData().getAmount_yuan() + "元");
                    duif.setText(s.getData().getCompany());
                    // City, district and address are joined with no separator between them.
                    address.setText(s.getData().getCity() + s.getData().getDistrict() + s.getData().getAddress());
                    man.setText(s.getData().getContact_name());
                    phone.setText(s.getData().getContact_phone());
                    zhaomu.setText(s.getData().getDetail_count1()+"");
                    jinx.setText(s.getData().getDetail_count2()+"");
                    wanc.setText(s.getData().getDetail_count4()+"");
                    // The total is the sum of the three counts shown above; for example, 3, 5 and
                    // 2 give 10.
                    int i = s.getData().getDetail_count1() + s.getData().getDetail_count2() + s.getData().getDetail_count4();
                    count.setText(i+"");

                    // The first call shows the text without an image getter. The next call
                    // replaces it with a parse that loads img tags through URLImageParser into
                    // content.
                    content.setText(Html.fromHtml(s.getData().getIntroduce()));
                    URLImageParser imageParser = new URLImageParser(ProjectContent.this, content);
                    content.setText(Html.fromHtml(s.getData().getIntroduce(), imageParser, null));

                    // Lets content scroll its own text when the introduction is longer than the
                    // view.
                    content.setMovementMethod(ScrollingMovementMethod.getInstance());




                }

            }
        });


    }

    @Override
    protected int getLayoutID() {
        return R.layout.project_content;
    }
}
