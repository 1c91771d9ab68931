/*
 * Shows one submitted request in detail and lets the user add a follow-up to it. setupView reads
 * the request id from the launching intent, colours two substrings of a fixed text, then starts
 * two independent requests: one loads the detail, the other goes to NetWorks.fiveDay. When the
 * detail arrives with code 0, it fills the header views and the operation list, may open the
 * timeout dialog, and decides whether the follow-up button row is shown. open_id is the one value
 * shared by every request, including the follow-up sent from the input dialog and the call made
 * when the timeout dialog closes.
 */
package com.telvenia.manage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvenia.manage.R;
import com.telvenia.manage.adapter.MyOpinionDetailAdapter;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.MyopinionDetailBean;
import com.telvenia.manage.bean.ToastBean;
import com.telvenia.manage.network.NetWorks;

import rx.Observer;

public class SolvContentMsgActivity extends BaseNewActivity {


    @BindView(R.id.huiFu)
    TextView huiFu;
    @BindView(R.id.buChong)
    Button buChong;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.man)
    TextView man;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.on)
    TextView on;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.lay_button)
    LinearLayout lay_button;

    /**
     * Replaced in setupView by the intent extra "id". getStringExtra returns null when that extra
     * is absent, and the null is then passed to every NetWorks call below.
     */
    private String open_id = "";

    @Override
    protected int getLayoutID() {
        return R.layout.solv_content_msg_activity;
    }

    @Override
    protected void setupView() {
        open_id = getIntent().getStringExtra("id");
        // The span lengths +18 and +5 match the character counts of the two searched substrings,
        // so each span covers exactly the matched text.
        int start = replyText.indexOf("2021-3-20 14:20:30");
        int start1 = replyText.indexOf("有活干部门");
        SpannableStringBuilder requirementSpanString = new SpannableStringBuilder(replyText);
        //给文本设置前景色（颜色）
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3382fe"));
        requirementSpanString.setSpan(span, start, start + 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#3382fe"));
        // SPAN_EXCLUSIVE_INCLUSIVE would let text inserted at the span's end take the colour; the
        // builder is not edited afterwards, so both spans render the same way.
        requirementSpanString.setSpan(span1, start1, start1 + 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //赋值
        huiFu.setText(requirementSpanString);
        // The two requests complete in no fixed order. The coloured text set just above stays only
        // until a detail response with code 0 replaces huiFu with the HTML answer.
        setData();
        closeFiveDayAlert();
    }

    /**
     * Asks the server (wechat/changeAlert) to close the five-day alert. The returned code is read
     * but not acted on.
     */
    private void closeFiveDayAlert() {
        // onError is empty, so a failed call leaves nothing on screen.
        NetWorks.fiveDay(open_id, new Observer<ToastBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ToastBean toastBean) {
                toastBean.getCode();
            }
        });
    }

    MyOpinionDetailAdapter adapter;

    private void setData() {
        NetWorks.myOpinionDetail(open_id, new Observer<MyopinionDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MyopinionDetailBean myopinionDetailBean) {
                // Any non-zero code, and onError, leave every view as setupView left it, with no
                // message to the user.
                if (myopinionDetailBean.getCode() == 0) {
                    title.setText(myopinionDetailBean.getData().getTitle());
                    man.setText(myopinionDetailBean.getData().getName());
                    // Joined with no separator: province A, city B, district C and address D show
                    // as ABCD.
                    address.setText(myopinionDetailBean.getData().getProvince() + myopinionDetailBean.getData().getCity() + myopinionDetailBean.getData().getDistrict() + myopinionDetailBean.getData().getAddress());
                    time.setText(myopinionDetailBean.getData().getCreated_at());
                    on.setText(myopinionDetailBean.getData().getSerialnum());
                    msg.setText(myopinionDetailBean.getData().getContent());
                    huiFu.setText(Html.fromHtml(myopinionDetailBean.getData().getAnswer()));
                    // Rebuilt on each successful response; the field keeps only the latest
                    // adapter.
                    adapter = new MyOpinionDetailAdapter(SolvContentMsgActivity.this, myopinionDetailBean.getData().getOpeList());
                    list.setAdapter(adapter);
                    // Shows the timeout dialog only when the server flags a timeout and is_alert
                    // is still 0. markAlertShown() is meant to let the server record that the alert
                    // was shown.
                    if (1 == myopinionDetailBean.getData().getTimeOutAlert() && myopinionDetailBean.getData().getIs_alert() == 0) {
                        //回复超过五天弹窗
                        showTimeoutDialog();
                    }


                    // The row shows only when reply is exactly the empty string, answer is not,
                    // and no timeout is flagged. Because "".equals(null) is false, a null reply
                    // hides the row, while a null answer counts as non-empty.
                    if ("".equals(myopinionDetailBean.getData().getReply()) && !"".equals(myopinionDetailBean.getData().getAnswer()) && myopinionDetailBean.getData().getTimeOutAlert() == 0) {
                        //已回复 显示追诉按钮
                        lay_button.setVisibility(View.VISIBLE);
                    } else {
                        lay_button.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    String replyText = "法第三方士大夫快捷方式简单快捷方式将开发建设肯德基富士康的反馈的解放路口见大家福克斯东风科技有活干部门于2021-3-20 14:20:30前回复";


    /**
     * Both ids are wired to this method by SolvContentMsgActivity_ViewBinding, which passes the
     * tapped view; any other id falls through the switch.
     */
    @OnClick({R.id.buChong, R.id.back})
    public void onViewclick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.buChong:
                showDialog();
                break;
        }
    }

    /**
     * Input dialog for a follow-up. It never calls setCancelable, so back or an outside tap can
     * close it without sending anything.
     */
    private void showDialog() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.TransparentDialog);
        View view = View.inflate(this, R.layout.dialog_solv_input, null);
        builder.setView(view);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        TextView cancle = view.findViewById(R.id.cancle);
        TextView sure = view.findViewById(R.id.sure);
        final EditText editText = view.findViewById(R.id.editText);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input returns with the dialog still open, so nothing is sent and the user
                // can keep typing.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    return;
                }
                NetWorks.appendReply(open_id, editText.getText().toString(), new Observer<ToastBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SolvContentMsgActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ToastBean toastBean) {
                        if (toastBean.getCode() == 0) {
                            Toast.makeText(SolvContentMsgActivity.this, "追诉成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SolvContentMsgActivity.this, toastBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Runs right after the request starts, not inside the callbacks, so the dialog is
                // gone before the result toast appears. The detail on screen is not reloaded after
                // a successful follow-up.
                dialog.dismiss();
            }
        });
    }

    /**
     * The second literal keeps its leading spaces, so they appear at the start of the second line
     * of the dialog text.
     */
    private String tishi = "你的诉求已超过五天没回复了，系统已自动关闭\n" +
            "            回复通道您可重新提交诉求申请";

    /**
     * Shows the timeout notice. With setCancelable(false), back or an outside tap cannot close it,
     * so one of the two buttons always runs markAlertShown().
     */
    private void showTimeoutDialog() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.TransparentDialog);
        View view = View.inflate(this, R.layout.contribute_dialog, null);
        builder.setView(view);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        TextView txt = view.findViewById(R.id.editText);

        // Both searched phrases are four characters long, hence the +4 span lengths. The two spans
        // do not overlap, so their order does not matter.
        int start = tishi.indexOf("自动关闭");
        int start1 = tishi.indexOf("超过五天");
        SpannableStringBuilder requirementSpanString = new SpannableStringBuilder(tishi);
        //给文本设置前景色（颜色）
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff4948"));
        requirementSpanString.setSpan(span, start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#ff4948"));
        requirementSpanString.setSpan(span1, start1, start1 + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //赋值
        txt.setText(requirementSpanString);

        TextView cancle = view.findViewById(R.id.cancle);
        TextView sure = view.findViewById(R.id.sure);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                markAlertShown();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markAlertShown();
                dialog.dismiss();
                // Opens SolvDescruotiveActivity with no extras. This activity is not finished, so
                // back returns here.
                Intent intent = new Intent();
                intent.setClass(SolvContentMsgActivity.this, SolvDescruotiveActivity.class);
                startActivity(intent);
            }
        });
        dialog.setCancelable(false);
    }

    /**
     * All three callbacks are empty, so a failed request is neither retried nor reported; the
     * dialog has already closed either way.
     */
    private void markAlertShown() {
        NetWorks.changeAlert(open_id, new Observer<ToastBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ToastBean toastBean) {

            }
        });
    }

}
