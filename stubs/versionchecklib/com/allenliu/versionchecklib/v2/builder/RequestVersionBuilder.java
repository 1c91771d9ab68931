/*
 * Stand-in for CheckVersionLib (v2 shape): com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder.
 * Written from the app's caller (MainActivity.initversion); only the members it uses.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The version request: URL, method, headers, parameters; request() sends it. */
public class RequestVersionBuilder {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    private String url;
    private HttpRequestMethod method = HttpRequestMethod.GET;
    private HttpHeaders headers;
    private HttpParams params;

    public RequestVersionBuilder setRequestUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestVersionBuilder setRequestMethod(HttpRequestMethod method) {
        this.method = method;
        return this;
    }

    public RequestVersionBuilder setHttpHeaders(HttpHeaders headers) {
        this.headers = headers;
        return this;
    }

    public RequestVersionBuilder setRequestParams(HttpParams params) {
        this.params = params;
        return this;
    }

    /**
     * Sends the request on a worker thread; the listener hears the body or the failure on the
     * main thread. The returned builder takes the dialog settings and executeMission().
     */
    public DownloadBuilder request(final RequestVersionListener listener) {
        final DownloadBuilder builder = new DownloadBuilder();
        final Handler main = new Handler(Looper.getMainLooper());
        final Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            main.post(() -> listener.onRequestVersionFailure("bad request: " + e.getMessage()));
            return builder;
        }
        // The request goes out here, on a new daemon thread, as soon as request() is called, and
        // executeMission() only supplies the context for the dialogs. CheckVersionLib itself does
        // not send anything until executeMission() runs.
        Thread thread = new Thread(() -> {
            String body = null;
            String failure;
            try (Response response = CLIENT.newCall(request).execute()) {
                failure = response.isSuccessful() ? null : response.code() + " " + response.message();
                if (failure == null) body = response.body() == null ? "" : response.body().string();
            } catch (Exception e) {
                failure = String.valueOf(e.getMessage());
            }
            final String result = body;
            final String message = failure;
            main.post(() -> {
                if (message != null) {
                    listener.onRequestVersionFailure(message);
                } else {
                    builder.onVersionAnswer(listener.onRequestVersionSuccess(builder, result));
                }
            });
        }, "version-check");
        thread.setDaemon(true);
        thread.start();
        return builder;
    }

    private Request buildRequest() {
        Request.Builder rb = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) rb.addHeader(h.getKey(), String.valueOf(h.getValue()));
        }
        if (method == HttpRequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> p : params.entrySet()) form.add(p.getKey(), String.valueOf(p.getValue()));
            }
            return rb.url(url).post(form.build()).build();
        }
        HttpUrl.Builder ub = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> p : params.entrySet()) ub.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
        }
        return rb.url(ub.build()).get().build();
    }
}
