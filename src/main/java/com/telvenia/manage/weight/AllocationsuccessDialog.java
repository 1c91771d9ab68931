/*
 * Presents a non-cancelable two-button dialog from the dialog_allocationsusus layout. A tap on
 * either button calls onSure or onCancel on the listener given to showDialog and then dismisses
 * the dialog. When the Context is null nothing is built, and showDialog and dismiss return at
 * once.
 */
package com.telvenia.manage.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvenia.manage.R;
import com.telvenia.manage.interfaces.WangzhuangIDialogListener;

public class AllocationsuccessDialog {

    private String                    titleTemp;
    private TextView tvhideagree;
    private TextView                  tvuseragree;
    private TextView                  tvCon;
    private WangzhuangIDialogListener iSureListener;
    private Dialog dialog;
    /**视图对象**/
    private View mView;
    /**确定和取消按钮**/
    private TextView tvSure,tvCancel;

    public AllocationsuccessDialog(Context context) {
        if (context == null) return;
        dialog = new Dialog(context, R.style.CustomDialog);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_allocationsusus, null);
        tvSure = mView.findViewById(R.id.dialog_base_tv_sure);
        tvCancel = mView.findViewById(R.id.dialog_base_tv_cancel);


        // setCancelable(false) disables the back key and outside taps, leaving only the buttons
        // and dismiss().
        dialog.setCancelable(false);
        dialog.setContentView(mView);
    }

    public void showDialog(String okBtnTxt, String cancelBtnTxt, final WangzhuangIDialogListener iSureListener) {
        if (dialog == null) return;
        // The click lambdas read this field when tapped, so calling showDialog again rebinds both
        // buttons to the new listener, which must not be null.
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
        // A dialog already on screen is dismissed first and then shown again with the new labels,
        // and a failure in show is only logged.
        if (dialog.isShowing()) dialog.dismiss();
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        if (dialog == null) return;
        dialog.dismiss();
    }

}
