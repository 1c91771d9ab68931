/*
 * setupView fills the spinner with bank names, prepares an empty card adapter with row and child
 * click handlers, and starts the first cardList request. Setting a default, adding a card, a
 * BankEvent, and a login that returns "ok" all end in cardList, whose reply replaces the adapter's
 * rows wholesale. A reply with code 10010 sends the user to LoginActivity for result 409. The add
 * button toggles the form, and sure submits it.
 */
package com.telvenia.manage.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvenia.manage.R;
import com.telvenia.manage.adapter.BankAdapter;
import com.telvenia.manage.adapter.ChooseBankAdapter;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.CardListBean;
import com.telvenia.manage.bean.ToastBean;
import com.telvenia.manage.event.BankEvent;
import com.telvenia.manage.network.NetWorks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * 我的银行卡: the worker's cards, default first. "设为默认" makes a card the default, a tap on a
 * card opens EditCardMsg, and 添加 opens the add-card form. Reloads after every change and on
 * BankEvent (EditCardMsg's edit or delete).
 */
public class BankListActivity extends BaseNewActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.add_form)
    LinearLayout add_form;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_tel)
    EditText ed_tel;
    @BindView(R.id.ed_card)
    EditText ed_card;
    @BindView(R.id.bank_spinner)
    Spinner bank_spinner;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Starts empty in setupView. Each successful cardList reply replaces its rows, and positions
     * in the click callbacks index those rows.
     */
    BankAdapter adapter;
    /**
     * Bank names from the bank_names array, in spinner order; addCard maps the selected spinner
     * position back into this list.
     */
    private List<String> banks;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_banklist;
    }

    @Override
    protected void setupView() {
        // Arrays.asList gives a fixed-size list backed by the resource array, which is enough
        // because the list is only read.
        banks = Arrays.asList(getResources().getStringArray(R.array.bank_names));
        bank_spinner.setAdapter(new ChooseBankAdapter(this, banks));
        adapter = new BankAdapter(R.layout.item_bank_card, new ArrayList<>());
        adapter.setOnRecyclerViewItemClickListener((view, position) -> toEdit(adapter.getItem(position)));
        // A tap on the moren child makes that card the default; any other child click the adapter
        // reports opens the editor, as a row tap does.
        adapter.setOnRecyclerViewItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.moren) {
                setDefault(adapter.getItem(position).getId());
            } else {
                toEdit(adapter.getItem(position));
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
        cardList();
    }

    /**
     * Runs on the main thread; the event's contents are ignored and only trigger a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void data(BankEvent event) {
        cardList();
    }

    private void cardList() {
        NetWorks.cardList(new Observer<CardListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(BankListActivity.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(CardListBean cardListBean) {
                // Code 10010 goes to the login screen instead of showing a message. Code 0
                // replaces the rows, and any other code shows the server's message and keeps the
                // old rows.
                if (cardListBean.getCode() == 10010) {
                    toLogin();
                } else if (cardListBean.getCode() == 0) {
                    adapter.setNewData(cardListBean.getData());
                } else {
                    Toast.makeText(BankListActivity.this, cardListBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setDefault(String id) {
        NetWorks.cardSet(id, new Observer<ToastBean>() {
            @Override
            public void onCompleted() {

            }

            // Failures here are silent, unlike in cardList.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ToastBean toastBean) {
                Toast.makeText(BankListActivity.this, toastBean.getMessage(), Toast.LENGTH_SHORT).show();
                if (toastBean.getCode() == 0) {
                    cardList();
                }
            }
        });
    }

    private void addCard() {
        // Checks run in the order name, phone, card number and stop at the first empty one; the
        // text is not trimmed, so input of only spaces passes.
        if (TextUtils.isEmpty(ed_name.getText().toString())) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(ed_tel.getText().toString())) {
            Toast.makeText(this, "请输入银行卡手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(ed_card.getText().toString())) {
            Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The spinner position indexes banks directly, e.g. position 2 sends the third name in
        // bank_names.
        String bankName = banks.get(bank_spinner.getSelectedItemPosition());
        // The arguments go in the order card number, bank name, phone, then holder name.
        NetWorks.addCard(ed_card.getText().toString(), bankName, ed_tel.getText().toString(), ed_name.getText().toString(), new Observer<ToastBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ToastBean toastBean) {
                Toast.makeText(BankListActivity.this, toastBean.getMessage(), Toast.LENGTH_SHORT).show();
                if (toastBean.getCode() == 0) {
                    // On success the inputs are cleared and the form is hidden before the reload,
                    // so the next add starts blank.
                    ed_name.setText("");
                    ed_tel.setText("");
                    ed_card.setText("");
                    add_form.setVisibility(View.GONE);
                    cardList();
                }
            }
        });
    }

    /**
     * EditCardMsg reads the bank name under "backName".
     */
    private void toEdit(CardListBean.DataBean item) {
        Intent intent = new Intent(this, EditCardMsg.class);
        intent.putExtra("backName", item.getBank_name());
        intent.putExtra("name", item.getBank_user());
        intent.putExtra("id", item.getId());
        intent.putExtra("cardNum", item.getBank_card());
        intent.putExtra("phone", item.getBank_phone());
        startActivity(intent);
    }

    private void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The caller's name goes under "tag", and onActivityResult matches request code 409.
        intent.putExtra("tag", "BankListActivity");
        startActivityForResult(intent, 409);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Putting the constant first keeps a missing "loading" extra from throwing; a cancelled
        // login with no data reloads nothing.
        if (requestCode == 409 && data != null && "ok".equals(data.getStringExtra("loading"))) {
            cardList();
        }
    }

    @OnClick({R.id.back, R.id.add, R.id.sure})
    public void onViewclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                // add toggles the form, so a second tap hides it; typed values stay in the fields.
                add_form.setVisibility(add_form.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.sure:
                addCard();
                break;
        }
    }
}
