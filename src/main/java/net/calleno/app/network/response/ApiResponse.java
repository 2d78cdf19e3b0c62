/*
 * Holds one reply's success flag, code, message, typed payload and error. These can only be read
 * through getters, since there are no setters or constructor arguments.
 */
package net.calleno.app.network.response;

/**
 * The envelope of every API reply; Gson fills it.
 */
public final class ApiResponse<T> {
    private boolean success;
    private String code;
    private String message;
    private T data;
    private ApiError error;

    public boolean getSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public ApiError getError() {
        return error;
    }
}
