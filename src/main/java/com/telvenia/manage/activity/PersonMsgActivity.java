/*
 * Shows and edits a worker profile screen: on every resume it fetches the profile over the
 * network, fills the bound views, and decides whether the phone and WeChat rows offer a bind
 * action. Taps on bound views go to onViewclick, which picks a gender, saves the nickname and
 * gender, opens related screens, or logs out by clearing the stored token and WeChat entry.
 * Tapping the avatar opens a dialog whose buttons reach onClick, which checks permissions and
 * starts the camera or gallery. Results return through onRequestPermissionsResult and
 * onActivityResult, are compressed with Tiny and uploaded by saveImageToServer. genderCode is the
 * state shared by the profile load, the gender picker and the save request.
 */
package com.telvenia.manage.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvenia.manage.MyApplication;
import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.ImageBean;
import com.telvenia.manage.bean.ToastBean;
import com.telvenia.manage.bean.WorkerInfoBean;
import com.telvenia.manage.event.BindphoneEvent;
import com.telvenia.manage.event.OutEvent;
import com.telvenia.manage.event.PerEvent;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.retrofit.RequestUtils;
import com.telvenia.manage.retrofit.utils.MyObserver;
import com.telvenia.manage.tool.CircleImageView;
import com.telvenia.manage.tool.SpUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class PersonMsgActivity extends BaseNewActivity {
    /**
     * Request codes for requestPermissions, matched in onRequestPermissionsResult; they are kept
     * apart from the activity-result codes 1, 2 and 303 used with startActivityForResult.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 6;
    private static final int ALBUM_PERMISSION_REQUEST = 7;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.likeName)
    EditText likeName;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.duty)
    TextView duty;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.out)
    TextView out;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.rl_close)
    RelativeLayout rl_close;
    @BindView(R.id.man)
    TextView man;
    @BindView(R.id.gril)
    TextView gril;
    @BindView(R.id.baomi)
    TextView baomi;

    @BindView(R.id.wechar)
    TextView wechar;
    @BindView(R.id.person_privacypolicy)
    RelativeLayout privacypolicy;
    @BindView(R.id.person_cancelaccount)
    RelativeLayout cancelaccount;
    @BindView(R.id.appvesion)
    TextView appvesion;
    /**
     * Builder, inflater, layout, the three dialog text views and dialog are all reassigned on each
     * showPhotoDialog call.
     */
    private AlertDialog.Builder builder;
    private LayoutInflater inflater;
    //定义对话框的布局视图
    private View layout;
    //拍照
    private TextView takePhotoTV;
    //相册
    private TextView choosePhotoTV;
    //取消
    private TextView cancelTV;
    /**
     * Dismissed by onClick after any of the three dialog buttons, so showPhotoDialog must have run
     * before those buttons can be tapped.
     */
    private Dialog dialog;
    /**
     * Value sent by the save request: the picker sets 1, 2 or 0, while a profile load stores the
     * server's raw number, which may be outside those three.
     */
    private int genderCode = 0;
    /**
     * Both SpUtils instances are created in getUserInfo, so the log-out branch of onViewclick
     * relies on getUserInfo having run first, which onResume ensures.
     */
    SpUtils dataSave;
    private SpUtils datawetch;


    @Override
    protected void setupView() {
        // Profile fields fill in later from the network callback, while the version text is set at
        // once.
        getUserInfo();
        appvesion.setText(getVersion());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the profile and recomputes the phone and WeChat rows each time the screen
        // comes back to the foreground.
        setupView();
    }
    /**
     * Both EventBus handlers close this screen on the main thread when their event arrives; the
     * event contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void data(BindphoneEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void data(PerEvent event) {
        finish();
    }




    private void getUserInfo() {
        dataSave = new SpUtils();
        this.datawetch = new SpUtils();
        // onError picks the toast by exception type: a socket timeout, then a failed connection,
        // then any other error such as a parse failure.
        NetWorks.userMsg(new Observer<WorkerInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        Toast.makeText(PersonMsgActivity.this,"网络连接超时",Toast.LENGTH_SHORT).show();
                    } else if (e instanceof ConnectException) {
                        Toast.makeText(PersonMsgActivity.this,"网络连接异常",Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PersonMsgActivity.this,"数据异常",Toast.LENGTH_SHORT).show();
                        }
            }

                @Override
                public void onNext(WorkerInfoBean workerInfoBean) {
                    workerInfoBean.getCode();
                    // With no data in the reply, the views keep the text they already show.
                    if (workerInfoBean.getData() != null) {

                        Glide.with(PersonMsgActivity.this)
                                .asBitmap()
                                .load(workerInfoBean.getData().getHead_img())
                                .into(head);
                        likeName.setText(workerInfoBean.getData().getName());

                        realName.setText(workerInfoBean.getData().getReal_name());
                        // Gender codes: 1 is male, 2 is female, and any other value shows as
                        // secret. genderCode keeps the raw server value.
                        if (workerInfoBean.getData().getGender() == 1) {
                            sex.setText("男");

                        } else if (workerInfoBean.getData().getGender() == 2) {
                            sex.setText("女");

                        } else {
                            sex.setText("保密");

                        }
                        genderCode = workerInfoBean.getData().getGender();
                        duty.setText("工人");
                        // The id gets a fixed prefix, so an id of 42 shows as NO.42.
                        no.setText("NO." + workerInfoBean.getData().getId());

                        // An empty phone turns the row into a link to BindphoneActiviy.
                        // setOnClickListener replaces the listener installed by the view binding,
                        // so later phone taps reach this lambda and no longer reach onViewclick.
                        if (workerInfoBean.getData().getPhone().isEmpty()) {
                            phone.setText("去绑定");
                            phone.setOnClickListener(view -> {
                                Intent intent = new Intent();
                                intent.setClass(PersonMsgActivity.this, BindphoneActiviy.class);
                                startActivity(intent);

                            });
                        } else {
                            phone.setText(workerInfoBean.getData().getPhone());

                        }


                    }
                }

            });

            // The WeChat row depends only on the locally stored WechatBean entry, not on the
            // network reply. Log-out writes an empty string there, which this check treats as
            // unbound, and the row then offers a login request with user-info scope when the
            // WeChat client is installed.
            if (SpUtils.getObject(this, "WechatBean").toString().isEmpty() || SpUtils.getObject(this, "WechatBean") == null) {
            wechar.setText("去绑定");
            wechar.setOnClickListener(view -> {
                if (!MyApplication.mWXapi.isWXAppInstalled()) {
                    Toast.makeText(this,"您的设备未安装微信客户端",Toast.LENGTH_SHORT).show();

                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    MyApplication.mWXapi.sendReq(req);
                }

            });
        } else {
            // The bound text is set without replacing any listener set by an earlier run of this
            // method.
            wechar.setText("已绑定");
        }

    }


    /**
     * Reads versionName from the package manager; the empty-string concatenation turns a null
     * versionName into the text null, and any lookup exception returns a fixed message instead.
     */
    public String getVersion() {
        try {
            return "" + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "找不到版本号";
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.person_msg;
    }

    /**
     * Gender flow: tapping sex shows the rl_close overlay, each of the three options sets the
     * label and genderCode and hides it, and tapping the overlay itself also hides it.
     */
    @OnClick({R.id.back, R.id.phone, R.id.sex, R.id.save, R.id.out, R.id.rl_close, R.id.head, R.id.man,R.id.gril,R.id.baomi,  R.id.person_privacypolicy, R.id.person_cancelaccount})
    public void onViewclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sex:
                rl_close.setVisibility(View.VISIBLE);
                break;
            case R.id.man:
                sex.setText("男");
                genderCode = 1;
                rl_close.setVisibility(View.GONE);

                break;
            case R.id.gril:
                sex.setText("女");
                genderCode = 2;
                rl_close.setVisibility(View.GONE);
                break;
            case R.id.baomi:
                sex.setText("保密");
                genderCode = 0;
                rl_close.setVisibility(View.GONE);
                break;
            case R.id.head:
                showPhotoDialog();



                break;
            case R.id.save:
                // Sends the trimmed nickname with the current genderCode; reply code 0 means
                // success, any other code shows the server's message, and every transport error
                // shows the same connection toast.
                NetWorks.updateMsg(likeName.getText().toString().trim(), genderCode, new Observer<ToastBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PersonMsgActivity.this,"网络连接异常",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ToastBean toastBean) {
                        if (toastBean.getCode() == 0) {
                            Toast.makeText(PersonMsgActivity.this,"编辑成功",Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PersonMsgActivity.this,toastBean.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.out:
                // The empty WechatBean written here is what getUserInfo later reads as unbound.
                // LoginActivity is started under request code 303, tagged with this class's simple
                // name, then this screen finishes and OutEvent carrying ok is posted.
                dataSave.putString(this, "token", "");
                datawetch.putObject(this, "WechatBean", "");
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                intent.putExtra("tag",PersonMsgActivity.class.getSimpleName());
                startActivityForResult(intent, 303);
                finish();
                EventBus.getDefault().post(new OutEvent("ok"));

                break;
            case R.id.person_privacypolicy:
                Intent privacyIntent = new Intent();
                privacyIntent.setClass(this, PrivacypolicyActivity.class);
                startActivity(privacyIntent);
                break;
            case R.id.person_cancelaccount:
                Intent cancelAccountIntent = new Intent();
                cancelAccountIntent.setClass(this, CancelaccountActivity.class);
                startActivity(cancelAccountIntent);
                break;
            case R.id.rl_close:
                rl_close.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 弹出框
     */
    public void showPhotoDialog() {
        //此处使用自定义的AlertDialog,使用该方法的第一步就是初始化AlertDialog.Builder对象
        builder = new AlertDialog.Builder(PersonMsgActivity.this);
        //得到系统服务，否则无法获得布局
        inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.dialog_select_photo, null);//获取自定义布局
        builder.setView(layout);
        // A new dialog is created per call and the three buttons are bound to this activity's
        // onClick, so the dialog field always refers to the latest one.
        dialog = builder.create();
        dialog.show();
        //为拍照、相册点击事件设置监听
        takePhotoTV = layout.findViewById(R.id.photograph);
        choosePhotoTV = layout.findViewById(R.id.photo);
        cancelTV = layout.findViewById(R.id.cancel);
        //设置点击事件
        takePhotoTV.setOnClickListener(this);
        choosePhotoTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
    }

    /**
     * Starts the system camera under request code 1, writing into the fixed file from
     * createFileIfNeed, so each capture overwrites the last one. Up to API 23 a plain file URI is
     * passed; newer versions get a content URI from the app's FileProvider authority, since
     * handing a file URI to another app fails on those versions.
     */
    private void takePhoto() throws IOException {
        Intent intent = new Intent();
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        File outputImage = createFileIfNeed("UserIcon.png");

        Uri imageUri;
        if (Build.VERSION.SDK_INT <= 23) {
            imageUri = Uri.fromFile(outputImage);
        } else {
            imageUri = FileProvider.getUriForFile(this, "com.telvenia.manage.fileprovider", outputImage);
        }

        // 设置系统相机拍摄照片完成后图片文件的存放地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1);
    }

    /**
     * Creates the nbinpic directory and the empty file if they are absent. The return values of
     * mkdirs and createNewFile are not checked. The path must stay identical to cameraPicPath().
     */
    private File createFileIfNeed(String fileName) throws IOException {
        String storageDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic";
        File file = new File(storageDirectoryPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File outputImage = new File(storageDirectoryPath, fileName);
        if (!outputImage.exists()) {
            outputImage.createNewFile();
        }
        return outputImage;
    }


    // 打开相册
    private void choosePhoto() {
        // The picked image returns under request code 2.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    /**
     * Only the two photo request codes are handled. The camera branch toasts on denial or when the
     * output file cannot be created, while a denied gallery request gives no feedback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 判断是否允许使用权限
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //有权限，调用系统相机拍照
                try {
                    takePhoto();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "获取权限失败,该功能暂时无法使用", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "拒绝了你的请求", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == ALBUM_PERMISSION_REQUEST) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Dispatches on request code: 1 for a camera capture, 2 for a gallery pick, 303 for the return
     * from the login screen. The camera branch proceeds on any result other than cancelled and
     * skips the upload when external storage is not mounted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri imageUri;
        if (requestCode == 1 && resultCode != RESULT_CANCELED) {
            //调用相机
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return;
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            // Compresses the fixed camera file from cameraPicPath(), then uploads the output file path
            // if the compression succeeded.
            Tiny.getInstance().source(cameraPicPath()).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                    if (isSuccess) saveImageToServer(bitmap, outfile);
                }
            });
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            //打开相册
            if (data != null) {
                try {
                    imageUri = startPhotoZoom(data.getData());
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    // Compresses the picked image URI and uploads a successful result. Any exception in
                    // this block is swallowed.
                    Tiny.getInstance().source(imageUri).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                        @Override
                        public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                            if (isSuccess) saveImageToServer(bitmap, outfile);
                        }
                    });
                } catch (Exception e) {
                }

            }

        }
        // A loading extra equal to ok refetches the profile; any other value blanks the profile
        // text fields.
        if(requestCode==303){
            if("ok".equals(data.getStringExtra("loading"))){
                getUserInfo();

            }else {
                likeName.setText("");
                realName.setText("");
                sex.setText("");
                duty.setText("");
                no.setText("");
                phone.setText("");
            }


        }
    }


    private String cameraPicPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic/UserIcon.png";//存储路径
    }

    /**
     * The upload goes through RequestUtils; on success the returned data is loaded into the avatar
     * with Glide, and on failure the error message is toasted.
     */
    private void saveImageToServer(Bitmap bitmap, String Path) {
        RequestUtils.postPersonImgData(this, Path, new MyObserver<ImageBean>() {
            @Override
            public void onSuccess(ImageBean t) {
                Toast.makeText(PersonMsgActivity.this, "上传成功", Toast.LENGTH_SHORT).show();

                Glide.with(PersonMsgActivity.this)
                        .asBitmap()
                        .load(t.getData())
                        .into(head);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                e.printStackTrace();
                Toast.makeText(PersonMsgActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Uri startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪图片的质量
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // 发送数据
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        return uri;
    }


    /**
     * Photo dialog buttons. The camera button requests camera and storage together when either is
     * missing; the gallery button requests them only when both are missing and otherwise opens the
     * gallery directly. After a grant, onRequestPermissionsResult resumes the same action, and the
     * dialog is dismissed in every case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photograph:
                //判断权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PersonMsgActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION_REQUEST);
                } else {
                    //调用系统相机拍照
                    try {
                        takePhoto();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "获取权限失败,该功能暂时无法使用", Toast.LENGTH_SHORT).show();
                    }
                }
                dialog.dismiss();

                break;
            case R.id.photo:
                //判断权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PersonMsgActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, ALBUM_PERMISSION_REQUEST);
                } else {
                    //访问相册
                    choosePhoto();

                }
                dialog.dismiss();


                break;
            case R.id.cancel:
                dialog.dismiss();
                break;
        }
    }
}
