/*
 * Stand-in for CheckVersionLib (v2 shape): com.allenliu.versionchecklib.v2.builder.DownloadBuilder.
 * Written from the app's caller (MainActivity.initversion); only the members it uses.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

/**
 * Dialog settings of one version check. Once executeMission() has a context and the request
 * listener has returned UIData, the version dialog shows; its confirm view starts the download.
 * Downloading and installing an APK is a device service this stand-in does not have: the
 * downloading dialog shows, then the download reports failure and the failed dialog shows.
 */
public class DownloadBuilder {

    private CustomVersionDialogListener versionDialogListener;
    private CustomDownloadingDialogListener downloadingDialogListener;
    private CustomDownloadFailedListener downloadFailedListener;
    private ForceUpdateListener forceUpdateListener;
    private boolean forceRedownload;
    private Context context;
    private UIData uiData;
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadBuilder() {
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        versionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        downloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadFailedListener(CustomDownloadFailedListener listener) {
        downloadFailedListener = listener;
        return this;
    }

    /** Download again even if the file is there already (no file is ever kept here). */
    public DownloadBuilder setForceRedownload(boolean force) {
        forceRedownload = force;
        return this;
    }

    public void executeMission(Context context) {
        this.context = context;
        showVersionDialog();
    }

    /** The request listener's answer: the dialog data, or null when there is no update. */
    void onVersionAnswer(UIData data) {
        uiData = data;
        showVersionDialog();
    }

    private void showVersionDialog() {
        if (context == null || uiData == null || versionDialogListener == null || gone()) return;
        final Dialog dialog = versionDialogListener.getCustomVersionDialog(context, uiData);
        if (dialog == null) return;
        dialog.show();
        View commit = find(dialog, "versionchecklib_version_dialog_commit");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                startDownload();
            });
        }
        View cancel = find(dialog, "versionchecklib_version_dialog_cancel");
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                declined();
            });
        }
        dialog.setOnCancelListener(d -> declined());
    }

    private void startDownload() {
        Log.i("VersionChecker", "download " + uiData.downloadUrl + (forceRedownload ? " (again)" : ""));
        final Dialog downloading = downloadingDialogListener == null ? null
                : downloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
        if (downloading != null) {
            downloading.show();
            downloadingDialogListener.updateUI(downloading, 0, uiData);
        }
        // no download service on this host: the download fails
        main.post(() -> {
            if (downloading != null) downloading.dismiss();
            showFailedDialog();
        });
    }

    private void showFailedDialog() {
        if (downloadFailedListener == null || gone()) return;
        final Dialog failed = downloadFailedListener.getCustomDownloadFailed(context, uiData);
        if (failed == null) return;
        failed.show();
        View retry = find(failed, "versionchecklib_failed_dialog_retry");
        if (retry != null) {
            retry.setOnClickListener(v -> {
                failed.dismiss();
                startDownload();
            });
        }
        View cancel = find(failed, "versionchecklib_failed_dialog_cancel");
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                failed.dismiss();
                declined();
            });
        }
    }

    /** The user turned the update down: a forced update tells its listener. */
    private void declined() {
        if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
    }

    private boolean gone() {
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    private static View find(Dialog dialog, String idName) {
        Context c = dialog.getContext();
        int id = c.getResources().getIdentifier(idName, "id", c.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }
}
