package net.calleno.app.network;

import ca.b0_2;
import ca.y_2;

import fb.h_2;

import g4.g_2;

import g9.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.calleno.app.network.interceptor.TokenInterceptor;
import net.calleno.app.network.response.ApiGsonConverterFactory;

import qa.a_2;

import retrofit2.c_2;
import retrofit2.f_2;
import retrofit2.u_2;

public final class RetrofitManager {
    public static final Companion Companion = new Companion(null);
    /**
     * Chosen once when the class loads; later changes go through setBASE_URL.
     */
    private static String BASE_URL = i_2.a("release", "release") ? "https://api.sample-app.example" : "https://test-api.sample-app.example";

    private static RetrofitManager retrofitManager;

    private u_2 retrofit;

    /**
     * Builds the single client. Both timeouts are 60000 ms (60 s). Interceptors are registered in
     * call order, so the token interceptor is added before the logger.
     */
    private final void initInner() {
        a_2 logger = new a_2(null, 1, null);
        logger.d(a_2.a_3.BODY);
        ApiGsonConverterFactory convert = ApiGsonConverterFactory.create(new g_2().b());
        i_2.d(convert, "create(\n            Gson…      .create()\n        )");
        c_2.a_2 rx2CallAdapter = h_2.d();
        retrofit = new RetrofitBuilder().baseUrl(BASE_URL).connectTimeout(60000L).readTimeout(60000L).convert(convert).adapter(rx2CallAdapter).interceptor(new TokenInterceptor()).interceptor(logger).build();
    }

    public final u_2 getRetrofit() {
        return retrofit;
    }

    public final void setRetrofit(u_2 retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Collects settings for one client. Adapters, converters and interceptors are added in the
     * order they are given.
     */
    public static final class RetrofitBuilder {
        private final List<y_2> interceptors = new ArrayList();
        private final List<c_2.a_2> callAdapters = new ArrayList();
        private final List<f_2.a_2> converters = new ArrayList();
        private String baseUrl;
        private Long connectTimeout;
        private Long readTimeout;

        public final RetrofitBuilder adapter(c_2.a_2 factory) {
            i_2.e(factory, "factory");
            callAdapters.add(factory);
            return this;
        }

        public final RetrofitBuilder baseUrl(String baseUrl) {
            i_2.e(baseUrl, "baseUrl");
            this.baseUrl = baseUrl;
            return this;
        }

        public final u_2 build() {
            b0_2.a_2 builder = null;
            Long connectMillis = connectTimeout;
            if (connectMillis != null) {
                long connectTimeout = connectMillis.longValue();
                Long readMillis = readTimeout;
                if (readMillis != null) {
                    long readTimeout = readMillis.longValue();
                    builder = new b0_2.a_2();
                    builder = builder.e(connectTimeout, TimeUnit.MILLISECONDS).N(readTimeout, TimeUnit.MILLISECONDS);
                }
            }
            // Interceptors are only applied when both timeouts were configured
            if (!interceptors.isEmpty()) {
                for (y_2 interceptor : interceptors) {
                    if (builder == null) {
                        continue;
                    } else {
                        builder.a(interceptor);
                    }
                }
            }
            // builder is still null unless both timeouts were set, and in that case null is passed
            // here.
            u_2.b_2 retrofit = new u_2.b_2().g(builder != null ? builder.c() : null).d(baseUrl);
            if (!callAdapters.isEmpty()) {
                for (c_2.a_2 callAdapter : callAdapters) {
                    retrofit.a(callAdapter);
                }
            }
            if (!converters.isEmpty()) {
                for (f_2.a_2 converter : converters) {
                    retrofit.b(converter);
                }
            }
            u_2 built = retrofit.e();
            i_2.d(built, "retrofit.build()");
            return built;
        }

        public final RetrofitBuilder connectTimeout(long timeout) {
            connectTimeout = timeout;
            return this;
        }

        public final RetrofitBuilder convert(f_2.a_2 factory) {
            i_2.e(factory, "factory");
            converters.add(factory);
            return this;
        }

        public final RetrofitBuilder interceptor(y_2 interceptor) {
            i_2.e(interceptor, "interceptor");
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

        /**
         * The argument is ignored. This form exists only to be called with null from the outer
         * class.
         */
        public Companion(g9.g_2 marker) {
            this();
        }

        public final String getBASE_URL() {
            return RetrofitManager.BASE_URL;
        }

        /**
         * The first null check runs without the lock. init repeats it under the lock, so init only
         * ever creates one instance.
         */
        public final RetrofitManager getRetrofitManager() {
            if (RetrofitManager.retrofitManager == null) {
                init();
            }
            return RetrofitManager.retrofitManager;
        }

        /**
         * Does nothing once an instance exists. The instance is stored in the field before
         * initInner runs.
         */
        public final synchronized void init() {
            if (RetrofitManager.retrofitManager == null) {
                RetrofitManager.retrofitManager = new RetrofitManager();
                RetrofitManager retrofitManager = RetrofitManager.retrofitManager;
                if (retrofitManager != null) {
                    retrofitManager.initInner();
                }
            }
        }

        /**
         * Only affects clients built afterwards, because initInner reads BASE_URL once. Call this
         * before the first getRetrofitManager or init.
         */
        public final void setBASE_URL(String baseUrl) {
            i_2.e(baseUrl, "<set-?>");
            RetrofitManager.BASE_URL = baseUrl;
        }
    }
}
