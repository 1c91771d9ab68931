/*
 * Hosts the app's five-tab main screen, swapping fragments as the bottom radio group changes, with
 * tabs 1 and 2 gated on a stored token, WeChat authorization and a bound phone. setupView wires
 * the tab bar, loads a contact phone from the server, places an image over the message tab, starts
 * the update check and starts location. Each later tab change goes through onCheckedChanged into
 * switchFragment, which hides every created fragment and then adds or shows one in a single
 * transaction. Location results go into public static fields; the update check fills fields that
 * the custom dialogs read later.
 */
package com.telvenia.manage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.telvenia.manage.activity.BindphoneActiviy;
import com.telvenia.manage.activity.LoginActivity;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.AppUpdataBeans;
import com.telvenia.manage.bean.RegistCount;
import com.telvenia.manage.fragment.FourFragment;
import com.telvenia.manage.fragment.HomeFragment;
import com.telvenia.manage.fragment.MyFragment;
import com.telvenia.manage.fragment.ThreeFragment;
import com.telvenia.manage.fragment.TowFragment;
import com.telvenia.manage.interfaces.WangzhuangIDialogListener;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.retrofit.utils.BaseDialog;
import com.telvenia.manage.tool.SpUtils;
import com.telvenia.manage.weight.MyBindPhoneDialog;
import com.telvenia.manage.weight.MyWangzhuanDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observer;

/**
 * The activity itself receives both tab-change callbacks and location callbacks, so both listeners
 * are registered with this instance.
 */
public class MainActivity extends BaseNewActivity implements RadioGroup.OnCheckedChangeListener, AMapLocationListener {
    /**
     * Tab indexes passed to switchFragment: 0 home, 1 message, 2 better, 3 setting, 4 my, matching
     * the radio button cases in onCheckedChanged.
     */
    private int FragOne = 0, FragTwo = 1, FragThree = 2, FragFour = 3, FragFive = 4;
    /**
     * Index of the last tab actually shown. Tabs 1 and 2 set it only once every gate passes, so a
     * refused tab can switch back to the tab held here.
     */
    private int CurrentFrag = 0;
    private FragmentManager fManager;
    /**
     * Both are separate SpUtils instances; datawetch is only used to read the stored WechatBean
     * object.
     */
    SpUtils dataSave, datawetch;
    private String token;
    private RadioGroup rg_tab_bar;
    private RadioButton rb_channel;
    @BindView(R.id.rb_message)
    RadioButton rbmessage;
    @BindView(R.id.rb_channel)
    RadioButton rbchannel;
    @BindView(R.id.rb_better)
    RadioButton rbbetter;
    @BindView(R.id.rb_my)
    RadioButton rbmy;
    @BindView(R.id.rb_setting)
    RadioButton rbsetting;
    // 切换显示
    private HomeFragment fg1;
    private TowFragment fg2;
    ThreeFragment fg3;
    FourFragment fg4;
    MyFragment fg5;
    private String phoneStr;
    /**
     * Fallback coordinates, city and province; they hold until the first successful location fix
     * overwrites them in onLocationChanged.
     */
    public static double lat = 26.08;
    public static double lon = 119.3;
    public static String cityStr = "福州市";
    public static String province = "福建省";
    /**
     * Filled by the version-check success callback and read later by crateUIData and the custom
     * version dialog.
     */
    private DownloadBuilder builder;
    private String dowloadurl;
    private String updateContent;
    private int versionCode;
    /**
     * Built once in setupView and reused for every tab change that needs WeChat authorization.
     */
    private MyWangzhuanDialog myDialog;
    /**
     * Shown when WeChat data exists but no phone is stored.
     */
    private MyBindPhoneDialog mybindphoneDialog;

    @Override
    public void onResume() {
        super.onResume();
        dataSave = new SpUtils();
        datawetch = new SpUtils();
        token = dataSave.getString(MainActivity.this,"token");
    }

