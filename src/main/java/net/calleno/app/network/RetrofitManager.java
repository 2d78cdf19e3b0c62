/*
 * Holds one lazily created Retrofit instance set up for the app's API.
 * Companion.getRetrofitManager checks the shared static field and, while it is null, calls the
 * synchronized init, which builds a RetrofitManager, runs initInner and only then publishes it.
 * initInner passes logging, a Gson envelope converter, an RxJava3 call adapter and the token
 * interceptor to RetrofitBuilder, which turns them into an OkHttpClient and a Retrofit. BASE_URL
 * is read only during that first build, so a later setBASE_URL leaves the existing Retrofit on its
 * old address unless setRetrofit replaces it.
 */
package net.calleno.app.network;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.calleno.app.BuildConfig;
import net.calleno.app.network.interceptor.TokenInterceptor;
import net.calleno.app.network.response.ApiGsonConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitManager {
    /**
     * Static-style access point: the URL accessors and the lazy singleton all live here.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Chosen once when the class loads (the system property calleno.api, where set, points it at another
     * server); later changes go through setBASE_URL.
     */
    private static String BASE_URL = System.getProperty("calleno.api", "release".equals(BuildConfig.BUILD_TYPE) ? "https://api.sample-app.example" : "https://test-api.sample-app.example");

    /**
     * Volatile so that the unlocked null check in getRetrofitManager sees an instance whose
     * retrofit field has already been built inside init.
     */
    private static volatile RetrofitManager retrofitManager;

    private Retrofit retrofit;

    private final void initInner() {
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // BODY logs request and response headers and bodies in debug builds; every other build
        // logs nothing.
        logger.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        ApiGsonConverterFactory convert = ApiGsonConverterFactory.create(new GsonBuilder().create());
        CallAdapter.Factory rxCallAdapter = RxJava3CallAdapterFactory.create();
        // Both timeouts are 60000 ms (60 s), and both must be set or build drops every
        // interceptor. TokenInterceptor is added before the logger, so OkHttp runs it first and
        // the log shows the headers it adds.
        retrofit = new RetrofitBuilder().baseUrl(BASE_URL).connectTimeout(60000L).readTimeout(60000L).convert(convert).adapter(rxCallAdapter).interceptor(new TokenInterceptor()).interceptor(logger).build();
    }

    public final Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Replaces the instance that getRetrofit returns; nothing here rebuilds it from BASE_URL.
     */
    public final void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Collects settings and produces a Retrofit. Interceptors, call adapters and converters are
     * kept and registered in the order they were added.
     */
    public static final class RetrofitBuilder {
        private final List<Interceptor> interceptors = new ArrayList();
        private final List<CallAdapter.Factory> callAdapters = new ArrayList();
        private final List<Converter.Factory> converters = new ArrayList();
        /**
         * Null until baseUrl is called, and Retrofit needs it to build.
         */
        private String baseUrl;
        /**
         * Null means not set; both values are milliseconds, e.g. 60000 is one minute.
         */
        private Long connectTimeout;
        private Long readTimeout;

        public final RetrofitBuilder adapter(CallAdapter.Factory factory) {
            Intrinsics.checkNotNullParameter(factory, "factory");
            callAdapters.add(factory);
            return this;
        }

        public final RetrofitBuilder baseUrl(String baseUrl) {
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            this.baseUrl = baseUrl;
            return this;
        }

        public final Retrofit build() {
            OkHttpClient.Builder builder = null;
            Long connectMillis = connectTimeout;
            if (connectMillis != null) {
                long connectTimeout = connectMillis.longValue();
                Long readMillis = readTimeout;
                if (readMillis != null) {
                    long readTimeout = readMillis.longValue();
                    builder = new OkHttpClient.Builder();
                    builder = builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS).readTimeout(readTimeout, TimeUnit.MILLISECONDS);
                }
            }
            // Interceptors are only applied when both timeouts were configured
            if (!interceptors.isEmpty()) {
                for (Interceptor interceptor : interceptors) {
                    if (builder == null) {
                        continue;
                    } else {
                        builder.addInterceptor(interceptor);
                    }
                }
            }
            // The client is built only when the timeout branch above created a builder.
            Retrofit.Builder retrofit = new Retrofit.Builder().client(builder != null ? builder.build() : null).baseUrl(baseUrl);
            // Retrofit asks call adapter factories in registration order and uses the first that
            // handles the return type.
            if (!callAdapters.isEmpty()) {
                for (CallAdapter.Factory callAdapter : callAdapters) {
                    retrofit.addCallAdapterFactory(callAdapter);
                }
            }
            // Likewise, the first converter factory that returns a converter wins;
            // ApiGsonConverterFactory returns one for every type.
            if (!converters.isEmpty()) {
                for (Converter.Factory converter : converters) {
                    retrofit.addConverterFactory(converter);
                }
            }
            return retrofit.build();
        }

        public final RetrofitBuilder connectTimeout(long timeout) {
            connectTimeout = timeout;
            return this;
        }

        public final RetrofitBuilder convert(Converter.Factory factory) {
            Intrinsics.checkNotNullParameter(factory, "factory");
            converters.add(factory);
            return this;
        }

        public final RetrofitBuilder interceptor(Interceptor interceptor) {
            Intrinsics.checkNotNullParameter(interceptor, "interceptor");
            interceptors.add(interceptor);
            return this;
        }

        public final RetrofitBuilder readTimeout(long timeout) {
            readTimeout = timeout;
            return this;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final String getBASE_URL() {
            return RetrofitManager.BASE_URL;
        }

        /**
         * The first call builds the instance; later calls return the stored one without locking.
         */
        public final RetrofitManager getRetrofitManager() {
            if (RetrofitManager.retrofitManager == null) {
                init();
            }
            return RetrofitManager.retrofitManager;
        }

        /**
         * Does nothing once an instance exists. The instance is stored in the field after
         * initInner runs.
         */
        public final synchronized void init() {
            // Checked again under the lock because two threads can both see null in
            // getRetrofitManager before either enters init.
            if (RetrofitManager.retrofitManager == null) {
                RetrofitManager retrofitManager = new RetrofitManager();
                retrofitManager.initInner();
                // Assigned only after initInner, so no thread can get an instance whose retrofit
                // is still null.
                RetrofitManager.retrofitManager = retrofitManager;
            }
        }

        /**
         * Affects only Retrofit instances built afterwards; the already built singleton keeps the
         * address it was created with.
         */
        public final void setBASE_URL(String baseUrl) {
            Intrinsics.checkNotNullParameter(baseUrl, "<set-?>");
            RetrofitManager.BASE_URL = baseUrl;
        }
    }
}
