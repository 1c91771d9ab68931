/*
 * Shows a worker's profile page and gates each of its entries on login, a bound phone and
 * certification. setupView fetches the registered-member count once and wires the customer-service
 * icon, while onResume fetches the order summary and user info each time the page resumes. The
 * user-info response sets the shared fields loggedOut, phoneStr and attestation. onViewclick reads
 * them on each tap to choose between the login screen, the bind-phone dialog, the certification
 * prompt from showDialog, or the target screen. A failed request leaves views and fields as they
 * were, and a response code of 10010 blanks the stored token.
 */
package com.telvenia.manage.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.telvenia.manage.R;
import com.telvenia.manage.activity.AuthActiviy;
import com.telvenia.manage.activity.BankListActivity;
import com.telvenia.manage.activity.BindphoneActiviy;
import com.telvenia.manage.activity.DoTaskActiviy;
import com.telvenia.manage.activity.InterritysytemActiviy;
import com.telvenia.manage.activity.KindActivity;
import com.telvenia.manage.activity.LoginActivity;
import com.telvenia.manage.activity.MyMoneryActiviy;
import com.telvenia.manage.activity.MyWorkTeamActivity;
import com.telvenia.manage.activity.PersonMsgActivity;
import com.telvenia.manage.activity.PlayGameActiviy;
import com.telvenia.manage.activity.WatchNewsActiviy;
import com.telvenia.manage.activity.WatchVideosActiviy;
import com.telvenia.manage.activity.shuQiuActivity;
import com.telvenia.manage.base.BaseNewFragment;
import com.telvenia.manage.bean.OrderBean;
import com.telvenia.manage.bean.RegistCount;
import com.telvenia.manage.bean.WorkerInfoBean;
import com.telvenia.manage.interfaces.WangzhuangIDialogListener;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.tool.CircleImageView;
import com.telvenia.manage.tool.SpUtils;
import com.telvenia.manage.weight.MyBindPhoneDialog;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class MyFragment extends BaseNewFragment {

    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.head)
    CircleImageView head;
    /**
     * Holds the registered-member count, which only the request in setupView fills, so this label
     * does not refresh on resume.
     */
    @BindView(R.id.man)
    TextView man;
    /**
     * The completed-order count and, below, the score are both filled by orderData on every
     * resume.
     */
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.bank_card)
    LinearLayout bank_card;
    @BindView(R.id.project_order)
    TextView project_order;
    @BindView(R.id.integritysystem)
    LinearLayout mIntegritysystem;
    @BindView(R.id.qianBao)
    TextView qianBao;
    @BindView(R.id.myworker)
    LinearLayout MyWorker;
    /**
     * Background switched by getUserInfo between the certified and uncertified badge drawables,
     * following worker_status.
     */
    @BindView(R.id.img_shiming)
    ImageView imgshiming;
    @BindView(R.id.cst_img)
    ImageView customerService;
    @BindView(R.id.my_game)
    TextView mGame;
    @BindView(R.id.shuqiu)
    LinearLayout txt_shuQiu;
    /**
     * yy and yyw are alternate logged-in and logged-out areas. Each time getUserInfo changes them
     * it sets one VISIBLE and the other GONE, so the two are not meant to show together.
     */
    @BindView(R.id.yy)
    RelativeLayout yy;
    @BindView(R.id.yyw)
    RelativeLayout yyw;

    /**
     * Set to 已认证 or 未认证 in step with the attestation field, from the same worker_status check.
     */
    @BindView(R.id.aouth)
    TextView aouth;
    @BindView(R.id.txt_aouth)
    LinearLayout txt_aouth;
    @BindView(R.id.txt_keFu)
    LinearLayout txt_keFu;

    /**
     * Created in setupView and used here only to write an empty "token" when a response carries
     * code 10010.
     */
    SpUtils dataSave;
    /**
     * Set to 1 by a user-info response with code 10010 and no data, and back to 0 by any response
     * that carries data. It starts at 0, so before the first response arrives taps are treated as
     * logged in and, with phoneStr still empty, end at the bind-phone dialog.
     */
    private int loggedOut = 0;
    /**
     * Any worker_status other than 1 maps to 0 here. A later response without data leaves the
     * previous value in place.
     */
    private int attestation = 0;//工人状态 0 未认证  1 已认证
    /**
     * One instance, created in setupView and shared by every entry. Its cancel callback dismisses
     * it, and its confirm callback opens the bind-phone screen.
     */
    private MyBindPhoneDialog mybindphoneDialog;
    /**
     * Set only from a user-info response that carries data (a missing phone counts as empty), and
     * empty until then. An empty value means no phone is bound, and most entries then offer the
     * bind-phone dialog instead of opening their screen.
     */
    private String phoneStr = "";
    /**
     * Runs the one-time setup. dataSave and the dialog created here are dereferenced by the
     * network callbacks and click handlers below, so those depend on this having run first.
     */
    @Override
    protected void setupView() {
        dataSave = new SpUtils();
        mybindphoneDialog = new MyBindPhoneDialog(getContext());
        // The member count is requested only here, not in onResume, so it reflects the moment the
        // view was set up.
        NetWorks.registCount(new rx.Observer<RegistCount>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(RegistCount registCount) {
                // Only code 0 with non-null data updates the label. Any other code except 10010 is
                // ignored.
                if (registCount.getCode() == 0) {
                    if (registCount.getData() != null) {
                        // The count is placed between a prefix and a unit suffix. For example, a
                        // member_count of 12 displays as 已注册:12万人.
                        man.setText("已注册:" + registCount.getData().getSetting().getMember_count() + "万人");
                    }
                } else if (registCount.getCode() == 10010) {
                    // Clearing the token leaves the label as it was. Login state itself is
                    // switched only by the user-info response.
                    dataSave.putString(getContext(), "token", "");
                }
            }
        });

        // The icon asks for the phone permission group first and opens the WeChat customer-service
        // chat only when every requested permission is granted. This is the same flow as the
        // txt_keFu entry in onViewclick, and neither checks login or phone binding.
        customerService.setOnClickListener(v -> {
            XXPermissions.with(getActivity())
                    .permission(Permission.Group.PHONE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // all is false when only part of the group was granted. The code then
                            // shows a toast and does not open the chat.
                            if (all) {
                                IWXAPI api;
                                String appId = "YOUR_WECHAT_APP_ID"; // 填应用的 appId
                                String originId = "YOUR_CORP_ID"; // 填客服的原始 ID
                                String url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 填客服的 URL
                                // The API object is created on each tap from the app id. The
                                // version check below decides whether the installed WeChat can
                                // handle the chat request.
                                api = WXAPIFactory.createWXAPI(getContext(), appId);
                                // If the installed WeChat reports a supported API level below the
                                // one needed to open customer-service chats, the user is told to
                                // update instead.
                                if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                                    //sdk支持打开客服
                                    //拉起客服代码
                                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                    // The request carries the corp id and the customer-service
                                    // URL, and sendReq hands it to the WeChat app.
                                    req.corpId = originId; // 企业 ID
                                    req.url = url; // 客服的 URL
                                    api.sendReq(req);

                                } else {
                                    Toast.makeText(getContext(), "当前微信版本太低，请重新下载微信新版本进行使用", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), "获取权限成功，部分权限未正常授予", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // never is true when the user has denied the permission permanently.
                            // In that case the code shows a toast and opens the system permission
                            // settings for the app. Otherwise it only shows a toast.
                            if (never) {
                                Toast.makeText(getContext(), "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show();
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(getContext(), true);
                            } else {
                                Toast.makeText(getContext(), "获取权限失败,该功能暂时无法使用", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        });

    }

    /**
     * ButterKnife routes taps on the fifteen listed ids here. Most entries check loggedOut, then
     * phoneStr, and some also require attestation == 1. head checks only login, txt_keFu checks
     * nothing, and yyw always goes to login.
     */
    @OnClick({R.id.bank_card, R.id.integritysystem, R.id.qianBao, R.id.myworker, R.id.head, R.id.shuqiu, R.id.yyw, R.id.txt_aouth,
            R.id.txt_keFu, R.id.project_order, R.id.my_news, R.id.my_game, R.id.my_videos, R.id.my_tasks, R.id.wangzhuantixian})
    public void onViewclick(View view) {
        // A single intent is shared by all cases, and each navigating case sets its target class
        // on it. Cases that end in a dialog never use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bank_card:
                // Gate order for the bank card: logged out goes to login, then an empty phone
                // shows the bind dialog, then an uncertified worker gets the certification prompt.
                // Only with a phone bound and attestation 1 does BankListActivity open.
                if (loggedOut == 1) {
                    //未登录状态点击 跳转登录页面
                    toLogin();
                } else {
                    if (phoneStr.isEmpty()) {
                        // The first label is the confirm button and the second the cancel button.
                        // Confirming starts the bind-phone screen with its own intent built from
                        // getContext().
                        mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                // Cancel only dismisses the shared dialog. No state changes, so
                                // the next tap runs through the same checks again.
                                mybindphoneDialog.dismiss();
                            }
                        });
                    } else {
                        if (attestation == 1) {
                            intent.setClass(getActivity(), BankListActivity.class);
                            getActivity().startActivity(intent);
                        } else {
                            showDialog();
                        }
                    }

                }

                break;
            case R.id.integritysystem:
                // The integrity-system screen requires login and a bound phone but not
                // certification, so an uncertified worker can open it.
                if (loggedOut == 1) {
                    //未登录状态点击 跳转登录页面
                    toLogin();
                } else {
                    if (phoneStr.isEmpty()) {
                        mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    } else {
                        intent.setClass(getActivity(), InterritysytemActiviy.class);
                        getActivity().startActivity(intent);
                    }

                }

                break;
            // The wallet follows the full gate: login, then bound phone, then attestation 1.
            // Otherwise showDialog offers the certification screen.
            case R.id.qianBao:
                if (loggedOut == 1) {
                    //未登录状态点击 跳转登录页面
                    toLogin();
                } else {

                    if (phoneStr.isEmpty()) {
                        mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    } else {
                        if (attestation == 1) {
                            intent.setClass(getActivity(), MyMoneryActiviy.class);
                            getActivity().startActivity(intent);
                        } else {
                            showDialog();
                        }
                    }

                }
                break;
            // The work-team screen uses the same three-step gate as the wallet and bank card.
            case R.id.myworker:
                if (loggedOut == 1) {
                    //未登录状态点击 跳转登录页面
                    toLogin();
                } else {
                    if (phoneStr.isEmpty()) {
                        mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    } else {
                        if (attestation == 1) {
                            intent.setClass(getActivity(), MyWorkTeamActivity.class);
                            getActivity().startActivity(intent);
                        } else {
                            showDialog();
                        }
                    }

                }

                break;
            // The profile screen checks only login. A worker with no bound phone and no
            // certification still reaches PersonMsgActivity.
            case R.id.head:
                if (loggedOut == 1) {
                    //未登录状态点击 跳转登录页面
                    toLogin();
                } else {
                    intent.setClass(getActivity(), PersonMsgActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            // This entry skips every gate and opens customer-service chat under the same
            // permission and WeChat version checks as the icon wired in setupView.
            case R.id.txt_keFu:
                XXPermissions.with(getActivity())
                        .permission(Permission.Group.PHONE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                // The chat opens only when all permissions were granted and WeChat
                                // is recent enough. Each other outcome ends in a toast.
                                if (all) {
                                    IWXAPI api;
                                    String appId = "YOUR_WECHAT_APP_ID"; // 填应用的 appId
                                    String originId = "YOUR_CORP_ID"; // 填客服的原始 ID
                                    String url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 填客服的 URL
                                    api = WXAPIFactory.createWXAPI(getContext(), appId);
                                    if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                                        //sdk支持打开客服
                                        //拉起客服代码
                                        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                        req.corpId = originId; // 企业 ID
                                        req.url = url; // 客服的 URL
                                        api.sendReq(req);

                                    } else {
                                        Toast.makeText(getContext(), "当前微信版本太低，请重新下载微信新版本进行使用", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getContext(), "获取权限成功，部分权限未正常授予", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                // A permanent denial also opens the app's permission settings
                                // page. A one-off denial only shows a toast.
                                if (never) {
                                    Toast.makeText(getContext(), "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show();
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(getContext(), true);
                                } else {
                                    Toast.makeText(getContext(), "获取权限失败,该功能暂时无法使用", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            // This entry needs login and a bound phone but not certification.
            case R.id.shuqiu:
                if (loggedOut == 1) {
                    //未登录状态点击 跳转登录页面
                    toLogin();
                } else {

                    if (phoneStr.isEmpty()) {
                        mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    } else {
                        intent.setClass(getActivity(), shuQiuActivity.class);
                        getActivity().startActivity(intent);
                    }

                }
                break;
            // The certification screen itself needs login and a bound phone, but not attestation,
            // so an already certified worker can still open it.
            case R.id.txt_aouth:
                if (loggedOut == 1) {
                    //未登录状态点击 跳转登录页面
                    toLogin();
                } else {
                    if (phoneStr.isEmpty()) {
                        mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    } else {
                        intent.setClass(getActivity(), AuthActiviy.class);
                        getActivity().startActivity(intent);
                    }

                }
                break;
            // The news entry is gated on login and a bound phone only.
            case R.id.my_news:
                if (loggedOut == 1) {
                    //未登录状态点击 跳转登录页面
                    toLogin();
                } else {

                    if (phoneStr.isEmpty()) {
                        mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    } else {
                        intent.setClass(getActivity(), WatchNewsActiviy.class);
                        getActivity().startActivity(intent);
                    }

                }

                break;
            // The game entry is gated on login and a bound phone only.
            case R.id.my_game:
                if (loggedOut == 1) {
                    //未登录状态点击 跳转登录页面
                    toLogin();
                } else {

                    if (phoneStr.isEmpty()) {
                        mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    } else {
                        intent.setClass(getActivity(), PlayGameActiviy.class);
                        getActivity().startActivity(intent);
                    }

                }

                break;
            // The video entry is gated on login and a bound phone only.
            case R.id.my_videos:
                if (loggedOut == 1) {
                    //未登录状态点击 跳转登录页面
                    toLogin();
                } else {

                    if (phoneStr.isEmpty()) {
                        mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    } else {
                        intent.setClass(getActivity(), WatchVideosActiviy.class);
                        getActivity().startActivity(intent);
                    }

                }

                break;
            // The task entry is gated on login and a bound phone only.
            case R.id.my_tasks:
                if (loggedOut == 1) {
                    //未登录状态点击 跳转登录页面
                    toLogin();
                } else {
                    if (phoneStr.isEmpty()) {
                        mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    } else {
                        intent.setClass(getActivity(), DoTaskActiviy.class);
                        getActivity().startActivity(intent);
                    }
                }

                break;
            case R.id.wangzhuantixian:
                if (loggedOut == 1) {
                    //未登录状态点击 跳转登录页面
                    toLogin();
                } else {
                    if (phoneStr.isEmpty()) {
                        mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    } else {
                        if (attestation == 1) {
                        } else {
                            // With a phone bound but attestation not 1, the certification prompt
                            // is shown.
                            showDialog();
                        }
                    }

                }

                break;
            // Project orders use the full gate: login, then bound phone, then attestation 1.
            case R.id.project_order:
                if (loggedOut == 1) {
                    //未登录状态点击 跳转登录页面
                    toLogin();
                } else {
                    if (phoneStr.isEmpty()) {
                        mybindphoneDialog.showDialog("去绑定", "取消", new WangzhuangIDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), BindphoneActiviy.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                mybindphoneDialog.dismiss();
                            }
                        });
                    } else {
                        if (attestation == 1) {
                            intent.setClass(getActivity(), KindActivity.class);
                            // The extra keys are plain strings, spelled as they stand (for example
                            // "isGruop"), so any reader must use the same spelling. id, isGruop
                            // and name are sent as empty strings rather than left out.
                            intent.putExtra("input","1");
                            intent.putExtra("where","my");
                            intent.putExtra("id","");
                            intent.putExtra("isGruop","");
                            intent.putExtra("name","");
                            getActivity().startActivity(intent);
                        } else {
                            showDialog();
                        }
                    }

                }

                break;
            // yyw is the area getUserInfo shows in the logged-out state. Tapping it goes straight
            // to login without reading loggedOut.
            case R.id.yyw:
                //未登录状态点击 跳转登录页面
                toLogin();
                break;
        }
    }

    /**
     * Fetches the order summary on each resume. Only code 0 with non-null data updates the two
     * labels.
     */
    private void orderData() {
        NetWorks.myOrder(new rx.Observer<OrderBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(OrderBean orderBean) {
                if (orderBean.getCode() == 0) {
                    if (orderBean.getData() != null) {
                        // For example, a scoreTotal of 350 and a completeCount of 12 display as
                        // 积分:350 and 完成订单:12.
                        jifen.setText("积分:" + orderBean.getData().getScoreTotal());
                        order.setText("完成订单:" + orderBean.getData().getCompleteCount());
                    }

                } else if (orderBean.getCode() == 10010) {
                    // Clearing the token leaves the two labels showing whatever they held before.
                    dataSave.putString(getContext(), "token", "");
                }
            }
        });

    }

    /**
     * 请求个人信息
     */
    private void getUserInfo() {

        // The response sets the three fields that onViewclick reads on each tap. Because onResume
        // calls this after returning from login, binding or certification, the gates reflect the
        // latest server state once the response arrives.
        NetWorks.userMsg(new rx.Observer<WorkerInfoBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(WorkerInfoBean workerInfoBean) {
                // Both checks run in order on the same response. A 10010 code first switches to
                // the logged-out view, but if data is still present the block below sets
                // loggedOut back to 0 and restores the logged-in view, so the data wins.
                if (10010 == workerInfoBean.getCode()) {
                    /**
                     * 未登录状态展示未登录
                     */
                    loggedOut = 1;
                    // Shows the logged-out area, hides the logged-in one and puts up the
                    // uncertified badge.
                    yyw.setVisibility(View.VISIBLE);
                    yy.setVisibility(View.GONE);
                    imgshiming.setBackground(getResources().getDrawable(R.mipmap.weirenzheng));
                    // Token is blanked in storage. phoneStr and attestation keep their old values
                    // unless data follows.
                    dataSave.putString(getContext(), "token", "");
                }
                // When data is null, only the avatar is reset to the default image. loggedOut,
                // phoneStr and attestation stay as they were, so a 10010 response without data
                // leaves loggedOut at 1, and any other code without data changes no field.
                if (workerInfoBean.getData() != null) {
                    // A null phone is stored as "" so the isEmpty checks in onViewclick never see
                    // null and treat a missing phone as unbound.
                    phoneStr = workerInfoBean.getData().getPhone() == null ? "" : workerInfoBean.getData().getPhone();
                    loggedOut = 0;
                    // Only a worker_status of exactly 1 counts as certified. A value of 0 or 2,
                    // for example, shows 未认证 and sets attestation to 0.
                    if (1 == workerInfoBean.getData().getWorker_status()) {
                        aouth.setText("已认证");
                        attestation = 1;
                        imgshiming.setBackground(getResources().getDrawable(R.mipmap.yirenzheng));
                    } else {
                        aouth.setText("未认证");
                        attestation = 0;
                        imgshiming.setBackground(getResources().getDrawable(R.mipmap.weirenzheng));
                    }
                    // Shows the id after the 工号: prefix. For example, id 1024 displays as 工号:1024.
                    no.setText("工号:"+workerInfoBean.getData().getId());
                    name.setText(workerInfoBean.getData().getName());
                    yy.setVisibility(View.VISIBLE);
                    yyw.setVisibility(View.GONE);
                    // The head_img URL is loaded as a static bitmap into the circular avatar view.
                    // The default-avatar branch below uses a local drawable instead.
                    Glide.with(getActivity())
                            // 第一种：加载网络图片
                            .asBitmap()
                            .load(workerInfoBean.getData().getHead_img())
                            .into(head);
                } else {
                    //默认头像
                    Glide.with(getActivity())
                            // 第二种：加载本地图片(.asBitmap 表示加载静态图， asGif 表示加载gif动态图)
                            .asBitmap()
                            .load(R.mipmap.img_default_head)
                            .into(head);
                }

            }
        });
    }

    /*
     * 展示选择框
     * */
    private void showDialog() {
        // Builds a fresh dialog from the ifaouth_dialog layout on every call, so repeated taps
        // create separate dialog instances.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TransparentDialog);
        View dialogView = View.inflate(getActivity(), R.layout.ifaouth_dialog, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // The dialog is shown before the listeners are attached. The buttons are looked up on the
        // inflated dialogView, which exists whether or not the dialog is showing.
        dialog.show();
        RelativeLayout hide_show = dialogView.findViewById(R.id.hide_show);
        TextView cancle = dialogView.findViewById(R.id.cancle);
        TextView sure = dialogView.findViewById(R.id.sure);
        // A tap on hide_show dismisses the dialog, just as cancel does.
        hide_show.setOnClickListener(v -> {
            dialog.dismiss();
        });
        //取消
        cancle.setOnClickListener(v -> {
            dialog.dismiss();
        });
        //确定
        sure.setOnClickListener(v -> {
            // Confirming opens the certification screen and then dismisses this dialog.
            Intent intent = new Intent();
            intent.setClass(getActivity(), AuthActiviy.class);
            getActivity().startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * 去登录页面
     */
    private void toLogin() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LoginActivity.class);
        // The "tag" extra tells the login screen which caller opened it.
        intent.putExtra("tag", "MyFragment");
        // Started with request code 509. onActivityResult defers entirely to the superclass, so
        // the fragment's gates are refreshed by onResume when it comes back to the foreground.
        startActivityForResult(intent, 509);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutID() {
        // The layout resource supplied to the base fragment for this page.
        return R.layout.my_fragment;
    }

    /**
     * Orders and user info are fetched on every resume. Coming back from login, phone binding or
     * certification therefore refreshes loggedOut, phoneStr and attestation before the next click.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both requests are started in parallel. Their responses may arrive in either order
        // because each updates separate views and fields.
        orderData();
        getUserInfo();
    }
}
