/*
 * Shows a start screen and then moves on to MainActivity. onCreate sets the layout, measures the
 * usable height, and starts a thread that launches MainActivity and finishes this activity.
 * onResume also calls gotoMain when isClicked or isAdDismiss is set, and onPause records that the
 * screen was left. Back and Home key events are consumed while this screen is in front.
 */
package com.telvenia.manage.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.telvenia.manage.MainActivity;
import com.telvenia.manage.R;
import com.telvenia.manage.utils.DimenUtils;

/**
 * 开屏页(启动页)
 */
public class LauncherActivity extends FragmentActivity {
    private static final String TAG = "LauncherActivity";
    private static final boolean IS_SHOW_STATUS_BAR = true;

    private ViewGroup container;
    private static final int SKIP_SECOND = 5;
    private static final long TIMEOUT = 5 * 1000;

    private boolean isClicked = false;   // 是否点击过广告
    private boolean isLeftActivity = false;  // 是否曾经离开了当前页，如切换到app内的其它界面，或应用切换到后台
    private boolean isAdDismiss = false; // 是否广告展示结束

    private int optimalHeightWithPX;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        container = this.findViewById(R.id.id_splash_container);
        optimalHeightWithPX = getActivityHeight();
        new Thread(){
            @Override
            public void run() {
                gotoMain();
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set on every pause and cleared again at the end of onResume.
        isLeftActivity = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming leaves the screen only when a click or a dismissal has been recorded; otherwise
        // the screen stays open.
        if (isClicked || isAdDismiss) {
            gotoMain();
        }
        isLeftActivity = false;
    }

    /**
     * Finishing after startActivity removes this screen from the back stack, so pressing back in
     * MainActivity does not return here.
     */
    void gotoMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    // 拦截返回键和Home键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            // Returning true consumes the key, so the default back handling, which would close the
            // activity, never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 屏幕高度减去状态栏的高度
     *
     * @return Activity中可用的高度
     */
    private int getActivityHeight() {
        // IS_SHOW_STATUS_BAR is true, so the status bar height is always subtracted. For example,
        // a 1920 px screen with a 72 px bar gives 1848.
        int statusBarHeight = IS_SHOW_STATUS_BAR ? getStatusBarHeight(this) : 0;
        return DimenUtils.getScreenHeight(this) - statusBarHeight;
    }

    // 获取状态栏的高度
    private static int getStatusBarHeight(final Context context) {
        Resources resources = context.getResources();
        // Looks up the system status bar dimension by its name in the android package.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

}
