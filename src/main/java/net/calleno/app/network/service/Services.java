/*
 * Singleton that builds Retrofit service proxies from the shared RetrofitManager. getService
 * returns null while the manager or its Retrofit is unavailable, so callers must check the result
 * before use.
 */
package net.calleno.app.network.service;

import net.calleno.app.network.RetrofitManager;

import retrofit2.Retrofit;

/**
 * net.calleno.app.network.service
 */
public final class Services {

    public static final Services INSTANCE = new Services();

    private Services() {
        super();
    }

    /**
     * 获取服务接口
     */
    public final <T> T getService(Class<T> clz) {
        T service = null;
        RetrofitManager retrofitManager = RetrofitManager.Companion.getRetrofitManager();
        if (retrofitManager!=null) {
            Retrofit retrofit = retrofitManager.getRetrofit();
            if (retrofit!=null) {
                // A new proxy is created on every call; nothing is cached here.
                service = retrofit.create(clz);
            }
        }
        return service;
    }

}
