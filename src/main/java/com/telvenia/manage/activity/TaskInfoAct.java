/*
 * Shows one task's details from the id passed in the launching Intent, and lets a worker take it,
 * cancel it, view sign-in records, share it to WeChat or navigate to its site. setupView starts
 * two requests side by side: authData fills workerAuth, and uiData fills the views and copies
 * flags such as statu, istake, canCancel, take_type and the prices into fields. The click handlers
 * and the two take dialogs read only those fields, so their behaviour depends on the last
 * successful load. A successful take or cancel, or a successful login result, calls uiData again.
 * The map view gets every Activity lifecycle call forwarded, and the map is set up once from the
 * first loaded coordinates.
 */
package com.telvenia.manage.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.telvenia.manage.MainActivity;
import com.telvenia.manage.R;
import com.telvenia.manage.adapter.PageAdapter;
import com.telvenia.manage.adapter.SignAdapter;
import com.telvenia.manage.adapter.TaskGridAdapter;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.SignBean;
import com.telvenia.manage.bean.TaskMsgBean;
import com.telvenia.manage.bean.ToastBean;
import com.telvenia.manage.bean.WorkerInfoBean;
import com.telvenia.manage.event.TaskinfoEvent;
import com.telvenia.manage.interfaces.WangzhuangIDialogListener;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.tool.ExpandTextView;
import com.telvenia.manage.tool.SpUtils;
import com.telvenia.manage.utils.ScreenUtils;
import com.telvenia.manage.utils.WxShareUtils;
import com.telvenia.manage.weight.MyGridView;
import com.telvenia.manage.weight.MyRadioGroup;
import com.telvenia.manage.weight.RealnameauthenticationDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class TaskInfoAct extends BaseNewActivity implements AMap.OnMarkerClickListener {
  @BindView(R.id.back) ImageView back;
  @BindView(R.id.right) TextView right;
  @BindView(R.id.start_day) TextView start_day;
  @BindView(R.id.name) TextView name;
  @BindView(R.id.kind) TextView kind;
  @BindView(R.id.grid) MyGridView grid;
  @BindView(R.id.dd) TextView dd;
  @BindView(R.id.get_order) TextView get_order;
  @BindView(R.id.project_state) TextView project_state;
  @BindView(R.id.tian) TextView tian;
  @BindView(R.id.mianji_value) TextView mianji_value;
  @BindView(R.id.price) TextView price;
  @BindView(R.id.address) TextView address;
  @BindView(R.id.time) TextView time;
  @BindView(R.id.state) TextView state;
  @BindView(R.id.map) MapView mapView;
  private AMap aMap;
  private MarkerOptions markerOption;
  @BindView(R.id.msg) ExpandTextView msg;
  @BindView(R.id.count) TextView count;
  @BindView(R.id.customer) TextView customer;
  @BindView(R.id.sv_home) ScrollView sv_home;
  @BindView(R.id.cancle) TextView cancle;
  @BindView(R.id.check) TextView check;
  @BindView(R.id.yaoqingshar) TextView yaoqingshar;
  @BindView(R.id.txt_sign) TextView txt_sign;
  @BindView(R.id.jilu) RelativeLayout jilu;
  @BindView(R.id.gallery) Gallery gallery;
  @BindView(R.id.xiaogong_count) TextView xiaogong_count;
  @BindView(R.id.xiaogong) TextView xiaogong;
  @BindView(R.id.xiaogong_state) TextView xiaogong_state;
  @BindView(R.id.xiaogong_pirce) TextView xiaogong_pirce;
  @BindView(R.id.xi_lay) RelativeLayout xi_lay;
  @BindView(R.id.show_sing) RelativeLayout show_sing;
  @BindView(R.id.show_get) RelativeLayout show_get;
  private WxShareUtils wxShare;
  private IWXAPI api;

  private int counts;
  String id;
  /**
   * Not read by any method here; the map uses latitude and longitude, which uiData fills from the
   * project.
   */
  private LatLng latlng = new LatLng(26.08, 119.30);
  private double latitude;
  private double longitude;
  /**
   * Holds true and is not read by any method here.
   */
  Boolean flag = true;
  private String projectId;
  /**
   * Task status from the last load, which decides the take and cancel buttons. The take handler
   * accepts only status 1, and showDailog1 relies on that because startTime is set only for status
   * 1.
   */
  private int statu;
  private boolean istake;
  private boolean canCancel;
  /**
   * Both ids stay "0" until a load sets them. take_id keeps "0" when the task has no take record,
   * and that value is then sent on cancel.
   */
  private String detail_id = "0";
  private String take_id = "0";
  private RealnameauthenticationDialog myDialog;
  private int workerAuth = 0;
  /**
   * Copied from take_type on each load; showDailog1 treats only the value 1 as offering worker and
   * team choices.
   */
  private int take_type = 0;
  /**
   * Set by uiData; showDailog1 reads extendPrice and xiaoShiGong, and price_yuan goes into the
   * category option label.
   */
  private int extendPrice = 0;
  private int xiaoShiGong = 0;
  private int price_yuan = 0;
  /**
   * is_group and workT are the two choices sent with takeOrder; showDailog1 sets them and
   * showDailog2 sends them.
   */
  private int is_group = 0;
  private int workT = 0;
  private int attestation = 0;
  /**
   * 0 while the enlarged gallery is hidden and 1 while it shows; dispatchKeyEvent reads it to
   * decide whether back closes the screen.
   */
  private int showFalg = 0;
  private int smallWrokNum = 0;
  private int myprojectcount;
  private String showTime;
  private String startTime;
  TaskGridAdapter adapter;
  /**
   * Member names from the last load, split by worker_type: xiaoGong for type 1 and wk for type 0.
   * The "full" labels compare their sizes with the wanted counts.
   */
  private List<String> xiaoGong = new ArrayList<String>();
  private List<String> wk = new ArrayList<String>();
  SpUtils dataSave = new SpUtils();

  @Override protected int getLayoutID() {
    return R.layout.task_info;
  }

  @Override protected void setupView() {
    myDialog = new RealnameauthenticationDialog(this);
    id = getIntent().getStringExtra("id");

    // The phone number comes from stored preferences, not from the task; the customer tap dials
    // the same stored value.
    customer.setText("\u8054\u7cfb\u5ba2\u670d:" + dataSave.getString(this, "contact_phone"));
    // The verification status loads in parallel with the task. workerAuth stays 0 until userMsg
    // answers, so a tap on take before that shows the verification dialog.
    authData();
    uiData();
    // tapping the enlarged image closes it
    gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        gallery.setVisibility(View.GONE);
        showFalg = 0;
      }
    });
  }

  /**
   * Fetches the task and, on code 0, rebuilds the whole screen from it. It can run several times,
   * after a take, a cancel or a login, so every list it fills is cleared first and each visibility
   * is set again from the new data. Timeouts, connection failures and other errors each show their
   * own fixed toast and leave the views as they were.
   */
  final void uiData() {
    NetWorks.taskMsg(id, 1, new Observer<TaskMsgBean>() {
      @Override public void onCompleted() {
      }

      @Override public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
          Toast.makeText(TaskInfoAct.this, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
          Toast.makeText(TaskInfoAct.this, "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(TaskInfoAct.this, "\u6570\u636e\u5f02\u5e38", Toast.LENGTH_SHORT).show();
        }
      }

      @Override public void onNext(TaskMsgBean o) {

        String s = new Gson().toJson(o);
        // 10010: not logged in
        if (10010 == o.getCode()) {
          Intent intent = new Intent();
          intent.setClass(TaskInfoAct.this, LoginActivity.class);
          intent.putExtra("tag", "TaskInfoAct");
          // Request code 602 is matched in onActivityResult, which reloads only when login returns
          // the "ok" flag.
          startActivityForResult(intent, 602);
        } else if (o.getCode() == 0) {

          // Only one of cancel and take is visible at a time, chosen by whether this user already
          // took the task.
          if (true == o.getData().isIsTake()) {
            cancle.setVisibility(View.VISIBLE);
            get_order.setVisibility(View.GONE);
          } else {
            cancle.setVisibility(View.GONE);
            get_order.setVisibility(View.VISIBLE);
          }
          // A stopped task hides take even when it was not taken yet. Nothing here shows take
          // again, so only the next load's isIsTake branch can restore it.
          if (1 == o.getData().getIs_stop()) {
            get_order.setVisibility(View.GONE);
          }
          // The server sends the day count with the opposite sign, so it is negated here. A
          // from_begin_days of -3 is shown as 3 days.
          int from_begin_days = o.getData().getFrom_begin_days() * -1;
          start_day.setText("\u4efb\u52a1\u5df2\u5f00\u59cb\u65bd\u5de5" + from_begin_days + "\u5929");

          latitude = o.getData().getProject().getLatitude();
          longitude = o.getData().getProject().getLongitude();
          // Needs latitude and longitude from the two lines above. init sets up the map only while
          // aMap is still null, so later reloads leave the camera and marker where the first load
          // put them.
          init();
          price_yuan = o.getData().getPrice();
          // xiaoShiGong is the helper price per day shown in the helper row and the take dialog.
          // extendPrice is taken from extend_price, and a value above 0 makes the helper option
          // visible in showDailog1.
          xiaoShiGong = o.getData().getExtend_price_yuan();
          extendPrice = o.getData().getExtend_price();
          // Counts every member, whatever its worker_type, unlike the two lists below.
          myprojectcount = o.getData().getMembers() != null ? o.getData().getMembers().size() : 0;

          // split members into helpers (worker_type 1) and workers (worker_type 0)
          xiaoGong.clear();
          wk.clear();
          if (o.getData().getMembers() != null) {
            // Members with any worker_type other than 0 or 1 go into neither list and so count
            // toward neither "full" label.
            for (int i = 0; i < o.getData().getMembers().size(); i++) {
              if (1 == o.getData().getMembers().get(i).getWorker_type()) {
                xiaoGong.add(o.getData().getMembers().get(i).getMember_name());
              } else if (o.getData().getMembers().get(i).getWorker_type() == 0) {
                wk.add(o.getData().getMembers().get(i).getMember_name());
              }
            }
          }

          if (o.getData().getExtend_person() > 0) {
            xi_lay.setVisibility(View.VISIBLE);
            xiaogong.setText("\u5c0f\u5de5");
            xiaogong_pirce.setText(xiaoShiGong + "\u5143/\u5929");
            xiaogong_count.setText("\u62db" + o.getData().getExtend_person() + "\u4eba");
            // The helper row is full when the helpers reach the wanted count: 2 wanted and 2
            // helpers gives the full label, 2 wanted and 1 helper gives the other.
            if (xiaoGong.size() >= o.getData().getExtend_person()) {
              xiaogong_state.setText("\u5df2\u6ee1");
            } else {
              xiaogong_state.setText("\u672a\u6ee1");
            }
          }

          canCancel = o.getData().isIsCanCancel();
          // The share button follows canCancel. INVISIBLE keeps its space in the layout, while
          // GONE would not.
          if (canCancel == true) {
            yaoqingshar.setVisibility(View.VISIBLE);
          } else {
            yaoqingshar.setVisibility(View.INVISIBLE);
          }
          take_type = o.getData().getTake_type();
          detail_id = String.valueOf(o.getData().getId());
          if (o.getData().getTake() != null) {
            take_id = String.valueOf(o.getData().getTake().getId());
          }
          projectId = o.getData().getProject_id();

          statu = o.getData().getStatus();
          // Past status 1, the take area is hidden and the sign-in area shows only for a user who
          // took the task.
          if (statu > 1) {
            if (true == o.getData().isIsTake()) {
              show_sing.setVisibility(View.VISIBLE);
            }
            show_get.setVisibility(View.GONE);
          }
          istake = o.getData().isIsTake();
          name.setText(o.getData().getProject().getName());
          kind.setText(o.getData().getCategory().getName());
          time.setText(o.getData().getBegin_at() + "\u81f3" + o.getData().getEnd_at());
          showTime = o.getData().getBegin_at() + ">" + o.getData().getEnd_at();
          // Status 1 shows the day countdown, status 3 and 4 share one label, and every other
          // status gets a third label with the day views hidden.
          if (1 == o.getData().getStatus()) {
            dd.setVisibility(View.VISIBLE);
            tian.setVisibility(View.VISIBLE);
            project_state.setText(String.valueOf(o.getData().getFrom_begin_days()));
            tian.setText("\u5929");
            // startTime is built only in this branch; showDailog1 shows it, and that dialog is
            // reachable only while statu is 1.
            startTime = "\u8ddd\u79bb\u5f00\u5de5\u8fd8\u6709" + o.getData().getFrom_begin_days() + "\u5929";
          } else if (3 == o.getData().getStatus()) {
            dd.setVisibility(View.GONE);
            tian.setVisibility(View.GONE);
            project_state.setText("\u5df2\u5b8c\u5de5");
          } else if (4 == o.getData().getStatus()) {
            dd.setVisibility(View.GONE);
            tian.setVisibility(View.GONE);
            project_state.setText("\u5df2\u5b8c\u5de5");
          } else {
            dd.setVisibility(View.GONE);
            tian.setVisibility(View.GONE);
            project_state.setText("\u8fdb\u884c\u4e2d");
          }

          mianji_value.setText(String.valueOf(o.getData().getArea()));
          price.setText(o.getData().getPrice_show2());
          address.setText(o.getData().getProject().getProvince() + o.getData().getProject().getCity()
              + o.getData().getProject().getDistrict() + o.getData().getProject().getAddress());

          // The text view gets the screen width less 32dp, so on a 360dp-wide screen it measures
          // 328dp, which lets it work out where the three visible lines end.
          int width = ScreenUtils.getScreenWidth(TaskInfoAct.this) - ScreenUtils.dp2px(TaskInfoAct.this, 32);
          msg.initWidth(width);
          msg.setMaxLines(3);
          msg.setCloseText(o.getData().getProject().getIntroduce_text());
          counts = o.getData().getPerson();
          count.setText("\u62db" + o.getData().getPerson() + "\u4eba");
          // The main count works the same way as the helper count, with type 0 members against
          // person. A person value of 0 makes the state full even with no members.
          if (wk.size() >= o.getData().getPerson()) {
            state.setText("\u5df2\u6ee1");
          } else {
            state.setText("\u672a\u6ee1");
          }

          // With an empty image list no adapter is set, so an earlier load's images stay in the
          // grid and gallery.
          if (o.getData().getImages().size() != 0) {
            PageAdapter pageAdapter = new PageAdapter(TaskInfoAct.this, o.getData().getImages());
            gallery.setAdapter(pageAdapter);
            showFalg = 0;
            adapter = new TaskGridAdapter(TaskInfoAct.this, o.getData().getImages());
            grid.setAdapter(adapter);
            // tapping a thumbnail shows the enlarged gallery
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                gallery.setVisibility(View.VISIBLE);
                gallery.setSelection(i);
                // pageAdapter is the local built above, captured by the listener, so a later
                // reload's new adapter does not change what this listener refreshes.
                pageAdapter.notifyDataSetChanged();
                showFalg = 1;
              }
            });
          }
          // Posted after every successful load to the lists that are registered now (the hall and
          // my tasks beneath this screen); a list opened later doesn't receive it.
          EventBus.getDefault().post(new TaskinfoEvent("\u5237\u65b0\u6570\u636e"));
        } else {
          Toast.makeText(TaskInfoAct.this, o.getMessage(), Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  // loads the worker's verification status
  private void authData() {
    NetWorks.userMsg(new Observer<WorkerInfoBean>() {
      @Override public void onCompleted() {
      }

      @Override public void onError(Throwable e) {
      }

      @Override public void onNext(WorkerInfoBean o) {
        if (o.getData() != null) {
          // Only a value of 1 counts as verified in the take handler; any other status leads to
          // the verification dialog.
          workerAuth = o.getData().getWorker_status();
        }
      }
    });
  }

  /**
   * MapView needs the Activity lifecycle forwarded; this and the next overrides each pass the
   * callback to the same method of mapView after the super call.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mapView.onCreate(savedInstanceState);
  }

  @Override public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override public void onPause() {
    super.onPause();
    mapView.onPause();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
  }

  @Override protected void onRestart() {
    super.onRestart();
    // The status is fetched again on return, so coming back from the verification screen updates
    // workerAuth without reopening this screen.
    authData();
  }

  /**
   * Called from uiData once coordinates arrive, so the map opens centred on the project and not on
   * a default spot.
   */
  private void init() {
    if (aMap == null) {
      aMap = mapView.getMap();
      aMap.getUiSettings().setZoomControlsEnabled(false);
      addMarkersToMap();
    }
  }

  /**
   * Moves the camera to the project location and adds its marker.
   */
  private void addMarkersToMap() {
    // The target is the project's coordinates, with zoom 15, tilt 0 and bearing 30.
    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(
        new CameraPosition(new LatLng(latitude, longitude), 15f, 0, 30));

    aMap.moveCamera(mCameraUpdate);
    drawMarkers();
  }

  /**
   * Draws the project marker.
   */
  private void drawMarkers() {
    MarkerOptions projectMarker = new MarkerOptions().position(new LatLng(latitude, longitude))
        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.mark_location))
        .draggable(true);
    // The marker's info window is opened at once, without waiting for a tap.
    aMap.addMarker(projectMarker).showInfoWindow();
    // Returning false keeps the map's own marker tap handling. This listener replaces the
    // Activity's onMarkerClick, which is never registered.
    aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
      @Override public boolean onMarkerClick(Marker marker) {
        return false;
      }
    });
    // Any tap on the map opens the navigation prompt, whose confirm button goes straight to Amap.
    aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
      @Override public void onMapClick(LatLng latLng) {
        showMapDailog();
      }
    });
  }

  @Override public boolean onMarkerClick(Marker marker) {
    return true;
  }

  /**
   * Built on each map tap; both cancel and the close area only dismiss, and confirm dismisses and
   * then calls toGaode.
   */
  private void showMapDailog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(TaskInfoAct.this, R.style.TransparentDialog);
    View view = View.inflate(TaskInfoAct.this, R.layout.map_toater_dialog, null);
    builder.setView(view);
    AlertDialog dialog = builder.create();
    dialog.show();
    TextView cancle = view.findViewById(R.id.cancle);
    TextView sure = view.findViewById(R.id.sure);
    cancle.setOnClickListener(t -> {
      dialog.dismiss();
    });
    sure.setOnClickListener(t -> {
      dialog.dismiss();
      toGaode();
    });
    RelativeLayout rl_close = view.findViewById(R.id.rl_close);
    rl_close.setOnClickListener(t -> {
      dialog.dismiss();
    });

  }

  /**
   * Offers both map apps; each choice closes the dialog first and then calls its navigation
   * method.
   */
  @SuppressLint("SetTextI18n") private void mapDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(TaskInfoAct.this, R.style.TransparentDialog);
    View view = View.inflate(TaskInfoAct.this, R.layout.map_dialog, null);
    builder.setView(view);
    AlertDialog dialog = builder.create();
    dialog.show();
    TextView gaoDe = view.findViewById(R.id.gaoDe);
    TextView baiDu = view.findViewById(R.id.baiDu);

    baiDu.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dialog.dismiss();
        baiduMap();
      }
    });
    gaoDe.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dialog.dismiss();
        toGaode();
      }
    });
    RelativeLayout rl_close = view.findViewById(R.id.rl_close);
    rl_close.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dialog.dismiss();
      }
    });
  }

  // opens route planning in the Amap app, or its store page if not installed
  private void toGaode() {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.setPackage("com.autonavi.minimap");
    // The start is the location kept in MainActivity and the end is this project. The address text
    // is encoded with Uri.encode so spaces and symbols survive in the query.
    intent.setData(Uri.parse("androidamap://route/plan/?slat="
        + MainActivity.lat
        + "&slon="
        + MainActivity.lon
        + "&sname=\u6211\u7684\u4f4d\u7f6e&dlat="
        + latitude
        + "&dlon="
        + longitude
        + "&dname="
        + Uri.encode(address.getText().toString())
        + "&dev=0&t=0"));
    boolean isInstalled = isAppInstalled("com.autonavi.minimap");

    if (isInstalled) {
      startActivity(intent);
      Log.e("GasStation", "\u9ad8\u5fb7\u5730\u56fe\u5ba2\u6237\u7aef\u5df2\u7ecf\u5b89\u88c5");
    } else {
      Toast.makeText(TaskInfoAct.this, "\u60a8\u5c1a\u672a\u5b89\u88c5\u9ad8\u5fb7\u5730\u56fe\u5ba2\u6237\u7aef,\u8bf7\u5148\u5b89\u88c5\u5730\u56fe", Toast.LENGTH_LONG).show();
      Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
      Intent it = new Intent(Intent.ACTION_VIEW, uri);
      // The store link is started only when some app can handle it, so a device without a store
      // just sees the toast.
      if (it.resolveActivity(getPackageManager()) != null){
        startActivity(it);
      }
    }
  }

  // opens driving directions in the Baidu map app, or its store page if not installed
  public void baiduMap() {
    boolean isInstalled = isAppInstalled("com.baidu.BaiduMap");
    if (isInstalled == true) {
      Intent intent = new Intent();
      // The destination is given as longitude then latitude, and no package is set, so the system
      // picks the handler for the baidumap scheme.
      intent.setData(
          Uri.parse("baidumap://map/direction?destination=" + longitude + "," + latitude + "&mode=driving"));
      startActivity(intent);
    } else {
      Toast.makeText(TaskInfoAct.this, "\u60a8\u5c1a\u672a\u5b89\u88c5\u767e\u5ea6\u5730\u56fe", Toast.LENGTH_LONG).show();
      Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
      Intent it = new Intent(Intent.ACTION_VIEW, uri);
      startActivity(it);
    }
  }

  // an app counts as installed if the package manager can launch it
  private boolean isAppInstalled(String packageName) {
    // getLaunchIntentForPackage returns null when the package has no launchable activity, so such
    // an app counts as not installed.
    return getPackageManager().getLaunchIntentForPackage(packageName) != null;
  }

  @OnClick({
      R.id.back, R.id.cancle, R.id.check, R.id.customer, R.id.get_order, R.id.right, R.id.txt_sign,
      R.id.yaoqingshar
  }) public void onViewclick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.cancle:
        // When cancelling is not allowed, the tap does nothing and shows no message. Network
        // errors on the request are ignored too.
        if (canCancel == true) {
          NetWorks.cancleOrder(id, take_id, new Observer<ToastBean>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
            }

            @Override public void onNext(ToastBean o) {
              if (o.getCode() == 0) {
                Toast.makeText(TaskInfoAct.this, "\u53d6\u6d88\u6210\u529f", Toast.LENGTH_SHORT).show();
                // Reloading puts the take button back, because isIsTake is now false.
                uiData();
              } else {
                Toast.makeText(TaskInfoAct.this, o.getMessage(), Toast.LENGTH_SHORT).show();
              }
            }
          });
        }
        break;
      case R.id.check:
        Intent intent = new Intent();
        intent.putExtra("projectId", projectId);
        intent.setClass(TaskInfoAct.this, ProjectContent.class);
        startActivity(intent);
        break;
      case R.id.customer:
        // The call uses ACTION_CALL, which needs the phone permission group, so it is requested
        // first. The number is dialled only when every requested permission is granted.
        XXPermissions.with(this)
            .permission(Permission.Group.PHONE)
            .request(new OnPermission() {
              @Override public void hasPermission(List<String> granted, boolean isAll) {
                if (isAll == true) {
                  Intent intent1 = new Intent(Intent.ACTION_CALL);
                  intent1.setData(Uri.parse("tel:" + dataSave.getString(TaskInfoAct.this, "contact_phone")));
                  startActivity(intent1);
                } else {
                  Toast.makeText(TaskInfoAct.this, "\u83b7\u53d6\u6743\u9650\u6210\u529f\uff0c\u90e8\u5206\u6743\u9650\u672a\u6b63\u5e38\u6388\u4e88", Toast.LENGTH_SHORT)
                      .show();
                }
              }

              @Override public void noPermission(List<String> denied, boolean quick) {
                // quick is true when the denial is permanent, so the app's permission settings
                // page is opened for the user to grant it by hand.
                if (quick == true) {
                  Toast.makeText(TaskInfoAct.this, "\u88ab\u6c38\u4e45\u62d2\u7edd\u6388\u6743\uff0c\u8bf7\u624b\u52a8\u6388\u4e88\u6743\u9650", Toast.LENGTH_SHORT).show();
                  XXPermissions.startPermissionActivity(TaskInfoAct.this, true);
                } else {
                  Toast.makeText(TaskInfoAct.this, "\u83b7\u53d6\u6743\u9650\u5931\u8d25,\u8be5\u529f\u80fd\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528", Toast.LENGTH_SHORT).show();
                }
              }
            });
        break;
      case R.id.get_order:
        // only verified workers may take a task that has not started yet
        if (1 == statu && istake == false) {
          // workerAuth may still be 0 if userMsg has not answered yet, and onRestart fetches it
          // again after a return from AuthActiviy.
          if (1 == workerAuth) {
            showDailog1();
          } else {
            myDialog.showDialog("\u53bb\u8ba4\u8bc1", "\u53d6\u6d88", new WangzhuangIDialogListener() {
              @Override public void onSure() {
                Intent intent = new Intent();
                intent.setClass(TaskInfoAct.this, AuthActiviy.class);
                startActivity(intent);
              }

              @Override public void onCancel() {
                myDialog.dismiss();
              }
            });
          }
        } else {
          Toast.makeText(TaskInfoAct.this, "\u65e0\u6cd5\u63a5\u5355", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.right:
        Intent intent1 = new Intent();
        intent1.setClass(TaskInfoAct.this, OrderTakingRlue.class);
        startActivity(intent1);
        break;
      case R.id.txt_sign:
        // Each successful answer fills the same list and close button in the screen layout again
        // and shows the record panel. An error code shows the server message instead.
        NetWorks.workSign(id, new Observer<SignBean>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            if (e instanceof SocketTimeoutException) {
              Toast.makeText(TaskInfoAct.this, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6", Toast.LENGTH_SHORT).show();
            } else if (e instanceof ConnectException) {
              Toast.makeText(TaskInfoAct.this, "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38", Toast.LENGTH_SHORT).show();
            } else {
              Toast.makeText(TaskInfoAct.this, "\u6570\u636e\u5f02\u5e38", Toast.LENGTH_SHORT).show();
            }
          }

          @Override public void onNext(SignBean obj) {
            if (obj.getCode() == 0) {
              jilu.setVisibility(View.VISIBLE);
              ListView sign_list = TaskInfoAct.this.findViewById(R.id.sign_list);
              sign_list.setAdapter(new SignAdapter(TaskInfoAct.this, obj.getData()));
              ImageView close = TaskInfoAct.this.findViewById(R.id.close);
              close.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                  jilu.setVisibility(View.GONE);
                }
              });
            } else {
              Toast.makeText(TaskInfoAct.this, obj.getMessage(), Toast.LENGTH_SHORT).show();
            }
          }
        });
        break;
      case R.id.yaoqingshar:

        wxShare = new WxShareUtils(this);
        // The mini program path carries this task's id and the invite flag, so the card opens this
        // task.
        String PATH = "/projects/workersProject/workersProject?detail_id=" + id + "&invite=2";
        // shares the task as a WeChat mini program card
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObj.path = PATH;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "\u6709\u6d3b\u5e72";
        msg.description = "\u5c0f\u7a0b\u5e8f\u6d88\u606f";

        Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.taskinfo);
        // The icon is scaled to a 200x200 thumbnail, and the full-size bitmap is released as soon
        // as the copy exists.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();

        msg.thumbData = com.telvenia.manage.retrofit.utils.Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // WXSceneSession sends the card to a chat, not to a timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api = new WxShareUtils(this).getApi();
        api.sendReq(req);
        break;
    }
  }

  /**
   * Makes a request tag from the type and the current time in milliseconds, so each share gets a
   * different tag, such as "webpage" followed by that number. A null type gives just the number.
   */
  private String buildTransaction(final String type) {
    return (type == null) ? String.valueOf(System.currentTimeMillis())
        : type + System.currentTimeMillis();
  }

  /**
   * First take dialog: shows the task dates and lets the worker pick category work or, when a
   * helper price exists, day work as a helper. With take_type 1 its two buttons become worker take
   * and team take, and both go to showDailog2. Otherwise cancel only closes and confirm goes to
   * showDailog2 with is_group unchanged.
   */
  @SuppressLint("SetTextI18n") private void showDailog1() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentDialog);
    View view = View.inflate(this, R.layout.get_order_dialog1, null);
    builder.setView(view);
    AlertDialog dialog = builder.create();
    dialog.show();
    TextView time = view.findViewById(R.id.time);
    RelativeLayout rl_close = view.findViewById(R.id.rl_close);
    time.setText(showTime);
    RadioButton time_work = view.findViewById(R.id.time_work);
    RadioButton workType = view.findViewById(R.id.workType);
    // is_group is a field, so it keeps its value from an earlier opening of this dialog. workT
    // starts from the checked default (0) each time, and the listener changes it when the checked
    // button changes.
    workType.setChecked(true);
    workT = 0;
    workType.setText(kind.getText().toString() + ",\uffe5" + price_yuan + "/\u5e73\u65b9\u7c73");
    TextView day = view.findViewById(R.id.day);
    // startTime was set in uiData's status 1 branch, and the take handler opens this dialog only
    // for status 1.
    day.setText(startTime + "\uff0c" + "\u8bf7\u70b9\u51fb\u786e\u8ba4\u7ee7\u7eed\u63a5\u5355");
    MyRadioGroup myRa = view.findViewById(R.id.myRa);
    TextView cancle = view.findViewById(R.id.cancle);
    TextView sure = view.findViewById(R.id.sure);
    rl_close.setOnClickListener(t -> {
      dialog.dismiss();
    });
    // workT: 1 = day work as helper, 0 = work by category
    myRa.setOnCheckedChangeListener((maRadioGroup, i) -> {
      switch (i) {
        case R.id.time_work:
          workT = 1;
          break;
        case R.id.workType:
          workT = 0;
          break;
      }
    });

    // Helper day work is offered only when extendPrice is above 0. Otherwise only the category
    // option shows and workT stays 0.
    if (extendPrice > 0) {
      time_work.setVisibility(View.VISIBLE);
      time_work.setText("\u5c0f\u5de5\uff0c" + "\uffe5" + xiaoShiGong + "/\u5929");
    }
    if (take_type == 1) {
      cancle.setText("\u5de5\u4eba\u63a5\u5355");
      sure.setText("\u56e2\u961f\u63a5\u5355");
    }

    // With take_type 1 this button means worker take, so it clears is_group before moving on.
    // Otherwise it only closes.
    cancle.setOnClickListener(t -> {
      if (take_type == 1) {
        is_group = 0;
        showDailog2();
        dialog.dismiss();
      } else {
        dialog.dismiss();
      }
    });

    sure.setOnClickListener(t -> {
      if (take_type == 1) {
        is_group = 1;
      }
      dialog.dismiss();
      showDailog2();
    });
  }

  /**
   * Second take dialog; confirm sends takeOrder with the task id and the is_group and workT values
   * left by showDailog1.
   */
  private void showDailog2() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentDialog);
    View view = View.inflate(this, R.layout.get_order_dialog2, null);
    builder.setView(view);
    AlertDialog dialog = builder.create();
    dialog.show();
    RelativeLayout rl_close = view.findViewById(R.id.rl_close);
    RadioButton ra = view.findViewById(R.id.ra);
    // The radio button is checked whenever the dialog opens, and nothing here reads it again.
    ra.setChecked(true);
    TextView cancle = view.findViewById(R.id.cancle);
    TextView sure = view.findViewById(R.id.sure);

    cancle.setOnClickListener(t -> {
      dialog.dismiss();
    });
    rl_close.setOnClickListener(t -> {
      dialog.dismiss();
    });
    sure.setOnClickListener(t -> {
      // The dialog closes right after the request is sent, without waiting for the answer. On
      // success the task reloads, and a server error or a failed request is shown as a toast.
      NetWorks.takeOrder(id, 0, is_group, workT, new Observer<ToastBean>() {
        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
          if (e instanceof SocketTimeoutException) {
            Toast.makeText(TaskInfoAct.this, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6", Toast.LENGTH_SHORT).show();
          } else if (e instanceof ConnectException) {
            Toast.makeText(TaskInfoAct.this, "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38", Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(TaskInfoAct.this, "\u6570\u636e\u5f02\u5e38", Toast.LENGTH_SHORT).show();
          }
          // Closing an already dismissed dialog does nothing, because confirm dismisses it right
          // after sending.
          dialog.dismiss();
        }

        @Override public void onNext(ToastBean o) {
          if (o.getCode() == 0) {
            Toast.makeText(TaskInfoAct.this, "\u63a5\u5355\u6210\u529f", Toast.LENGTH_SHORT).show();
            uiData();
          } else {
            Toast.makeText(TaskInfoAct.this, o.getMessage(), Toast.LENGTH_SHORT).show();
          }
        }
      });
      dialog.dismiss();
    });
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only the login started with code 602 in uiData is handled. A missing Intent or a "loading"
    // extra other than "ok" leaves the screen unloaded.
    if (requestCode == 602 && data != null) {
      if ("ok".equals(data.getStringExtra("loading"))) {
        uiData();
      }
    }
  }

  // back closes the screen unless the enlarged gallery is showing
  @Override public boolean dispatchKeyEvent(KeyEvent event) {
    // Every back key event is consumed here. While showFalg is 1 nothing happens, and the gallery
    // closes only by tapping it.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      if (showFalg == 0) {
        finish();
      }
      return true;
    }
    return super.dispatchKeyEvent(event);
  }

}
