package net.calleno.app.network.response;

import g9.i_2;

public final class ApiException extends RuntimeException {
    private ApiError apiError;

    /**
     * The exception message is copied from apiError once, here. A later setApiError does not
     * change getMessage(). A null argument throws NullPointerException.
     */
    public ApiException(ApiError apiError) {
        super(apiError.getMessage());
        this.apiError = apiError;
    }

    public final ApiError getApiError() {
        return this.apiError;
    }

    public final void setApiError(ApiError apiError) {
        i_2.e(apiError, "<set-?>");
        this.apiError = apiError;
    }
}
