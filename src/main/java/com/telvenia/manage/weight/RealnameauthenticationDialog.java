package com.telvenia.manage.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvenia.manage.R;
import com.telvenia.manage.interfaces.WangzhuangIDialogListener;

/**
 * Asks a worker who is not yet verified to verify their real name before taking a task.
 */
public class RealnameauthenticationDialog {

    private WangzhuangIDialogListener iSureListener;
    private Dialog dialog;
    /**视图对象**/
    private View mView;
    /**确定和取消按钮**/
    private TextView tvSure,tvCancel;

    public RealnameauthenticationDialog(Context context) {
        if (context == null) return;
        dialog = new Dialog(context, R.style.CustomDialog);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_realnameauthentication, null);
        tvSure = mView.findViewById(R.id.dialog_base_tv_sure);
        tvCancel = mView.findViewById(R.id.dialog_base_tv_cancel);
        dialog.setCancelable(false);
        dialog.setContentView(mView);
    }

    public void showDialog(String okBtnTxt, String cancelBtnTxt, final WangzhuangIDialogListener iSureListener) {
        if (dialog == null) return;
        this.iSureListener = iSureListener;
        tvSure.setText(okBtnTxt);
        tvCancel.setText(cancelBtnTxt);
        tvSure.setOnClickListener(view -> {
            this.iSureListener.onSure();
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(view -> {
            this.iSureListener.onCancel();
            dialog.dismiss();
        });
        if (dialog.isShowing()) dialog.dismiss();
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
