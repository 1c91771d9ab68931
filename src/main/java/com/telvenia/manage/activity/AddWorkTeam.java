/*
 * Three choices are gathered in fields before anything is sent. Tapping the kind row fetches
 * categories into an overlay list whose item click sets cat_id. The region row opens a fresh city
 * picker that fills province, city and district. The sure button posts these with the typed text.
 * Every reply arrives through an rx Observer, and the reply codes decide whether the overlay shows
 * and whether the screen exits.
 */
package com.telvenia.manage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.citypickerview.widget.CityPickerView;
import com.telvenia.manage.R;
import com.telvenia.manage.adapter.GongZhongAdapter;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.CategoryBean;
import com.telvenia.manage.bean.ToastBean;
import com.telvenia.manage.network.NetWorks;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Creates a work team: the kind from categoryList2, the region from CityPickerView and an
 * introduction go to addWorkerGroupInfo. The server's message is shown; on success the screen
 * finishes with result 406 so MyWorkTeamActivity loads its list again.
 */
public class AddWorkTeam extends BaseNewActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.kind)
    TextView kind;
    @BindView(R.id.lay_kind)
    RelativeLayout lay_kind;
    @BindView(R.id.kind_lin)
    RelativeLayout kind_lin;
    @BindView(R.id.kind_list)
    ListView kind_list;
    @BindView(R.id.layEare)
    RelativeLayout layEare;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.sure)
    Button sure;
    /**
     * Categories of the latest categoryList2 reply; kind_list's adapter holds the same rows.
     */
    List<CategoryBean.DataBean> list = new ArrayList<>();
    GongZhongAdapter gongZhongAdapter;
    /**
     * Set only by the city picker; they stay null until a region is chosen.
     */
    String province, city, district;
    /**
     * Set by a tap in kind_list; null until then.
     */
    private String cat_id;

    @Override
    protected int getLayoutID() {
        return R.layout.add_work_team;
    }

    @Override
    protected void setupView() {
        // Registered once here. ListView keeps this listener across the setAdapter calls made for
        // each reply, and position indexes list, which each reply replaces.
        kind_list.setOnItemClickListener((parent, view, position, id) -> {
            kind.setText(list.get(position).getName());
            cat_id = list.get(position).getId();
            kind_lin.setVisibility(View.GONE);
        });
    }

    @OnClick({R.id.back, R.id.kind_lin, R.id.sure, R.id.layEare, R.id.lay_kind})
    public void onViewclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.kind_lin:
                // Tapping the overlay itself hides it without changing the chosen kind.
                kind_lin.setVisibility(View.GONE);
                break;
            case R.id.lay_kind:
                // Categories are fetched again on every tap rather than cached.
                NetWorks.categoryList2(new Observer<CategoryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed fetch shows nothing and leaves the overlay as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CategoryBean bean) {
                        if (bean.getCode() == 0) {
                            kind_lin.setVisibility(View.VISIBLE);
                            list = bean.getData();
                            gongZhongAdapter = new GongZhongAdapter(AddWorkTeam.this, bean.getData());
                            kind_list.setAdapter(gongZhongAdapter);
                        } else {
                            // Any nonzero code hides the overlay, so a list from an earlier reply
                            // is not left showing.
                            kind_lin.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.layEare:
                // The picker returns province, city, district and postcode.
                CityPickerView pickerView = new CityPickerView(this);
                pickerView.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        province = citySelected[0];
                        city = citySelected[1];
                        district = citySelected[2];
                        // The parts are joined without separators, e.g. 福建省 + 福州市 + 鼓楼区 shows
                        // 福建省福州市鼓楼区.
                        address.setText(province + city + district);
                    }
                });
                pickerView.show();
                break;
            case R.id.sure:
                // cat_id and the region fields are still null if nothing was picked, and they are
                // passed on unchanged.
                NetWorks.addWorkerGroupInfo(cat_id, province, city, district, content.getText().toString(), new Observer<ToastBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts and refused connections get their own messages; every other
                        // failure is reported as a server error.
                        if (e instanceof SocketTimeoutException) {
                            Toast.makeText(AddWorkTeam.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException) {
                            Toast.makeText(AddWorkTeam.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AddWorkTeam.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(ToastBean bean) {
                        // Result code 406 tells the list a team was created.
                        if (bean.getCode() == 0) {
                            setResult(406, new Intent());
                            finish();
                        }
                        // The server's message is shown whether or not the code is 0; finish()
                        // only schedules the close, so the toast still appears.
                        Toast.makeText(AddWorkTeam.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }
}
