/*
 * Stand-in for the ad SDK (alicloud cloudcode): com.alibaba.sdk.android.cloudcode.interact.AdAction.
 * A plain stand-in for an ad service, written from the two SDK files in the repo that use it.
 */
package com.alibaba.sdk.android.cloudcode.interact;

/** What a user did with an ad, with its numeric code. */
public enum AdAction {
    OPEN_URL_IN_APP(1);

    public final int code;

    AdAction(int code) {
        this.code = code;
    }
}
