package net.calleno.app.network.response;

import ca.e0_2;
import ca.g0_2;

import g4.v_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import m4.a_2;

import retrofit2.f_2;
import retrofit2.u_2;

public final class ApiGsonConverterFactory extends f_2.a_2 {
    private final g4.f_2 gson;

    private ApiGsonConverterFactory(g4.f_2 gson) {
        this.gson = gson;
    }

    /**
     * Uses a new instance with default settings.
     */
    public static ApiGsonConverterFactory create() {
        return create(new g4.f_2());
    }

    /**
     * Throws NullPointerException with "gson == null" when given null.
     */
    public static ApiGsonConverterFactory create(g4.f_2 gson) {
        Objects.requireNonNull(gson, "gson == null");
        return new ApiGsonConverterFactory(gson);
    }

    @Override
    public f_2<?, e0_2> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, u_2 retrofit) {
        // The adapter is resolved for the declared parameter type each time a converter is
        // requested.
        v_2 adapter = gson.k(a_2.b(type));
        return new ApiGsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public f_2<g0_2, ?> responseBodyConverter(Type type, Annotation[] annotations, u_2 retrofit) {
        // Only the type is passed here. The response envelope is unwrapped inside the converter.
        return new ApiGsonResponseBodyConverter<>(gson, type);
    }
}
