/*
 * Lets the user edit or delete one saved bank card, whose details arrive as Intent extras read in
 * setupView. The fields are pre-filled from those extras, and the bank can be replaced through a
 * bottom dialog that lists the seven names held in list. The sure button runs NetWorks.editCard
 * and the del button runs NetWorks.delCard, each with an Observer that maps the failure type to a
 * toast. On a response code of 0, either request posts a BankEvent on the default EventBus and
 * closes the screen. For any other code it shows the server's message and stays open.
 */
package com.telvenia.manage.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvenia.manage.R;
import com.telvenia.manage.adapter.ChooseBankAdapter;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.ToastBean;
import com.telvenia.manage.event.BankEvent;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.tool.SpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

/**
 * The view fields below are filled by EditCardMsg_ViewBinding before setupView runs, because
 * setupView writes to them directly.
 */
public class EditCardMsg extends BaseNewActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.ed_card)
    EditText ed_card;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_tel)
    EditText ed_tel;
    @BindView(R.id.ed_address)
    TextView ed_address;
    private String userName;
    private String id;
    private String cardNo;
    private String phone;
    List<String> list = new ArrayList<>();
    /**
     * The value sent to editCard is this field, not the text of ed_address. setupView and the
     * dialog's item listener set both together, so the bank check on ed_address matches what is
     * sent.
     */
    private String bankName = "";
    @BindView(R.id.del)
    Button del;
    @BindView(R.id.bank_choose)
    RelativeLayout bank_choose;
    SpUtils dataSave = new SpUtils();
    @BindView(R.id.telephone)
    TextView telephone;


    @Override
    protected int getLayoutID() {
        return R.layout.edit_card;
    }

    @Override
    protected void setupView() {
        Intent intent = getIntent();
        // If an extra is absent, getStringExtra gives null. For "backName" that leaves ed_address
        // empty, and sure then stops at the bank prompt until a bank is picked from the dialog.
        bankName = intent.getStringExtra("backName");
        userName = intent.getStringExtra("name");
        id = intent.getStringExtra("id");
        cardNo = intent.getStringExtra("cardNum");
        phone = intent.getStringExtra("phone");

        // The hotline number is read from SpUtils under "contact_phone" and appended to a fixed
        // prefix.
        telephone.setText("或者直接拨打客服热线咨询:"+SpUtils.getString(this, "contact_phone"));

        ed_name.setText(userName);
        ed_address.setText(bankName);
        ed_tel.setText(phone);
        ed_card.setText(cardNo);

        // The order of these entries is the order of the dialog rows. The item listener reads them
        // back by position, so reordering them changes which bank each row selects. Each call to
        // setupView appends all seven again.
        list.add("中国银行");
        list.add("工商银行");
        list.add("民生银行");
        list.add("招商银行");
        list.add("建设银行");
        list.add("农业银行");
        list.add("农商银行");
    }

    /**
     * This covers four ids, and EditCardMsg_ViewBinding attaches a click listener forwarding to
     * this method on each of those four views. An id added here must also be wired there.
     */
    @OnClick({R.id.back, R.id.sure, R.id.del, R.id.bank_choose})
    public void onViewclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bank_choose:
                showBottomDialog();
                break;
            case R.id.del:
                // Deletion needs only the card id from the Intent. Nothing on the form is checked
                // first.
                NetWorks.delCard(id, new Observer<ToastBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts are tested before ConnectException, and every other Throwable,
                        // including HTTP and parsing errors, falls to the generic server-error
                        // toast.
                        if (e instanceof SocketTimeoutException) {
                            Toast.makeText(EditCardMsg.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException) {
                            Toast.makeText(EditCardMsg.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(EditCardMsg.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(ToastBean toastBean) {
                        // Code 0 is the only success value; any other code shows the server's
                        // message and keeps the screen open.
                        if (toastBean.getCode() == 0) {
                            Toast.makeText(EditCardMsg.this, "删除成功", Toast.LENGTH_SHORT).show();
                            // The event goes out before finish so that subscribers are told about
                            // the change as the screen closes.
                            EventBus.getDefault().post(new BankEvent("ok"));
                            finish();
                        } else {
                            Toast.makeText(EditCardMsg.this, toastBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.sure:
                // The checks run in field order, and the first empty one shows its prompt and
                // returns. With every field empty, only the name prompt appears.
                if (TextUtils.isEmpty(ed_name.getText().toString())) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(ed_tel.getText().toString())) {
                    Toast.makeText(this, "请输入银行卡手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(ed_card.getText().toString())) {
                    Toast.makeText(this, "请输入银行卡号吗", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(ed_address.getText().toString())) {
                    Toast.makeText(this, "请选择开户行", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The argument order is id, card number, bank name, phone, then holder name.
                NetWorks.editCard(id, ed_card.getText().toString(), bankName, ed_tel.getText().toString(), ed_name.getText().toString(), new Observer<ToastBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException) {
                            Toast.makeText(EditCardMsg.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException) {
                            Toast.makeText(EditCardMsg.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(EditCardMsg.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(ToastBean toastBean) {
                        if (toastBean.getCode() == 0) {
                            Toast.makeText(EditCardMsg.this, "修改成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new BankEvent("ok"));
                            finish();
                        } else {
                            Toast.makeText(EditCardMsg.this, toastBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Builds a full-width dialog anchored to the bottom of the window and fills its list with the
     * bank names.
     */
    private void showBottomDialog() {
        // 初始化Dialog
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);

        // 关联dialog_custom_layout布局
        View dialogView = View.inflate(this, R.layout.dialog_custom_layout, null);

        // 获取自定义Dialog布局中的控件
        ListView list = dialogView.findViewById(R.id.list);

        // 将布局设置给Dialog
        dialog.setContentView(dialogView);

        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();

        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);

        // 设置窗体动画和尺寸
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // 显示对话框
        dialog.show();
        // The local ListView named list hides the field of the same name, so the bank names are
        // reached as this.list here and EditCardMsg.this.list in the listener.
        list.setAdapter(new ChooseBankAdapter(this, this.list));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the field list directly: position 0 gives the first bank
                // added in setupView, position 6 the last.
                bankName = EditCardMsg.this.list.get(position);
                ed_address.setText(EditCardMsg.this.list.get(position));

                dialog.dismiss();
            }
        });
    }

}
