/*
 * Stand-in for OkHttpUtils' RequestCall: runs the built request on okhttp3's threads.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final StringCallback callback) {
        final Call call = OkHttpUtils.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, final IOException e) {
                OkHttpUtils.runOnMain(new Runnable() {
                    public void run() {
                        // The id passed back is always 0 in this stub; the library passes the id
                        // set on the request builder.
                        callback.onError(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                final int code = response.code();
                final String body = response.body().string();
                OkHttpUtils.runOnMain(new Runnable() {
                    public void run() {
                        if (code >= 200 && code < 300) callback.onResponse(body, 0);
                        else callback.onError(call, new IOException("request failed, response code " + code), 0);
                    }
                });
            }
        });
    }
}
