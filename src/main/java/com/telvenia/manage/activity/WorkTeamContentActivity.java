/*
 * Shows one worker team's details for viewing and editing, and sends edits, member removals and
 * invitations back to the server. setupView fetches the category list first. Only when that
 * returns code 0 does it call refrushData, so the team's category_id can be matched against the
 * loaded list to fill kind and cat_id. refrushData fills the form and shows the save button only
 * when the server reports is_creator "1". It also wires the member grid so that taps build
 * markedIds and the comma-joined ids string. Save posts gId, cat_id, region and introduction; the
 * adapter's del action posts ids and reloads, and its add action shares a mini program message
 * through the WeChat SDK.
 */
package com.telvenia.manage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPickerView;
import com.telvenia.manage.R;
import com.telvenia.manage.adapter.ChooseMemberDelAdapter;
import com.telvenia.manage.adapter.GongZhongAdapter;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.CategoryBean;
import com.telvenia.manage.bean.ToastBean;
import com.telvenia.manage.bean.WorkerGroupInfo;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.retrofit.utils.Util;
import com.telvenia.manage.tool.SpUtils;
import com.telvenia.manage.utils.WxShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Implements the adapter's inner click listener so that the add and del buttons inside the member
 * grid reach itemClick.
 */
public class WorkTeamContentActivity extends BaseNewActivity implements ChooseMemberDelAdapter.InnerOnItemClickListener {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.kind)
    TextView kind;
    @BindView(R.id.lay_kind)
    RelativeLayout lay_kind;
    @BindView(R.id.kind_lin)
    RelativeLayout kind_lin;
    @BindView(R.id.kind_list)
    ListView kind_list;
    @BindView(R.id.member)
    GridView member;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.layEare)
    RelativeLayout layEare;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.telephone)
    TextView telephone;
    /**
     * Team id read from the launching intent's "gId" extra; the team load, save, delete and share
     * path are all keyed by it.
     */
    String gId;
    ChooseMemberDelAdapter adapter;
    /**
     * Categories from the last successful categoryList2 call. Taps in kind_list and the category
     * match in refrushData both index into it, so it must stay aligned with the adapter shown in
     * kind_list.
     */
    List<CategoryBean.DataBean> list = new ArrayList<>();
    GongZhongAdapter gongZhongAdapter;
    /**
     * Region values sent on save. refrushData sets province and city from the server, and the city
     * picker sets all three.
     */
    String province,city,district;
    private String groupId="0";
    private IWXAPI api;
    private WxShareUtils wxShare;
    /**
     * String ids of the members currently toggled in the grid. Each change is paired with an
     * adapter.toggleChoice call, and the list is cleared after a successful delete.
     */
    List<String> markedIds = new ArrayList<>();
    /**
     * Members from the latest team load, indexed by grid position in the member click handler.
     */
    private List<WorkerGroupInfo.DataBean.WorkersBean>workers=new ArrayList<>();
    /**
     * Category id sent on save. It starts from the "catId" extra and is then overwritten by the
     * server's category match or by a tap in kind_list.
     */
    private String cat_id;
    /**
     * Set only when a category id matches during refrushData; otherwise it keeps its earlier
     * value, which is null before the first match.
     */
    private String category_name;
    /**
     * Comma-joined form of markedIds, passed as the member list to delMember.
     */
    private String ids;
    @Override
    protected int getLayoutID() {
        return R.layout.work_team_content;
    }

    /**
     * Reads the extras, then starts the category request. The team request is chained inside its
     * success branch, so an error or a non-zero code leaves the team fields unfilled.
     */
    @Override
    protected void setupView() {
        SpUtils sp = new SpUtils();
        telephone.setText("或者直接拨打客服热线咨询:"+sp.getString(WorkTeamContentActivity.this,"contact_phone"));
        Intent intent = getIntent();

        gId = intent.getStringExtra("gId");
        cat_id = intent.getStringExtra("catId");
        NetWorks.categoryList2(new Observer<CategoryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Timeouts, connection failures and all other errors each get their own short
                // toast; every observer in this class repeats the same three-way split.
                if (e instanceof SocketTimeoutException) {
                    Toast.makeText(WorkTeamContentActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                } else if (e instanceof ConnectException) {
                    Toast.makeText(WorkTeamContentActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(WorkTeamContentActivity.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(CategoryBean categoryBean) {
                if(categoryBean.getCode()==0){
                    // The category overlay stays hidden on the first load; only lay_kind opens it.
                    kind_lin.setVisibility(View.GONE);
                    list = categoryBean.getData();
                    gongZhongAdapter = new GongZhongAdapter(WorkTeamContentActivity.this, categoryBean.getData());
                    kind_list.setAdapter(gongZhongAdapter);
                    // Runs only after list is filled, so refrushData can match the team's category
                    // against it.
                    refrushData();
                }else{
                    kind_lin.setVisibility(View.GONE);
                }

            }
        });

        // position indexes list, which is replaced together with the adapter on every successful
        // category load, keeping the two aligned.
        kind_list.setOnItemClickListener((parent, view, position, id) -> {
            kind.setText(list.get(position).getName());
            cat_id = list.get(position).getId();
            kind_lin.setVisibility(View.GONE);
        });
    }

    /**
     * Fetches the team by gId and rebuilds the form and member grid. It runs on the first load and
     * again after each successful delete.
     */
    private void refrushData() {
        NetWorks.workerGroupInfo(gId, new Observer<WorkerGroupInfo>() {
            @Override
            public void onCompleted() {


            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof SocketTimeoutException) {
                    Toast.makeText(WorkTeamContentActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                } else if (e instanceof ConnectException) {
                    Toast.makeText(WorkTeamContentActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(WorkTeamContentActivity.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(WorkerGroupInfo bean) {
                if (bean.getCode() == 0) {
                    // Only the creator may save edits, so the save button is visible just for
                    // is_creator "1".
                    if ("1".equals(bean.getData().getIs_creator())){
                        sure.setVisibility(View.VISIBLE);
                    }else{
                        sure.setVisibility(View.GONE);
                    }

                    String leader_member_info = bean.getData().getLeader_member_info();

                    Gson gson = new Gson();
                    String strjson = gson.toJson(bean);
                    content.setText(bean.getData().getIntroduce());
                    title.setText("团队编号"+bean.getData().getId_show());
                    name.setText(bean.getData().getLeader_name());
                    tel.setText(bean.getData().getLeader_phone());
                    province = bean.getData().getProvince();
                    city = bean.getData().getCity();
                    // Parts are joined without separators; province "A", city "B", district "C"
                    // show as "ABC".
                    address.setText(bean.getData().getProvince()+bean.getData().getCity()+bean.getData().getDistrict());
                    //判断类型
                    int count = list.size();
                    // Linear scan with no break, so if several categories share the id the last
                    // one wins. With no match, category_name and cat_id keep their earlier values.
                    for (int i = 0; i < count; i++) {
                        if (list.get(i).getId().equals(bean.getData().getCategory_id())) {
                            category_name = list.get(i).getName();
                            cat_id = list.get(i).getId();

                        }
                    }
                    kind.setText(category_name);

                    // Lays the members out six to a row.
                    member.setNumColumns(6);
                    // The grid adapter and the tap handler are set up only when the team has at
                    // least one member.
                    if (bean.getData().getWorkers().size() != 0) {
                        workers = bean.getData().getWorkers();
                        adapter = new ChooseMemberDelAdapter(WorkTeamContentActivity.this, bean.getData().getWorkers());
                        member.setAdapter(adapter);
                        // Routes the adapter's inner add and del buttons to itemClick.
                        adapter.setInnerOnItemClickListener(WorkTeamContentActivity.this);

                        member.setOnItemClickListener((parent, view, position, id) -> {
                            // Positions at or past the end of workers are ignored. With three
                            // members, position 3 does nothing.
                            if(position+1>workers.size()){
                                return;
                            }
                                if (markedIds != null) {
                                    // When every member is already marked, a tap can only unmark.
                                    // For example, with three members all marked, tapping the
                                    // second clears its mark and leaves two ids.
                                    if (markedIds.size() == workers.size()) {
                                        if (markedIds.contains(String.valueOf(workers.get(position).getId()))) {
                                            adapter.toggleChoice(position);
                                            markedIds.remove(String.valueOf(workers.get(position).getId()));
                                        }
                                    } else {
                                        // Otherwise a tap toggles, adding the id once and removing
                                        // it on the second tap, so markedIds holds no duplicates.
                                        if (markedIds.size() < workers.size()) {
                                            adapter.toggleChoice(position);
                                            if (!markedIds.contains(String.valueOf(workers.get(position).getId()))) {
                                                markedIds.add(String.valueOf(workers.get(position).getId()));
                                            } else {
                                                markedIds.remove(String.valueOf(workers.get(position).getId()));
                                            }
                                        } else {
                                            adapter.toggleChoice(position);
                                            markedIds.add(String.valueOf(workers.get(position).getId()));
                                        }
                                    }
                                    // Example: markedIds ["12", "15"] gives ids "12,15". ids stays
                                    // null until a member is tapped.
                                    ids = String.join(",", markedIds);
                                Log.d("ids----------",ids);
                            }
                        });

                    }


                }

            }
        });
    }

    /**
     * One handler for the five bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.kind_lin, R.id.sure, R.id.layEare, R.id.lay_kind})
    public void onViewclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.kind_lin:
                // Tapping the overlay itself closes the category list without changing the choice.
                kind_lin.setVisibility(View.GONE);
                break;

            case R.id.lay_kind:
                // Reloads the categories on every tap and opens the overlay only on code 0; any
                // other code keeps it hidden.
                NetWorks.categoryList2(new Observer<CategoryBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException) {
                            Toast.makeText(WorkTeamContentActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException) {
                            Toast.makeText(WorkTeamContentActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WorkTeamContentActivity.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(CategoryBean bean) {
                        if(bean.getCode()==0){
                            kind_lin.setVisibility(View.VISIBLE);
                            // Replacing list and the adapter together keeps positions in the
                            // kind_list tap handler valid.
                            list = bean.getData();
                            gongZhongAdapter = new GongZhongAdapter(WorkTeamContentActivity.this,bean.getData());
                            kind_list.setAdapter(gongZhongAdapter);
                        }else{
                            kind_lin.setVisibility(View.GONE);
                        }

                    }
                });
                break;
            case R.id.sure:
                // The address text is sent as shown on screen, with province and city passed
                // separately as well; district reaches the server only inside that text.
                NetWorks.saveWorkerGroupInfo(gId, cat_id,province,city,address.getText().toString(),content.getText().toString(), new Observer<ToastBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException) {
                            Toast.makeText(WorkTeamContentActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException) {
                            Toast.makeText(WorkTeamContentActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WorkTeamContentActivity.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(ToastBean bean) {
                        if(bean.getCode()==0){
                            // On code 0 it returns result code 407 with an empty intent and
                            // closes; any other code keeps the screen open.
                            setResult(407, new Intent());
                            finish();
                        }
                        // The server's message is shown on success and on failure alike.
                        Toast.makeText(WorkTeamContentActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;

            case R.id.layEare:
                // A new picker is created on every tap, and its selection overwrites province,
                // city, district and the address text.
                CityPickerView pickerView = new CityPickerView(this);
                pickerView.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        //返回结果
                        //citySelected[0]、省份
                        //citySelected[1]、城市
                        //citySelected[2]、区县
                        //citySelected[3]、邮编
                         province = citySelected[0];
                         city = citySelected[1];
                         district = citySelected[2];
                        String zipcode = citySelected[3];

                        address.setText(province+city+district);
                    }
                });
                //显示
                pickerView.show();
                break;
        }
    }




    /**
     * Handles the adapter's inner buttons: add sends an invitation into a WeChat chat, and del
     * removes the marked members.
     */
    @Override
    public void itemClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                wxShare = new WxShareUtils(this);
                // The mini program page receives the team as a group_id query parameter; gId "8"
                // gives "/projects/teamEditor/teamEditor?group_id=8".
                String path = "/projects/teamEditor/teamEditor?" + "group_id=" + gId;
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
                miniProgramObj.path = path;            //小程序页面路径;
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = "有活干";                    // 小程序消息title
                msg.description = "小程序消息";               // 小程序消息desc


                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.addteam);
                // The thumbnail is the addteam icon scaled to 200 by 200 pixels, then converted to
                // bytes for thumbData.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
                bmp.recycle();

                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片


                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction is "webpage" followed by the current millisecond count, so
                // "webpage" and 123 give "webpage123".
                req.transaction = buildTransaction("webpage");                 //transaction字段用于唯一标示一个请求（必填）
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;  //目前只支持会话


                api = new WxShareUtils(this).getApi();

                //调用api接口发送数据到微信
                api.sendReq(req);
                break;
            case R.id.del:
                // Sends the marked member ids. On code 0 the marks are cleared and the team is
                // reloaded to show the new member list.
                NetWorks.delMember(gId,ids, new Observer<ToastBean>() {

                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException) {
                            Toast.makeText(WorkTeamContentActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException) {
                            Toast.makeText(WorkTeamContentActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WorkTeamContentActivity.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(ToastBean bean) {
                        if (bean.getCode() == 0) {
                            markedIds.clear();
                            ids = null;
                            refrushData();
                        }

                    }
                });
                break;
        }
    }

    /**
     * Builds a per-request tag from the type and the current time in milliseconds; a null type
     * gives only the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Adopts the new intent so that later getIntent calls return it, then writes the current gId
     * and a "kind" of 2 into it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        intent.putExtra("gId", gId);
        intent.putExtra("kind", 2);
    }





}
