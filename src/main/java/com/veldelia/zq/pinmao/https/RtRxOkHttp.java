/*
 * Builds one shared Retrofit ApiService and runs its Observables off the main thread.
 * getApiService creates the service on its first call from HttpManager.baseUrl(), with Gson
 * parsing and RxJava adapters. Callers take an Observable from that service and pass it to
 * createRtRx. createRtRx subscribes on an io thread, observes on the main thread and forwards the
 * outcome to the listener with the caller's id. Both getters are synchronized, so concurrent first
 * calls still build a single instance.
 */
package com.veldelia.zq.pinmao.https;

import android.content.Context;

import com.bridador.base.utils.HttpManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the app's requests and hands each answer to its HttpRxListener on the main thread.
 */
public class RtRxOkHttp {

    /**
     * Created lazily by getInstance; the class keeps no per-instance state.
     */
    private static RtRxOkHttp instance;
    private static ApiService apiService;

    public static synchronized RtRxOkHttp getInstance() {
        if (instance == null) {
            instance = new RtRxOkHttp();
        }
        return instance;
    }

    public static synchronized ApiService getApiService() {
        // The base URL is read only once, here, so a later change in HttpManager.baseUrl() does
        // not reach the cached service.
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(HttpManager.baseUrl())
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * The request is built (its parameter map read) when it is sent on an io thread; the listener, if any, gets
     * exactly one answer, later, on the main thread: the parsed reply with true, or the failure with false.
     */
    public <T> void createRtRx(Context context, Observable<T> observable, final HttpRxListener listener, final int id) {
        // unsafeSubscribe: an exception thrown by the listener is not turned into a second, failed answer.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsafeSubscribe(new Subscriber<T>() {
                    // Every item the observable emits is passed on as a success, each with the
                    // same id.
                    @Override
                    public void onNext(T result) {
                        if (listener != null) {
                            listener.httpResponse(result, true, id);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.httpResponse(e, false, id);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
