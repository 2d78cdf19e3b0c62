/*
 * Reads a response body as the ApiResponse envelope for the wanted type and returns its data, or
 * throws ApiException when the envelope reports failure. The body is closed on every path.
 */
package net.calleno.app.network.response;

import okhttp3.ResponseBody;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.calleno.app.network.model.Empty;

import retrofit2.Converter;

final class ApiGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final com.google.gson.Gson gson;
    private final Type type;

    ApiGsonResponseBodyConverter(com.google.gson.Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws java.io.IOException {
        try {
            // The whole body is read into a string. For a wanted type User, Gson parses it as
            // ApiResponse<User>, so data comes back already typed.
            ApiResponse apiResponse = (ApiResponse) gson.fromJson(value.string(), com.google.gson.reflect.TypeToken.getParameterized(ApiResponse.class, this.type).getType());
            if (apiResponse != null) {
                if (apiResponse.getSuccess()) {
                    if (apiResponse.getData() == null) {
                        // A successful envelope with no data yields the shared Empty.EMPTY marker
                        // instead of null.
                        return (T) Empty.EMPTY;
                    } else {
                        return (T) apiResponse.getData();
                    }
                } else if (apiResponse.getError() == null) {
                    // With no nested error object, the code and message from the envelope's top
                    // level form the ApiError.
                    throw new ApiException(new ApiError(apiResponse.getCode(), apiResponse.getMessage()));
                } else {
                    throw new ApiException(apiResponse.getError());
                }
            } else {
                // Gson returns null here, for example when the body is empty.
                throw new JsonParseException("ApiResponse is null!");
            }
        } finally {
            value.close();
        }
    }
}
