/*
 * Stand-in for CheckVersionLib (v2 shape): com.allenliu.versionchecklib.core.http.HttpRequestMethod.
 * Written from the app's caller (MainActivity.initversion); only the members it uses.
 */
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    GET, POST
}
