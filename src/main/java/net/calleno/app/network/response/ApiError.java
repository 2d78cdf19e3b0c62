/*
 * Carries an error code and message from the API; ApiException holds one as its payload.
 */
package net.calleno.app.network.response;

import kotlin.jvm.internal.Intrinsics;

public final class ApiError {
    private String code;
    private String message;

    /**
     * Leaves code and message null.
     */
    public ApiError() {
    }

    /**
     * Unlike the setters, this constructor rejects a null code or message.
     */
    public ApiError(String code, String message) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
