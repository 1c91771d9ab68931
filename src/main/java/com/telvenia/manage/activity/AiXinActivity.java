/*
 * Runs a screen that shows the service hotline and sends the user onward when a view is tapped.
 * The fields are bound from the layout named by getLayoutID through ButterKnife. setupView fills
 * the hotline text from the value stored under "contact_phone". A single click handler routes each
 * view to one of several outcomes: closing the screen, calling the hotline after a phone
 * permission request, opening a rule or agreement screen or dialog, or continuing to HuZhuActivity
 * once the agreement box is ticked.
 */
package com.telvenia.manage.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.tool.SpUtils;

import java.util.List;

public class AiXinActivity extends BaseNewActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.textloveagreement)
    TextView textloveagreement;
    @BindView(R.id.telephone)
    TextView telephone;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.choose)
    CheckBox choose;
    @BindView(R.id.cou_k)
    TextView cou_k;
    @BindView(R.id.textuseragreement)
    TextView textuseragreement;
    @BindView(R.id.privacyagreemen)
    LinearLayout privacyagreemen;
    @BindView(R.id.lay_phone)
    LinearLayout lay_phone;
    SpUtils dataSave = new SpUtils();


    @Override
    protected void setupView() {
        // The number is read once here, so later changes to the stored "contact_phone" are not
        // reflected in this label until setupView runs again.
        telephone.setText("或者直接拨打客服热线咨询:" + SpUtils.getString(this, "contact_phone"));
        choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
    }


    /**
     * One Intent is built up front and shared by the branches that start a screen, each of which
     * only calls setClass on it before startActivity.
     */
    @OnClick({R.id.back, R.id.cou_k, R.id.right, R.id.phone, R.id.textloveagreement, R.id.textuseragreement, R.id.privacyagreemen, R.id.lay_phone})
    public void onViewclick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The whole phone row and its icon fall through to the same permission request, so
            // tapping either one places the call.
            case R.id.lay_phone:
            case R.id.phone:
                XXPermissions.with(this)
                        .permission(Permission.Group.PHONE)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // isAll is true only when every permission in the phone group was
                                // granted; ACTION_CALL dials straight away rather than opening the
                                // dialer, so a partial grant places no call.
                                if (isAll) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // The number is read again at grant time rather than taken
                                    // from the label text, so the call uses the currently stored
                                    // value.
                                    intent.setData(Uri.parse("tel:" + SpUtils.getString(AiXinActivity.this, "contact_phone")));
                                    startActivity(intent);

                                } else {
                                    Toast.makeText(AiXinActivity.this, "获取权限成功，部分权限未正常授予", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // quick marks a permanent denial, where asking again shows no
                                // prompt, so the user is sent to the app's permission settings
                                // instead.
                                if (quick) {
                                    Toast.makeText(AiXinActivity.this, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show();
                                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(AiXinActivity.this, true);
                                } else {
                                    Toast.makeText(AiXinActivity.this, "获取权限失败,该功能暂时无法使用", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.right:
                intent.setClass(AiXinActivity.this, RuleActivity.class);
                startActivity(intent);
                break;
            case R.id.textloveagreement:
                intent.setClass(AiXinActivity.this, RuleH5Activity.class);
                startActivity(intent);
                break;
            case R.id.textuseragreement:
                showDailog();
                break;
            case R.id.privacyagreemen:
                showPrivacyDailog();
                break;
            case R.id.cou_k:
                // The next screen opens only while the agreement checkbox is ticked; otherwise a
                // toast asks the user to agree and nothing starts.
                if (!choose.isChecked()) {
                    Toast.makeText(AiXinActivity.this, "请同意协议", Toast.LENGTH_SHORT).show();
                } else {
                    intent.setClass(AiXinActivity.this, HuZhuActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_aixin;
    }
}
