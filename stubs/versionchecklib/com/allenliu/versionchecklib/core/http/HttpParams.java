/*
 * Stand-in for CheckVersionLib (v2 shape): com.allenliu.versionchecklib.core.http.HttpParams.
 * Written from the app's caller (MainActivity.initversion); only the members it uses.
 */
package com.allenliu.versionchecklib.core.http;

import java.util.TreeMap;

/** Parameters of the version request: a form body for POST, the query for GET. */
public class HttpParams extends TreeMap<String, Object> {
}
