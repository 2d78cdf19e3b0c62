/*
 * Adapts an RxJava Single into LiveData of Resource, so a request starts only when something
 * observes it.
 */
package net.calleno.app.business.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Runs its Single once, when first observed: loading, then success or error.
 */
public class RxLiveData<T> extends LiveData<Resource<T>> {
    private final Single<T> single;
    private Disposable disposable;

    private RxLiveData(Single<T> single) {
        this.single = single;
    }

    public static <T> RxLiveData<T> of(Single<T> single) {
        return new RxLiveData<>(single);
    }

    @Override
    protected void onActive() {
        // The disposable doubles as a started flag. Later activations, such as re-observing after
        // a rotation, keep the last value and do not repeat the request.
        if (disposable == null) {
            // onActive runs on the main thread, so loading is set synchronously; results may
            // arrive on another thread, hence postValue.
            setValue(Resource.loading());
            disposable = single.subscribe(data -> postValue(Resource.success(data)),
                    throwable -> postValue(Resource.error(throwable)));
        }
    }
}
