/*
 * Stand-in for CheckVersionLib (v2 shape): com.allenliu.versionchecklib.v2.callback.ForceUpdateListener.
 * Written from the app's caller (MainActivity.initversion); only the members it uses.
 */
package com.allenliu.versionchecklib.v2.callback;

/** Set for a forced update: called when the user turns the update down. */
public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
