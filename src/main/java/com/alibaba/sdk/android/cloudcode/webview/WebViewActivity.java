/*
 * Opens an ad's landing URL in an in-app WebView and reports once when the target page has
 * finished loading. launch packs the ad identifiers into Intent extras and stores the caller's
 * listener in a static map keyed by slotId + adId + contentId. onCreate reads the extras back,
 * configures the WebView and loads openUrl. The first finished page that matches openUrl, or an
 * http(s) URL the client let through, fires the global web page listener, a background report and
 * the stored listener. onDestroy drops the map entry.
 */
package com.alibaba.sdk.android.cloudcode.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.sdk.android.cloudcode.AdSlot;
import com.alibaba.sdk.android.cloudcode.AdSlotType;
import com.alibaba.sdk.android.cloudcode.CloudCodeLog;
import com.alibaba.sdk.android.cloudcode.R;
import com.alibaba.sdk.android.cloudcode.CloudCodeInstance;
import com.alibaba.sdk.android.cloudcode.exception.ReportException;
import com.alibaba.sdk.android.cloudcode.report.OpenUrlReporter;
import com.alibaba.sdk.android.cloudcode.executor.TaskExecutor;
import com.alibaba.sdk.android.cloudcode.interact.AdActionListener;
import com.alibaba.sdk.android.cloudcode.interact.AdAction;
import com.alibaba.sdk.android.logger.ILog;

import java.util.HashMap;
import java.util.HashSet;

public class WebViewActivity extends Activity {

    private WebView webView;
    private ILog logger;

    /**
     * Static, so launch can store an entry before the activity exists and the instance can later
     * find it under the same key. The key is plain concatenation: slot "1" + ad "23" and slot "12"
     * + ad "3" with the same contentId give the same key "123…" and share one entry.
     */
    private static final HashMap<String, AdActionListener> listeners = new HashMap<>();

    {
        // An instance initializer runs before any constructor body, so logger is ready before
        // onCreate and before any WebView callback.
        logger = CloudCodeLog.getLogger(this);
    }

    private String slotId;
    private String adId;
    private String contentId;
    private String adVersion;

    private void notifyOpenUrl() {
        // Rebuilds the key exactly as launch does. No entry, whether from a null listener in
        // launch or an earlier removal, simply skips the callback.
        AdActionListener adActionListener = listeners.get(slotId + adId + contentId);
        if (adActionListener != null) {
            adActionListener.onAction(AdAction.OPEN_URL_IN_APP.code, 1);
        }
    }

    private AdSlotType slotType;

    private String openUrl;

