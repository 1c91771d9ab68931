/*
 * Stand-in for CheckVersionLib (v2 shape): com.allenliu.versionchecklib.v2.AllenVersionChecker.
 * Written from the app's caller (MainActivity.initversion); only the members it uses.
 */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

/** Entry point: requestVersion() starts configuring a version check. */
public final class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }
}
