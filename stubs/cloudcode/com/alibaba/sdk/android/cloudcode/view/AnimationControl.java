/*
 * Stand-in for the ad SDK (alicloud cloudcode): com.alibaba.sdk.android.cloudcode.view.AnimationControl.
 * A plain stand-in for an ad service, written from the two SDK files in the repo that use it.
 */
package com.alibaba.sdk.android.cloudcode.view;

/** A view whose animation can be started, stopped and released. */
public interface AnimationControl {
    void start2();

    void stop2();

    void release();
}