    /**
     * Starts the activity, then registers or clears the listener for this ad. slot must be
     * non-null because its slotId and slotType.key are read first. A null listener removes any
     * entry left under the same key, so an earlier launch's listener is not called.
     */
    public static void launch(Context context, String adId, String contentId, String adVersion, AdSlot slot, String openUrl, AdActionListener adActionListener) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("ad_id", adId);
        intent.putExtra("ad_content_id", contentId);
        intent.putExtra("ad_version", adVersion);
        intent.putExtra("ad_slot_id", slot.slotId);
        intent.putExtra("ad_slot_type", slot.slotType.key);
        intent.putExtra("open_url", openUrl);
        // A non-Activity context has no task for the new activity to join, so it needs
        // FLAG_ACTIVITY_NEW_TASK to start it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (adActionListener != null) {
            listeners.put(slot.slotId + adId + contentId, adActionListener);
        } else {
            listeners.remove(slot.slotId + adId + contentId);
        }
    }

    private void configureWebView(WebView webview) {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                logger.d("onPageFinished " + url);
                // targetLoaded makes the notification one-shot per activity instance, so later
                // matching pages do not report again.
                if (!targetLoaded) {
                    Uri uri = Uri.parse(openUrl);
                    // Either the exact openUrl, compared as parsed Uris, or any URL recorded in
                    // loadedUrls counts. A page reached by a link from openUrl that finishes
                    // before openUrl itself has reported still triggers the notification.
                    if (uri.equals(Uri.parse(url)) || loadedUrls.contains(url)) {
                        logger.d("target url loaded " + uri + ", " + url);
                        targetLoaded = true;
                        if (CloudCodeInstance.getWebPageListener() != null) {
                            CloudCodeInstance.getWebPageListener().onTargetPageLoaded();
                        }
                        // Reports the URL that actually finished, which may differ from openUrl.
                        reportOpenUrl(url);
                        notifyOpenUrl();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                logger.d("shouldOverrideUrlLoading " + url);
                // Only http and https URLs are recorded and left to the WebView to load. A null
                // URL also falls to the else branch.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    loadedUrls.add(url);
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    // non-http(s) schemes are swallowed
                    return true;
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title containing that text leaves the title already shown in tvTitle in place.
                if (!title.contains("not available")) {
                    TextView tvTitle = findViewById(R.id.tvTitle);
                    tvTitle.setText(title);
                    logger.d("url title " + title);
                }
            }
        });
        webview.setVerticalScrollBarEnabled(false);
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop onward, third-party cookies need a per-WebView opt-in; accepting
            // cookies globally is not enough.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }
        WebSettings webSetting = webview.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources instead of
            // blocking them all.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setAllowFileAccess(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            webSetting.setDatabaseEnabled(false);
            String dir = "/data/data/" + getPackageName() + "/databases";
            webSetting.setDatabasePath(dir);
            webSetting.setGeolocationEnabled(true);
            webSetting.setGeolocationDatabasePath(dir);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            webSetting.setDomStorageEnabled(true);
            webSetting.setAppCacheEnabled(true);
            if (getCacheDir() != null) {
                String appCachePath = getCacheDir().getAbsolutePath();
                webSetting.setAppCachePath(appCachePath);
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSetting.setSavePassword(false);
        }

        // Pins text zoom at 100 percent. Versions before ICE_CREAM_SANDWICH get the NORMAL text
        // size instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            webSetting.setTextZoom(100);
        } else {
            webSetting.setTextSize(WebSettings.TextSize.NORMAL);
        }
        // Runs only on API 16 through 28: SDK_INT must be above 15 (ICE_CREAM_SANDWICH_MR1) and
        // below 29 (Q).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Any exception from the clipboard block is swallowed, so WebView setup always
            // continues past it.
            try {
                // replace an empty clipboard or one holding this exact intent string with an empty clip
                ClipboardManager manager = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (manager != null) {
                    ClipData clipData = manager.getPrimaryClip();
                    if (clipData == null || "intent:#Intent;S.K_1171477665=;end".equals(clipData.getItemAt(0).coerceToText(getApplicationContext()).toString())) {
                        clipData = ClipData.newPlainText("初始化", "");
                        manager.setPrimaryClip(clipData);
                    }
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Grows for the activity's life. shouldOverrideUrlLoading adds to it and onPageFinished reads
     * it, and both WebViewClient callbacks run on the UI thread.
     */
    private HashSet<String> loadedUrls = new HashSet<>();
    private boolean targetLoaded = false;

    /**
     * Sends the report on TaskExecutor's executor, off the UI thread. It rebuilds an AdSlot from
     * the fields onCreate set. A ReportException is only logged, so a failed report never reaches
     * the user or the listener. The runnable holds the activity as the Context until it runs.
     */
    private void reportOpenUrl(String realUrl) {
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                OpenUrlReporter openUrlReporter = new OpenUrlReporter(WebViewActivity.this, adId, contentId, adVersion,
                        new AdSlot.Builder().slotId(slotId).slotType(slotType).build(),
                        3,
                        AdAction.OPEN_URL_IN_APP.code,
                        1,
                        realUrl
                );
                try {
                    openUrlReporter.report();
                } catch (ReportException e) {
                    logger.d("report open url fail " + e.getError().toString());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and closes the activity only when there is none.
        // The tvBack button routes through this same method.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_code_activity_web_view);
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = findViewById(R.id.wv);
        // The WebView is configured before the extras are read. This is fine because the client
        // callbacks that use openUrl and the other fields fire only after loadUrl at the end of
        // onCreate.
        configureWebView(webView);
        adId = getIntent().getStringExtra("ad_id");
        contentId = getIntent().getStringExtra("ad_content_id");
        adVersion = getIntent().getStringExtra("ad_version");
        slotId = getIntent().getStringExtra("ad_slot_id");
        slotType = AdSlotType.of(getIntent().getStringExtra("ad_slot_type"));
        openUrl = getIntent().getStringExtra("open_url");
        logger.d("load url " + openUrl);
        // onPageLoadStart fires before loading begins. onTargetPageLoaded may follow later from
        // onPageFinished, at most once.
        if (CloudCodeInstance.getWebPageListener() != null) {
            CloudCodeInstance.getWebPageListener().onPageLoadStart();
        }
        webView.loadUrl(openUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this ad's listener so the static map does not keep it after the activity is
        // gone, and releases the page.
        listeners.remove(slotId + adId + contentId);
        webView.destroy();
    }
}
