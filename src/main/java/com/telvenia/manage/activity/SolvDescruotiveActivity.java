/*
 * Collects a new request and submits it. Listeners registered in setupView keep three ints in step
 * with the form: type from ra_type, is_open from ra_net, and class_type from taps on the
 * horizontal category list, which the qiufen checkbox only shows or hides. Tapping address starts
 * a one-shot AMap location request whose result fills the address text, lat, lon, province, city
 * and district. Tapping buChong requires a title and content, then sends everything in one
 * NetWorks.submitOpi call and closes the screen when the code is 0.
 */
package com.telvenia.manage.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvenia.manage.R;
import com.telvenia.manage.adapter.TypeListAdapter;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.ToastBean;
import com.telvenia.manage.bean.TypeBean;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.tool.SpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;

public class SolvDescruotiveActivity extends BaseNewActivity implements AMapLocationListener {
    SpUtils dataSave;
    @BindView(R.id.ra_type)
    RadioGroup ra_type;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.man)
    TextView man;
    @BindView(R.id.in_title)
    EditText in_title;
    @BindView(R.id.in_txt)
    EditText in_txt;
    @BindView(R.id.qiufen)
    CheckBox qiufen;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.buChong)
    Button buChong;
    @BindView(R.id.ra_net)
    RadioGroup ra_net;
    @BindView(R.id.open)
    RadioButton open;
    @BindView(R.id.ly_list)
    LinearLayout ly_list;

    /**
     * Both stay 0.0 until a location fix succeeds. Submitting before that sends 0.0 for both,
     * along with empty province, city and district and whatever address text is on screen.
     */
    private double lat, lon;
    TypeListAdapter adapter;
    private List<TypeBean> ListType = new ArrayList<>();
    /**
     * Order matters: tapping the item at index i sets class_type to i + 1, so the first entry
     * sends 1 and the last sends 4.
     */
    private String[] typeNames = {"纠纷", "工作", "工资", "接单"};

    @Override
    protected int getLayoutID() {
        return R.layout.solv_descriptive_act;
    }

    @Override
    protected void setupView() {
        dataSave = new SpUtils();
        man.setText(dataSave.getString(this, "userName"));
        // Checked before the ra_net listener is registered, so that listener does not fire for it;
        // is_open starts at 1 to match.
        open.setChecked(true);
        initListData();
        qiufen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only visibility changes. class_type keeps its last value and is submitted even
                // while the list is hidden.
                if (b) {
                    ly_list.setVisibility(View.VISIBLE);
                } else {
                    ly_list.setVisibility(View.GONE);
                }
            }
        });
        ra_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves type unchanged, so it keeps its previous value, which is 1
                // at start.
                switch (checkedId) {
                    case R.id.ra_zhongc:
                        type = 1;
                        break;
                    case R.id.ra_zixun:
                        type = 2;
                        break;
                }
            }
        });
        ra_net.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.open:
                        is_open = 1;
                        break;
                    case R.id.ra_close:
                        is_open = 0;
                        break;
                }
            }
        });
    }

    private void initListData() {
        for (int i = 0; i < typeNames.length; i++) {
            TypeBean bean = new TypeBean();
            bean.setName(typeNames[i]);
            ListType.add(bean);
        }
        adapter = new TypeListAdapter(R.layout.type_list_item, ListType);
        adapter.openLoadMore(1, false);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(546);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        //item 点击事件
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // setNewData is given the same list so the items redraw with the new selection.
                // For example, tapping index 2 selects the third item and sets class_type to 3.
                adapter.setSelection(i);
                class_type = i + 1;
                adapter.setNewData(ListType);
            }
        });
    }

    private int type = 1;
    private int is_open = 1;//1.公开 0不公开
    private int class_type = 1;//1.纠纷 2.工作 3.工资 4.接单
    private String district = "";
    private String province = "", city = "";

    @OnClick({R.id.back, R.id.buChong, R.id.address})
    public void onViewclick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.address:
                localPositon();
                break;
            case R.id.buChong:
                // Title and content are the only required fields; an empty one shows a toast and
                // nothing is sent. Location is optional.
                if (TextUtils.isEmpty(in_title.getText().toString())) {
                    Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(in_txt.getText().toString())) {
                    Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Values are read at tap time: text comes from the views, and the rest from fields
                // set by the listeners and by onLocationChanged.
                NetWorks.submitOpi(address.getText().toString(), lat, lon, man.getText().toString(), type, is_open, in_title.getText().toString(), in_txt.getText().toString(), province, city, district, class_type, new Observer<ToastBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // SocketTimeoutException and ConnectException get their own messages; any
                        // other throwable gets the generic one.
                        if (e instanceof SocketTimeoutException) {
                            Toast.makeText(SolvDescruotiveActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException) {
                            Toast.makeText(SolvDescruotiveActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SolvDescruotiveActivity.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(ToastBean toastBean) {
                        if (toastBean.getCode() == 0) {
                            // The screen closes only on code 0. Any other code shows the server's
                            // message and keeps the form filled for another try.
                            SolvDescruotiveActivity.this.finish();
                            Toast.makeText(SolvDescruotiveActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SolvDescruotiveActivity.this, toastBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

                break;
        }
    }

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Each tap releases the previous client, builds a new one and requests a single fix. The
     * result arrives in onLocationChanged.
     */
    private void localPositon() {
        // 定位前调用 updatePrivacyShow 和 updatePrivacyAgree 接口，并设置为true
        try {
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            //初始化定位
            if (mlocationClient != null) mlocationClient.onDestroy();
            // The previous client is released just before this, so repeated taps on address do not
            // leave several clients running.
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client along with the activity; the check covers the case where
        // address was never tapped.
        if (mlocationClient != null) mlocationClient.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means success. Anything else is only logged, so the form keeps its
            // previous location values.
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();//获取当前定位结果来源
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                aMapLocation.getProvince();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                // The numbers and labels are joined with no spaces, e.g. 30.5lat114.3long.
                Toast.makeText(this, aMapLocation.getLatitude() + "lat" + aMapLocation.getLongitude() + "long", Toast.LENGTH_SHORT).show();
                lat = aMapLocation.getLatitude();
                lon = aMapLocation.getLongitude();
                // Uses the same separator-free join as the detail screen. District, province and
                // city are also stored separately for submitOpi.
                address.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getAddress());
                district = aMapLocation.getDistrict();
                province = aMapLocation.getProvince();
                city = aMapLocation.getCity();
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
