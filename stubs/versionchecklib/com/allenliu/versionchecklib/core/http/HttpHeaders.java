/*
 * Stand-in for CheckVersionLib (v2 shape): com.allenliu.versionchecklib.core.http.HttpHeaders.
 * Written from the app's caller (MainActivity.initversion); only the members it uses.
 */
package com.allenliu.versionchecklib.core.http;

import java.util.TreeMap;

/** Headers sent with the version request. */
public class HttpHeaders extends TreeMap<String, String> {
}
