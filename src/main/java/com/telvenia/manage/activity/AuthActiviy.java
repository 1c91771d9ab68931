/*
 * On opening, setupView fetches the stored application, shows it in the status line and pre-fills
 * both inputs. The sure button checks that both inputs are non-blank and posts the trimmed values.
 * On code 0 it runs the same fetch again, so the status line reflects the new submission.
 */
package com.telvenia.manage.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.ToastBean;
import com.telvenia.manage.bean.workerMsgBean;
import com.telvenia.manage.network.NetWorks;

import rx.Observer;

/**
 * 实名认证: shows the application on file (if any) and sends a new one, real name plus ID card
 * number.
 */
public class AuthActiviy extends BaseNewActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_idcard)
    EditText ed_idcard;
    @BindView(R.id.sure)
    Button sure;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_auth;
    }

    @Override
    protected void setupView() {
        applyMsg();
    }

    /**
     * 已提交的认证信息: status 1 is approved, anything else is still under review.
     */
    private void applyMsg() {
        NetWorks.aouthWorkMsg(new Observer<workerMsgBean>() {
            @Override
            public void onCompleted() {

            }

            // Fetch failures are silent; the status line keeps whatever it showed.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(workerMsgBean bean) {
                // With a nonzero code or no data, the status line and the inputs are left
                // unchanged.
                if (bean.getCode() == 0 && bean.getData() != null) {
                    status.setVisibility(View.VISIBLE);
                    // Status 1 gives the prefix 已认证： and any other value gives 審核中; e.g. status 0
                    // shows 审核中： followed by the name, a space and the ID number.
                    status.setText((bean.getData().getStatus() == 1 ? "已认证：" : "审核中：")
                            + bean.getData().getName() + " " + bean.getData().getId_card());
                    // Pre-filling lets a resubmission start from the values on file; a later
                    // applyMsg overwrites whatever the user typed.
                    ed_name.setText(bean.getData().getName());
                    ed_idcard.setText(bean.getData().getId_card());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.sure})
    public void onViewclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                // Only the first empty field is reported, and whitespace-only input counts as
                // empty because of trim().
                if (TextUtils.isEmpty(ed_name.getText().toString().trim())) {
                    Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(ed_idcard.getText().toString().trim())) {
                    Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                NetWorks.aouthWork(ed_name.getText().toString().trim(), ed_idcard.getText().toString().trim(), new Observer<ToastBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(AuthActiviy.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ToastBean toastBean) {
                        // The message is shown for every reply; only code 0 triggers the refresh.
                        Toast.makeText(AuthActiviy.this, toastBean.getMessage(), Toast.LENGTH_SHORT).show();
                        if (toastBean.getCode() == 0) {
                            applyMsg();
                        }
                    }
                });
                break;
        }
    }
}
