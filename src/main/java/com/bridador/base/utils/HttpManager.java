/*
 * Thin OkHttp client for the backend. Each public method builds a form or multipart body for one
 * endpoint and hands it to post. post enqueues the request on the shared static client and relays
 * the outcome through a main-looper Handler. Every call answers exactly once, with either response
 * or error. The method tag is passed back unchanged.
 */
package com.bridador.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bridador.base.interfaces.RxJavaCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to the backend; the reply's JSON text reaches the callback on the main thread.
 */
public class HttpManager {
    /**
     * Static, so all HttpManager instances reuse one client with its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * The one backend address, shared with the app's Retrofit; ends with '/'.
     */
    public static String baseUrl() {
        // The property is read on every call, so setting it, for example with -D at launch,
        // changes the address of each later request.
        return System.getProperty("pinmao.backend", "http://127.0.0.1:8686/");
    }

    public void getVersion(Context context, String version, String method, RxJavaCallBack callBack) {
        // Form-encoded body; the endpoint name is appended to baseUrl.
        post("getVersion", new FormBody.Builder().add("version", version).build(), method, callBack);
    }

    public void userInfo(Context context, String token, String method, RxJavaCallBack callBack) {
        post("userInfo", new FormBody.Builder().add("token", token).build(), method, callBack);
    }

    public void changeName(Context context, String token, String name, String method, RxJavaCallBack callBack) {
        post("changeName", new FormBody.Builder().add("token", token).add("name", name).build(), method, callBack);
    }

    public void uploadImages(Context context, String token, File image, String method, RxJavaCallBack callBack) {
        // Multipart form with the token as a text part and the file under "image", sent with its
        // own file name.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("image", image.getName(), RequestBody.create(MediaType.parse("image/*"), image))
                .build();
        post("uploadImages", body, method, callBack);
    }

    public void uploadImages(Context context, String token, String imagePath, String method, RxJavaCallBack callBack) {
        uploadImages(context, token, new File(imagePath), method, callBack);
    }

    private void post(String path, RequestBody body, final String method, final RxJavaCallBack callBack) {
        // Bound to the main looper rather than the caller's thread, so callbacks can touch views
        // although OkHttp answers on its own threads.
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(baseUrl() + path).post(body).build();
        // enqueue returns at once; the request runs on OkHttp's dispatcher threads.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.error("网络不稳定,请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                final String result;
                try {
                    // string() reads and closes the body on the background thread; a read failure
                    // is reported like a network failure.
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a 2xx status delivers the body; any other status drops it and sends
                        // a generic server error message.
                        if (response.isSuccessful()) {
                            callBack.response(result, method);
                        } else {
                            callBack.error("服务器异常, 请稍后重试");
                        }
                    }
                });
            }
        });
    }
}
