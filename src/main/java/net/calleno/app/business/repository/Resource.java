/*
 * An immutable snapshot of one request state, carried through LiveData to the screens. The
 * factories fix the status code: loading carries nothing, success carries data, and error carries
 * the throwable and its message.
 */
package net.calleno.app.business.repository;

/**
 * One state of a request: status 0 loading, 1 success, 2 error, 3 cancel.
 */
public class Resource<T> {
    public final int status;
    public final T data;
    public final String msg;
    public final Throwable throwable;

    public Resource(int status, T data, String msg, Throwable throwable) {
        this.status = status;
        this.data = data;
        this.msg = msg;
        this.throwable = throwable;
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(0, null, null, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(1, data, null, null);
    }

    /**
     * A null throwable throws NullPointerException here; msg is null when the throwable has no
     * message.
     */
    public static <T> Resource<T> error(Throwable throwable) {
        return new Resource<>(2, null, throwable.getMessage(), throwable);
    }

    /**
     * Loading and error both answer false.
     */
    public boolean isSuccess() {
        return status == 1;
    }
}
