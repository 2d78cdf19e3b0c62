/*
 * Unchecked exception for a failed API call, carrying the ApiError; its message is taken from that
 * error.
 */
package net.calleno.app.network.response;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends RuntimeException {
    private ApiError apiError;

    public ApiException(ApiError apiError) {
        super(apiError.getMessage());
        this.apiError = apiError;
    }

    public final ApiError getApiError() {
        return this.apiError;
    }

    /**
     * getMessage keeps the text taken at construction, even after the error is replaced here.
     */
    public final void setApiError(ApiError apiError) {
        Intrinsics.checkNotNullParameter(apiError, "<set-?>");
        this.apiError = apiError;
    }
}
