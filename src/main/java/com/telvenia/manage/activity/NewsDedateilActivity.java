/*
 * Shows one article's title, publisher, time and HTML body, loaded by the id passed in the "id"
 * extra. setupView reads the id, makes the back container close the screen and starts the request.
 * onSuccess fills the views only when the response code is 0; onFailure prints the stack trace and
 * toasts the error message.
 */
package com.telvenia.manage.activity;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.InfoArticledetailBean;
import com.telvenia.manage.retrofit.RequestUtils;
import com.telvenia.manage.retrofit.utils.MyObserver;
import com.telvenia.manage.utils.HtmlFormat;

public class NewsDedateilActivity extends BaseNewActivity {
    @BindView(R.id.tv_titlebar_left)
    LinearLayout tv_titlebar_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.detile_name)
    TextView detilename;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.msg)
    WebView msg;


    private int id;

    @Override
    protected void setupView() {
        // Defaults to 0 when the extra is missing; the id is sent to the request as a string.
        id = getIntent().getIntExtra("id", 0);


        tv_titlebar_left.setOnClickListener(view -> {
            finish();
        });
        getArticleInfoDetail();
    }


    /*文章详情*/
    private void getArticleInfoDetail() {
        // Any code other than 0 leaves the views blank and shows no message.
        RequestUtils.getArticleInfoDetail(this, "" + id, new MyObserver<InfoArticledetailBean>() {
            @Override
            public void onSuccess(InfoArticledetailBean infoArticledetailBean) {
                if (infoArticledetailBean.getCode() == 0) {
                    Gson gson = new Gson();
                    // Serializes the response to JSON and parses it back into a new bean, and the
                    // views are filled from that new bean.
                    InfoArticledetailBean bean = gson.fromJson(gson.toJson(infoArticledetailBean), InfoArticledetailBean.class);

                    tv_title.setText(bean.getData().getTitle_name());
                    detilename.setText(bean.getData().getPublish());
                    text_time.setText(bean.getData().getCreated_at());

                    // The note goes through HtmlFormat before loading; with a null base URL the
                    // WebView loads it as about:blank.
                    String htmlContent = HtmlFormat.getNewContent(bean.getData().getNote());
                    msg.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);

                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                e.printStackTrace();
                Toast.makeText(NewsDedateilActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_newsdedateil;
    }
}
