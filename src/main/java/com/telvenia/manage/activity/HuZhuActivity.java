/*
 * Collects a help request, covering patient details, the requester's contact details and two grids
 * of up to three images each, and submits it with NetWorks.aixData. Images are picked and
 * previewed through the Album library. The shared int type records which grid started the picker,
 * and onActivityResult uses it to choose imgList or imgList2, so type must be set before the
 * picker's result returns. On submit, each image path is turned into a base64 data URI and sent as
 * a String array. Response code 10010 opens LoginActivity, and code 0 closes the screen. Both
 * outcomes, and any other code, show the server message.
 */
package com.telvenia.manage.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.ToastBean;
import com.telvenia.manage.event.PicEvent;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.pic.FreshImgCallBack;
import com.telvenia.manage.pic.ImgGridAdapter;
import com.telvenia.manage.pic.ImgGridAdapter2;
import com.telvenia.manage.pic.TypeConverter;
import com.telvenia.manage.tool.SpUtils;
import com.yanzhenjie.album.Album;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class HuZhuActivity extends BaseNewActivity implements FreshImgCallBack {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.gvImage)
    GridView gvImage;
    @BindView(R.id.gvImage2)
    GridView gvImage2;
    /**
     * imgList backs the first grid, gvImage, through adapter, and imgList2 backs the second,
     * gvImage2, through gridAdapter2. The adapters are given these same list objects, so changes
     * here show after notifyDataSetChanged.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private ArrayList<String> imgList2 = new ArrayList<>();
    private ImgGridAdapter adapter;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.id_card)
    EditText id_card;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.sick)
    EditText sick;
    @BindView(R.id.pic1)
    TextView pic1;
    @BindView(R.id.pic2)
    TextView pic2;
    @BindView(R.id.cou_k)
    TextView cou_k;
    @BindView(R.id.you_name)
    EditText you_name;
    @BindView(R.id.you_phone)
    EditText you_phone;
    @BindView(R.id.you_content)
    EditText you_content;
    @BindView(R.id.you_guax)
    EditText you_guax;
    @BindView(R.id.telephone)
    TextView telephone;

    /**
     * These are rebuilt from the two image lists on every submit and then copied into
     * medical_images2 and patient_images2, which are the values actually sent.
     */
    private List<String> medical_images = new ArrayList<>();
    private List<String> patient_images = new ArrayList<>();
    SpUtils dataSave = new SpUtils();
    ImgGridAdapter2 gridAdapter2;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.prograss)
    ProgressBar prograss;
    @BindView(R.id.pro_lay)
    RelativeLayout pro_lay;

    /**
     * 0 sends picker results to imgList, and any other value sends them to imgList2. The value is
     * shared by both grids' callbacks and by the PicEvent subscriber.
     */
    public int type = 0;


    @Override
    protected int getLayoutID() {
        return R.layout.hu_zhu_act;
    }

    @Override
    protected void setupView() {
        telephone.setText("或者直接拨打客服热线咨询:" + SpUtils.getString(this, "contact_phone"));

        // Each adapter receives the cap of 3 and this activity as its FreshImgCallBack, which is
        // how taps in a grid reach openGallery, previewImg and the remove callbacks below.
        adapter = new ImgGridAdapter(this, imgList, maxImgSize, this);
        gvImage.setAdapter(adapter);

        gridAdapter2 = new ImgGridAdapter2(this, imgList2, maxImgSize, this);
        gvImage2.setAdapter(gridAdapter2);
    }

    @OnClick({R.id.back, R.id.cou_k, R.id.phone, R.id.pic1, R.id.pic2})
    public void onViewclick(View view) {
        // This Intent is captured by the submit observer and reused there to open LoginActivity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.phone:
                XXPermissions.with(this)
                        // 申请电话权限
                        .permission(Permission.Group.PHONE)
                        // 监听权限申请结果
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                // The call starts only when every permission in the phone group is
                                // granted. The number comes from the set_phone string resource,
                                // not from the contact_phone value shown in telephone.
                                if (all) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + getString(R.string.set_phone)));
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(HuZhuActivity.this, "获取权限成功，部分权限未正常授予", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                // When the refusal is permanent, the library opens the app's
                                // system permission page, since the dialog can no longer be shown.
                                if (never) {
                                    Toast.makeText(HuZhuActivity.this, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show();
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(HuZhuActivity.this, true);
                                } else {
                                    Toast.makeText(HuZhuActivity.this, "获取权限失败,该功能暂时无法使用", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.cou_k:
                String amount = money.getText().toString();
                String patientName = name.getText().toString();
                String patientIdCard = id_card.getText().toString();
                String disease = sick.getText().toString();
                String yourName = you_name.getText().toString();
                String yourPhone = you_phone.getText().toString();
                String relationship = you_guax.getText().toString();
                String helpDetail = you_content.getText().toString();


                // Each failed check breaks out of the switch before the spinner is shown and
                // before any request is made. The checks follow the order of the declarations
                // above, so with all fields empty only the patient-name prompt appears.
                if (TextUtils.isEmpty(patientName)) {
                    Toast.makeText(this, "请输入患者姓名", Toast.LENGTH_SHORT).show();
                    hideLoading();
                    break;
                }
                if (TextUtils.isEmpty(patientIdCard)) {
                    Toast.makeText(this, "请输入患者身份证号", Toast.LENGTH_SHORT).show();
                    hideLoading();
                    break;
                }
                if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(this, "请输入需多少钱", Toast.LENGTH_SHORT).show();
                    hideLoading();
                    break;
                }
                if (TextUtils.isEmpty(disease)) {
                    Toast.makeText(this, "请输入所患病", Toast.LENGTH_SHORT).show();
                    hideLoading();
                    break;
                }
                if (TextUtils.isEmpty(yourName)) {
                    Toast.makeText(this, "请输入你的姓名", Toast.LENGTH_SHORT).show();
                    hideLoading();
                    break;
                }
                if (TextUtils.isEmpty(yourPhone)) {
                    Toast.makeText(this, "请输入你的手机号", Toast.LENGTH_SHORT).show();
                    hideLoading();
                    break;
                }
                if (TextUtils.isEmpty(relationship)) {
                    Toast.makeText(this, "请输入与筹款人关系", Toast.LENGTH_SHORT).show();
                    hideLoading();
                    break;
                }
                if (TextUtils.isEmpty(helpDetail)) {
                    Toast.makeText(this, "请输入详细说明", Toast.LENGTH_SHORT).show();
                    hideLoading();
                    break;
                }
                // The spinner and its overlay stay up until hideLoading runs in onError or onNext.
                prograss.setVisibility(View.VISIBLE);
                pro_lay.setVisibility(View.VISIBLE);
                // 将选中的图片转成base64
                medical_images = new ArrayList<>();
                patient_images = new ArrayList<>();
                // The arrays are sized from the current lists, so an empty grid sends a
                // zero-length array rather than null. With two images in imgList, medical_images2
                // has length 2.
                patient_images2 = new String[imgList2.size()];
                medical_images2 = new String[imgList.size()];
                if (imgList.size() != 0) {
                    for (int i = 0; i < imgList.size(); i++) {
                        // Every image gets the PNG data-URI prefix whatever its real format, and
                        // the conversion runs on the main thread inside the click handler.
                        medical_images.add("data:image/png;base64," + TypeConverter.imageToBase642(imgList.get(i)));
                        medical_images2[i] = medical_images.get(i);
                    }
                }
                if (imgList2.size() != 0) {
                    for (int i = 0; i < imgList2.size(); i++) {
                        patient_images.add("data:image/png;base64," + TypeConverter.imageToBase642(imgList2.get(i)));
                        patient_images2[i] = patient_images.get(i);
                    }
                }


                // imgList supplies the first image array and imgList2 the second, in that argument
                // order.
                NetWorks.aixData(yourName, yourPhone, relationship, helpDetail, patientName, patientIdCard, amount, disease, medical_images2, patient_images2, new Observer<ToastBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException) {
                            Toast.makeText(HuZhuActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException) {
                            Toast.makeText(HuZhuActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(HuZhuActivity.this, "服务器连接异常", Toast.LENGTH_SHORT).show();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onNext(ToastBean toastBean) {
                        // 10010 sends the user to LoginActivity with request code 603 and the
                        // "HuZhuActivity" tag. The screen stays open, so the form keeps its
                        // entries.
                        if (10010 == toastBean.getCode()) {
                            intent.setClass(HuZhuActivity.this, LoginActivity.class);
                            intent.putExtra("tag", "HuZhuActivity");
                            startActivityForResult(intent, 603);
                        } else if (toastBean.getCode() == 0) {
                            finish();
                        }
                        // The server message is shown whatever the code, including on success,
                        // after finish has been called.
                        Toast.makeText(HuZhuActivity.this, toastBean.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                });
                break;
        }
    }

    /**
     * Hides both the bar and the overlay, and is safe to call when they are already gone.
     */
    private void hideLoading() {
        prograss.setVisibility(View.GONE);
        pro_lay.setVisibility(View.GONE);
    }

    /**
     * Only REQUEST_CODE_GALLERY is handled in onActivityResult. Preview results are ignored.
     */
    private static final int REQUEST_CODE_GALLERY = 100;
    private static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * This one value caps the grid adapters, the number the picker allows, and how many picks
     * onActivityResult keeps.
     */
    private static final int maxImgSize = 3;
    private String[] medical_images2;
    private String[] patient_images2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_GALLERY && resultCode == RESULT_OK) {
            // The cap is checked before each add. With 2 images already in imgList and 3 new
            // picks, the loop starts at index 2, adds that single image, and stops at size 3.
            if (type == 0) {
                // Walks the result backwards, so images are appended in reverse order of
                // selection. New picks are added to the list rather than replacing it, up to
                // maxImgSize.
                for (int i = Album.parseResult(data).size() - 1; i >= 0 && imgList.size() < maxImgSize; i--) {
                    imgList.add(Album.parseResult(data).get(i));
                }
                adapter.notifyDataSetChanged();
            } else {
                // This is the same reverse, capped append, made into imgList2 for any non-zero
                // type.
                for (int i = Album.parseResult(data).size() - 1; i >= 0 && imgList2.size() < maxImgSize; i--) {
                    imgList2.add(Album.parseResult(data).get(i));
                }
                gridAdapter2.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void updateGvImgShow(int pos) {
        // type is reset here as well, so a removal in the first grid also redirects later picker
        // results to imgList.
        type = 0;
        imgList.remove(pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateGvImgShow2(int pos) {
        type = 1;
        imgList2.remove(pos);
        gridAdapter2.notifyDataSetChanged();
    }


    @Override
    public void openGallery() {
        // type must be 0 before the picker starts so that its result lands in imgList. This grid's
        // picker offers no camera.
        type = 0;
        Album.album(this) // 去相册。
                .requestCode(REQUEST_CODE_GALLERY) // 请求码。
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary)) // Toolbar颜色。
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark)) // StatusBar颜色。
                .selectCount(maxImgSize)
                .columnCount(3) // 相册展示列数。
                .camera(false) // 是否有拍照功能。
                .start(); // 开始去相册。
    }

    @Override
    public void previewImg(int pos) {
        // Preview uses REQUEST_CODE_PREVIEW, which onActivityResult does not handle, so only the
        // type change here has any effect on later results.
        type = 0;
        Album.gallery(this) // 去相册。
                .requestCode(REQUEST_CODE_PREVIEW) // 请求码。
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary)) // Toolbar颜色。
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark)) // StatusBar颜色。
                .currentPosition(pos)
                .checkFunction(false) // 是否有选择功能。
                .start();
    }

    @Override
    public void openGallery2() {
        // This sets the second grid as the target and, unlike openGallery, enables the camera in
        // the picker.
        type = 1;
        Album.album(this) // 去相册。
                .requestCode(REQUEST_CODE_GALLERY) // 请求码。
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary)) // Toolbar颜色。
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark)) // StatusBar颜色。
                .selectCount(maxImgSize)
                .columnCount(3) // 相册展示列数。
                .camera(true) // 是否有拍照功能。
                .start(); // 开始去相册。
    }

    @Override
    public void previewImg2(int pos) {
        type = 1;
        Album.gallery(this) // 去相册。
                .requestCode(REQUEST_CODE_PREVIEW) // 请求码。
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary)) // Toolbar颜色。
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark)) // StatusBar颜色。
                .currentPosition(pos)
                .checkFunction(false) // 是否有选择功能。
                .start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PicEvent obj) {
        type = obj.getType();
    }
}
