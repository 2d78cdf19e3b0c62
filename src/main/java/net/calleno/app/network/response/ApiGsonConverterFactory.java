/*
 * Retrofit converter factory that writes request bodies as JSON with the given Gson and reads
 * every response through the API's ApiResponse envelope. The two create methods are the only way
 * to make one, and they reject a null Gson.
 */
package net.calleno.app.network.response;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.reflect.TypeToken;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiGsonConverterFactory extends Converter.Factory {
    private final com.google.gson.Gson gson;

    private ApiGsonConverterFactory(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    /**
     * Uses a default Gson with no custom settings.
     */
    public static ApiGsonConverterFactory create() {
        return create(new com.google.gson.Gson());
    }

    public static ApiGsonConverterFactory create(com.google.gson.Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        return new ApiGsonConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The type adapter is looked up when Retrofit asks for a converter for a body parameter
        // type, not on each request.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new ApiGsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns a converter for any type, so converter factories registered after this one are
        // never asked about response bodies.
        return new ApiGsonResponseBodyConverter<>(gson, type);
    }
}