    @Override
    protected void setupView() {
        myDialog = new MyWangzhuanDialog(this);
        mybindphoneDialog = new MyBindPhoneDialog(this);
        dataSave = new SpUtils();
        datawetch = new SpUtils();
        fManager = getSupportFragmentManager();
        rg_tab_bar = findViewById(R.id.rg_tab_bar);
        rg_tab_bar.setOnCheckedChangeListener(this);
        rb_channel = findViewById(R.id.rb_channel);
        // Checking the button fires onCheckedChanged, which calls switchFragment(0) and adds
        // HomeFragment. Case 0 never reads token, which is only loaded further down, so the
        // default tab can open before it is set.
        rb_channel.setChecked(true);
        // Requests the registration data asynchronously. An error is ignored, and both branches
        // below only touch stored preferences and phoneStr.
        NetWorks.registCount(new Observer<RegistCount>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RegistCount registCount) {
                // A code of 0 with data present stores the contact phone under "contact_phone" and
                // keeps a copy in phoneStr.
                if(registCount.getCode()==0){
                    if(registCount.getData()!=null){
                        dataSave.putString(MainActivity.this,"contact_phone",registCount.getData().getContact_phone());
                        phoneStr = registCount.getData().getContact_phone();
                    }
                }else if(registCount.getCode()==10010){
                    dataSave.putString(MainActivity.this, "token", "");

                }
            }
        });
        // Positions an image relative to the message tab button.
        ImageView view = findViewById(R.id.rl_image);
        // Deferred with post because getLeft and getWidth return 0 until the radio group has been
        // laid out.
        rg_tab_bar.post(() -> {
            int left = rbmessage.getLeft();
            int width = rbmessage.getWidth();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Puts the image's left edge 80 pixels before the right edge of the message tab. For
            // example, left 200 and width 180 give a leftMargin of 300.
            layoutParams.leftMargin = left + width - 80;
            view.setLayoutParams(layoutParams);
        });
        // Starts the update check; it runs independently of the tab setup above.
        initversion();
        // This read happens right after registCount is sent, so it may run before a 10010 reply
        // clears the stored token.
        token = dataSave.getString(MainActivity.this,"token");
        try {
            // The privacy calls come before the client is constructed. Any exception from them or
            // from startLocation is only printed, and location stays at the static defaults.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            AMapLocationClient locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(this);
            // Results arrive in onLocationChanged, since the activity was passed as the listener.
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_channel:
                switchFragment(FragOne);
                break;
            case R.id.rb_message:
                switchFragment(FragTwo);
                break;
            case R.id.rb_better:
                switchFragment(FragThree);
                break;
            case R.id.rb_setting:
                switchFragment(FragFour);
                break;
            case R.id.rb_my:
                switchFragment(FragFive);
                break;
            default:
                break;
        }
    }

    /**
     * Builds one transaction per call. It hides all existing fragments, then adds or shows the
     * target, or for tabs 1 and 2 possibly the previous tab instead, and commits. Fragments are
     * created lazily, so each is added only once and only shown on later visits.
     */
    public void switchFragment(int fragIndex) {
        FragmentTransaction transaction = fManager.beginTransaction();
        // Hiding first keeps at most the one fragment chosen below visible in ly_content.
        hideAllFragment(transaction);
        switch (fragIndex) {
            case 0://为第一个fragment时的代码
                CurrentFrag = 0;
                if (fg1 == null) {
                    fg1 = new HomeFragment();
                    transaction.add(R.id.ly_content, fg1);
                } else {

                    transaction.show(fg1);
                }
                break;
            // The message tab needs a non-empty token, a WeChat authorization and a stored phone.
            // Each refusal re-shows the fragment for CurrentFrag, which only handles 0, 3 and 4,
            // and unchecks the message button.
            case 1:
                // The token is expected to be non-null here; onResume and setupView both load it
                // from SpUtils before the user can pick this tab.
                if (token.isEmpty()) {
                    Toast.makeText(MainActivity.this, "当前还没登录，请先登录", Toast.LENGTH_SHORT).show();
                    switch (CurrentFrag) {
                        case 0:
                            if (fg1 == null) {
                                fg1 = new HomeFragment();
                                transaction.add(R.id.ly_content, fg1);
                            } else {
                                transaction.show(fg1);
                            }
                            // Rechecking the previous button fires onCheckedChanged again, which
                            // runs switchFragment for that tab in a second transaction.
                            rbchannel.setChecked(true);
                            break;
                        case 3:
                            if (fg4 == null) {
                                fg4 = new FourFragment();
                                transaction.add(R.id.ly_content, fg4);
                            } else {
                                transaction.show(fg4);
                            }
                            rbsetting.setChecked(true);
                            break;
                        case 4:
                            if (fg5 == null) {
                                fg5 = new MyFragment();
                                transaction.add(R.id.ly_content, fg5);
                            } else {
                                transaction.show(fg5);
                            }
                            rbmy.setChecked(true);
                            break;
                    }
                    rbmessage.setChecked(false);
                    // Opens the login screen for a result under request code 500.
                    toLogin();
                } else {
                    // An empty string from the stored WechatBean object is treated as "not
                    // authorized by WeChat". Then the stored openid decides whether to prompt for
                    // binding.
                    if (datawetch.getObject(MainActivity.this, "WechatBean").toString().isEmpty()) {//判断是否微信授权
                        String wechatOpenid = dataSave.getString(MainActivity.this,"WechatBeanAppopenid","");
                        if (wechatOpenid.isEmpty()) {
                            // On confirm, the dialog starts WeChat authorization when the WeChat
                            // app is installed; otherwise it only shows a toast. Cancel dismisses
                            // the dialog.
                            myDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                                @Override
                                public void onSure() {
                                    if (!MyApplication.mWXapi.isWXAppInstalled()) {
                                        Toast.makeText(MainActivity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The auth request asks for the snsapi_userinfo scope. Its
                                        // response comes back through the WeChat SDK's callback,
                                        // not through this activity.
                                        SendAuth.Req req = new SendAuth.Req();
                                        req.scope = "snsapi_userinfo";
                                        req.state = "wechat_sdk_demo_test";
                                        MyApplication.mWXapi.sendReq(req);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    myDialog.dismiss();
                                }
                            });
                            // While the bind prompt is open, the previously shown tab is restored
                            // and the message button is unchecked.
                            switch (CurrentFrag) {
                                case 0:
                                    if (fg1 == null) {
                                        fg1 = new HomeFragment();
                                        transaction.add(R.id.ly_content, fg1);
                                    } else {

                                        transaction.show(fg1);
                                    }
                                    rbchannel.setChecked(true);
                                    break;
                                case 3:
                                    if (fg4 == null) {
                                        fg4 = new FourFragment();
                                        transaction.add(R.id.ly_content, fg4);
                                    } else {
                                        transaction.show(fg4);
                                    }
                                    rbsetting.setChecked(true);
                                    break;
                                case 4:
                                    if (fg5 == null) {
                                        fg5 = new MyFragment();
                                        transaction.add(R.id.ly_content, fg5);
                                    } else {
                                        transaction.show(fg5);
                                    }
                                    rbmy.setChecked(true);
                                    break;
                            }
                            rbmessage.setChecked(false);
                        }

                    } else {
                        String phone = dataSave.getString(MainActivity.this,"phone","");//手机号是否绑定
                        if (phone.isEmpty()) {
                            // With no stored phone, the dialog offers to open BindphoneActiviy.
                            // The tab falls back to the previous one, as in the other refusals.
                            mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                                @Override
                                public void onSure() {
                                    Intent intent = new Intent();
                                    intent.setClass(MainActivity.this, BindphoneActiviy.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel() {
                                    myDialog.dismiss();
                                }
                            });
                            switch (CurrentFrag) {
                                case 0:
                                    if (fg1 == null) {
                                        fg1 = new HomeFragment();
                                        transaction.add(R.id.ly_content, fg1);
                                    } else {
                                        transaction.show(fg1);
                                    }
                                    rbchannel.setChecked(true);
                                    break;
                                case 3:
                                    if (fg4 == null) {
                                        fg4 = new FourFragment();
                                        transaction.add(R.id.ly_content, fg4);
                                    } else {
                                        transaction.show(fg4);
                                    }
                                    rbsetting.setChecked(true);
                                    break;
                                case 4:
                                    if (fg5 == null) {
                                        fg5 = new MyFragment();
                                        transaction.add(R.id.ly_content, fg5);
                                    } else {
                                        transaction.show(fg5);
                                    }
                                    rbmy.setChecked(true);
                                    break;
                            }
                            rbmessage.setChecked(false);
                        } else {
                            // All gates passed: the message tab becomes current and TowFragment is
                            // added on the first visit or shown afterwards.
                            rbmessage.setChecked(true);
                            CurrentFrag = 1;

                            switch (CurrentFrag) {
                                case 0:
                                    if (fg1 == null) {
                                        fg1 = new HomeFragment();
                                        transaction.add(R.id.ly_content, fg1);
                                    } else {
                                        transaction.show(fg1);
                                    }
                                    rbchannel.setChecked(true);
                                    break;
                                case 4:
                                    if (fg5 == null) {
                                        fg5 = new MyFragment();
                                        transaction.add(R.id.ly_content, fg5);
                                    } else {
                                        transaction.show(fg5);
                                    }
                                    rbmy.setChecked(false);
                                    break;
                            }

                            if (fg2 == null) {
                                fg2 = new TowFragment();
                                transaction.add(R.id.ly_content, fg2);
                            } else {

                                transaction.show(fg2);
                            }
                        }
                    }
                }
                break;
            // Tab 2 runs the same token, WeChat and phone gates as tab 1, but it restores the
            // previous tab by unchecking rbbetter and shows ThreeFragment when allowed.
            case 2:
                if (token.isEmpty()) {
                    Toast.makeText(MainActivity.this, "当前还没登录，请先登录", Toast.LENGTH_SHORT).show();
                    switch (CurrentFrag) {
                        case 0:
                            if (fg1 == null) {
                                fg1 = new HomeFragment();
                                transaction.add(R.id.ly_content, fg1);
                            } else {
                                transaction.show(fg1);
                            }
                            rbchannel.setChecked(true);
                            break;
                        case 3:
                            if (fg4 == null) {
                                fg4 = new FourFragment();
                                transaction.add(R.id.ly_content, fg4);
                            } else {
                                transaction.show(fg4);
                            }
                            rbsetting.setChecked(true);
                            break;
                        case 4:
                            if (fg5 == null) {
                                fg5 = new MyFragment();
                                transaction.add(R.id.ly_content, fg5);
                            } else {
                                transaction.show(fg5);
                            }
                            rbmy.setChecked(true);
                            break;
                    }
                    rbbetter.setChecked(false);
                    toLogin();
                } else {
                    // Unlike tab 1, the fallback to the previous tab below runs whether or not an
                    // openid is stored, so tab 2 stays closed whenever WechatBean is empty.
                    if (datawetch.getObject(MainActivity.this, "WechatBean").toString().isEmpty()) {//判断是否微信授权
                        String wechatOpenid = dataSave.getString(MainActivity.this,"WechatBeanAppopenid","");
                        if (wechatOpenid.isEmpty()) {
                            myDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                                @Override
                                public void onSure() {
                                    if (!MyApplication.mWXapi.isWXAppInstalled()) {
                                        Toast.makeText(MainActivity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                                    } else {
                                        SendAuth.Req req = new SendAuth.Req();
                                        req.scope = "snsapi_userinfo";
                                        req.state = "wechat_sdk_demo_test";
                                        MyApplication.mWXapi.sendReq(req);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    myDialog.dismiss();
                                }
                            });
                        }
                        switch (CurrentFrag) {
                            case 0:
                                if (fg1 == null) {
                                    fg1 = new HomeFragment();
                                    transaction.add(R.id.ly_content, fg1);
                                } else {

                                    transaction.show(fg1);
                                }
                                rbchannel.setChecked(true);
                                break;
                            case 3:
                                if (fg4 == null) {
                                    fg4 = new FourFragment();
                                    transaction.add(R.id.ly_content, fg4);
                                } else {
                                    transaction.show(fg4);
                                }
                                rbsetting.setChecked(true);
                                break;
                            case 4:
                                if (fg5 == null) {
                                    fg5 = new MyFragment();
                                    transaction.add(R.id.ly_content, fg5);
                                } else {
                                    transaction.show(fg5);
                                }
                                rbmy.setChecked(true);
                                break;
                        }
                        rbbetter.setChecked(false);

                    } else {
                        // With WechatBean present, the stored phone is the last gate before
                        // ThreeFragment.
                        String phone = dataSave.getString(MainActivity.this,"phone","");//手机号是否绑定
                        if (phone.isEmpty()) {
                            mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                                @Override
                                public void onSure() {
                                    Intent intent = new Intent();
                                    intent.setClass(MainActivity.this, BindphoneActiviy.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel() {
                                    myDialog.dismiss();
                                }
                            });
                            switch (CurrentFrag) {
                                case 0:
                                    if (fg1 == null) {
                                        fg1 = new HomeFragment();
                                        transaction.add(R.id.ly_content, fg1);
                                    } else {
                                        transaction.show(fg1);
                                    }
                                    rbchannel.setChecked(true);
                                    break;
                                case 3:
                                    if (fg4 == null) {
                                        fg4 = new FourFragment();
                                        transaction.add(R.id.ly_content, fg4);
                                    } else {
                                        transaction.show(fg4);
                                    }
                                    rbsetting.setChecked(true);
                                    break;
                                case 4:
                                    if (fg5 == null) {
                                        fg5 = new MyFragment();
                                        transaction.add(R.id.ly_content, fg5);
                                    } else {
                                        transaction.show(fg5);
                                    }
                                    rbmy.setChecked(true);
                                    break;
                            }
                            rbbetter.setChecked(false);
                        } else {
                            // Marks tab 2 as current before the fragment is added or shown.
                            rbbetter.setChecked(true);
                            CurrentFrag = 2;
                            switch (CurrentFrag) {
                                case 0:
                                    if (fg1 == null) {
                                        fg1 = new HomeFragment();
                                        transaction.add(R.id.ly_content, fg1);
                                    } else {
                                        transaction.show(fg1);
                                    }
                                    rbchannel.setChecked(true);
                                    break;
                                case 4:
                                    if (fg5 == null) {
                                        fg5 = new MyFragment();
                                        transaction.add(R.id.ly_content, fg5);
                                    } else {
                                        transaction.show(fg5);
                                    }
                                    rbmy.setChecked(false);
                                    break;
                            }
                            if (fg3 == null) {
                                fg3 = new ThreeFragment();
                                transaction.add(R.id.ly_content, fg3);
                            } else {

                                transaction.show(fg3);
                            }
                        }
                    }
                }
                break;

            // Tabs 3 and 4 have no gate; they always become current and are shown.
            case 3:
                CurrentFrag = 3;
                if (fg4 == null) {
                    fg4 = new FourFragment();
                    transaction.add(R.id.ly_content, fg4);
                } else {

                    transaction.show(fg4);
                }
                break;

            case 4:
                CurrentFrag = 4;
                if (fg5 == null) {
                    fg5 = new MyFragment();
                    transaction.add(R.id.ly_content, fg5);
                } else {

                    transaction.show(fg5);
                }
                break;
        }
        // A single commit applies the hide calls and the add or show for this call together.
        transaction.commit();
    }

    /**
     * The "tag" extra carries "MyFragment" to LoginActivity, and the result comes back to
     * onActivityResult under code 500.
     */
    private void toLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.putExtra("tag", "MyFragment");
        startActivityForResult(intent, 500);
    }

    /**
     * Fragment显示时要判断显示哪个Fragment，就要把先把其他的隐藏掉，因此要先隐藏掉所有的Fragment.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (fg1 != null) {
            transaction.hide(fg1);
        }
        if (fg2 != null) {
            transaction.hide(fg2);
        }
        if (fg3 != null) {
            transaction.hide(fg3);
        }
        if (fg4 != null) {
            transaction.hide(fg4);
        }
        if (fg5 != null) {
            transaction.hide(fg5);
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a successful fix; any other code is logged with its error info
            // and the fields keep their previous values.
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                aMapLocation.getProvince();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                lat = aMapLocation.getLatitude();
                province = aMapLocation.getProvince();
                lon = aMapLocation.getLongitude();
                cityStr = aMapLocation.getCity();
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Sets up and starts the update check. It is a POST with the AppId and Authorization headers
     * and the param type=1. The base URL comes from the backend.url system property, with a
     * built-in default. The success callback decides whether a dialog appears, and the three
     * custom dialog builders control how it looks.
     */
    private void initversion() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("AppId", "YOUR_WECHAT_APP_ID");
        headers.put("Authorization", "");

        HttpParams params = new HttpParams();
        params.put("type", "1");

        /**
         * 使用一个带有listener的回调，在成功时相应
         */
        builder = AllenVersionChecker.getInstance()
                .requestVersion()
                .setRequestUrl(System.getProperty("backend.url", "https://admin.example/") + "api/wechat/getUpgradeVersion")
                .setRequestMethod(HttpRequestMethod.POST)
                .setHttpHeaders(headers)
                .setRequestParams(params)
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {

                        AppUpdataBeans appUpdataBeans = new Gson().fromJson(result, AppUpdataBeans.class);
                        dowloadurl = appUpdataBeans.getData().getForce().getDownload_url();
                        updateContent = appUpdataBeans.getData().getForce().getUpdate_content();
                        // Integer.parseInt throws NumberFormatException if version_code is not an
                        // integer string, so a malformed reply ends this callback before the
                        // comparison.
                        versionCode = Integer.parseInt(appUpdataBeans.getData().getForce().getVersion_code());
                        // Offers an update only with a download URL and a server version above the
                        // installed one. For example, server 6 over installed 5 returns UIData,
                        // while 5 over 5 returns null.
                        if (dowloadurl != null && versionCode>getVersionCode(getApplicationContext())) {
                            // Forced-update handling is registered only on the builder that will
                            // show a dialog.
                            downloadBuilder.setForceUpdateListener(() -> {
                                forceUpdate();
                            });
                            return crateUIData();
                        } else {
                            return null;
                        }

                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        Log.e("onRequestVersionFailure", "" + message);
                    }
                });
        // The custom dialogs are attached after request() returns the builder; executeMission then
        // starts the request with this activity as context.
        builder.setCustomVersionDialogListener(createCustomDialogTwo());
        builder.setCustomDownloadingDialogListener(createCustomDownloadingDialog());
        builder.setCustomDownloadFailedListener(createCustomDownloadFailedDialog());
        // Force redownload makes the checker fetch the file again rather than reuse an earlier
        // download.
        builder.setForceRedownload(true);
        builder.executeMission(this);


    }
    /**
     * Returns the installed versionCode of the given context's package, or 0 if the lookup throws.
     * With 0, any positive server version counts as newer in the comparison above.
     */
    public static synchronized int getVersionCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Run through the listener set in onRequestVersionSuccess; it shows a toast and closes this
     * activity.
     */
    private void forceUpdate() {
        Toast.makeText(this, "force update handle", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Builds the update prompt from custom_dialog_two_layout and fills tv_msg from updateContent,
     * which the success callback sets before returning UIData.
     */
    private CustomVersionDialogListener createCustomDialogTwo() {
        return (context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            textView.setText(updateContent);
            // setCancelable(false) comes after setCanceledOnTouchOutside(true), so neither the
            // back key nor an outside touch dismisses the dialog.
            baseDialog.setCanceledOnTouchOutside(true);
            baseDialog.setCancelable(false);
            return baseDialog;
        };
    }

    /**
     * Provides the dialog shown during download; the checker calls updateUI with the current
     * progress.
     */
    private CustomDownloadingDialogListener createCustomDownloadingDialog() {

        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_layout);
                baseDialog.setCancelable(false);
                return baseDialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView tv = dialog.findViewById(R.id.tv_progress);
                ProgressBar pb = dialog.findViewById(R.id.pb);
                pb.setProgress(progress);
                tv.setText(getString(R.string.versionchecklib_progress, progress));
            }
        };
    }

    /**
     * Builds a non-cancelable failure dialog from custom_download_failed_dialog for when the
     * download fails.
     */
    private CustomDownloadFailedListener createCustomDownloadFailedDialog() {
        return (context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_failed_dialog);
            baseDialog.setCancelable(false);
            return baseDialog;
        };
    }

    /**
     * Packs the title, the downloadUrl field and updateContent into the UIData returned to the
     * checker. It must run after those fields are set in the success callback.
     */
    private UIData crateUIData() {
        UIData uiData = UIData.create();
        uiData.setTitle("APP更新");
        uiData.setDownloadUrl(dowloadurl);
        uiData.setContent(updateContent);
        return uiData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 703 is inspected here; the login screen is started with 500 by
        // toLogin.
        if (requestCode == 703) {
            if ("ok".equals(data.getStringExtra("loading"))) {

            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }
}
