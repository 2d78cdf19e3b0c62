package net.calleno.app.network.response;

import ca.g0_2;

import g4.p_2;

import java.lang.reflect.Type;

import net.calleno.app.network.model.Empty;

import retrofit2.f_2;

/**
 * Unwraps the ApiResponse envelope around the declared type.
 */
final class ApiGsonResponseBodyConverter<T> implements f_2<g0_2, T> {
    private final g4.f_2 gson;
    private final Type type;

    ApiGsonResponseBodyConverter(g4.f_2 gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(g0_2 value) {
        try {
            // Parses the whole body as an ApiResponse parameterized with the target type.
            ApiResponse apiResponse = (ApiResponse) gson.h(value.string(), m4.a_2.c(ApiResponse.class, this.type).f());
            if (apiResponse != null) {
                if (apiResponse.getSuccess()) {
                    if (apiResponse.getData() == null) {
                        // A success without data yields Empty.EMPTY, never null.
                        return (T) Empty.EMPTY;
                    } else {
                        return (T) apiResponse.getData();
                    }
                } else if (apiResponse.getError() == null) {
                    throw new ApiException(new ApiError(apiResponse.getCode(), apiResponse.getMessage()));
                } else {
                    throw new ApiException(apiResponse.getError());
                }
            } else {
                throw new p_2("ApiResponse is null!");
            }
        } finally {
            value.close();
        }
    }
}
