/*
 * Stand-in for the ad SDK (alicloud cloudcode): com.alibaba.sdk.android.cloudcode.CloudCodeInstance.
 * A plain stand-in for an ad service, written from the two SDK files in the repo that use it.
 */
package com.alibaba.sdk.android.cloudcode;

/** The SDK's shared state; only its web page listener is asked for. */
public final class CloudCodeInstance {
    private CloudCodeInstance() {
    }

    /** Told when an ad page starts loading and when its target page has loaded. */
    public interface WebPageListener {
        void onPageLoadStart();

        void onTargetPageLoaded();
    }

    /** No host app registers a page listener with this stand-in. */
    public static WebPageListener getWebPageListener() {
        return null;
    }
}
