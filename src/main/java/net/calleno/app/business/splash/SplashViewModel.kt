/*
 * Keeps the countdown alive across configuration changes through one subscription that feeds ticks
 * and is disposed when the model is cleared.
 */
package net.calleno.app.business.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * A countdown: startDelay(n) sends n, n-1, ... 0 through ticks, one a second, the first at once.
 * A new start replaces a running one.
 */
class SplashViewModel : ViewModel() {
    private val mTicks = MutableLiveData<Int>()
    val ticks: LiveData<Int> = mTicks
    private var disposable: Disposable? = null

    fun startDelay(seconds: Int) {
        disposable?.dispose()
        // intervalRange emits 0 up to seconds on RxJava's computation scheduler, hence postValue.
        // For seconds -1 the count is 0 and no tick arrives, and lower values make intervalRange
        // throw IllegalArgumentException.
        disposable = Observable.intervalRange(0, seconds + 1L, 0, 1, TimeUnit.SECONDS)
            .subscribe { mTicks.postValue(seconds - it.toInt()) }
    }

    override fun onCleared() {
        disposable?.dispose()
    }
}
