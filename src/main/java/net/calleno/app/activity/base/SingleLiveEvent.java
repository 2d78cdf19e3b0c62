/*
 * MutableLiveData that delivers each set value at most once: setValue raises a pending flag, and
 * every observer is wrapped so it fires only if it clears that flag first.
 */
package net.calleno.app.activity.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    // 声明一个常量TAG，其值为"SingleLiveEvent"。
    private static final String TAG = "SingleLiveEvent";
    public static final Companion Companion = new Companion();

    // 声明一个原子布尔变量mPending，并初始化为false。
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    // 定义一个公有方法call，它会将当前值设置为null。
    public final void call() {
        setValue(null);
    }

    // 定义一个公有方法observe，它会在LiveData被观察者观察时被调用。
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // 判断当前LiveData是否有活跃的观察者，如果有则输出一条警告日志。
        if (hasActiveObservers()) {
            // The flag is shared, so with two observers only the first one notified gets the value
            // and the other finds it already cleared.
            LogUtils.wTag(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // 在LiveData中添加一个观察者，当LiveData的值发生变化时，会调用这个观察者。
        super.observe(owner, o -> {
            // 判断当前LiveData是否仍然待处理状态，如果是则将这个状态设置为false，并调用观察者的onChanged方法通知观察者LiveData的值发生变化。
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(o);
            }
        });
    }

    // 定义一个公有方法setValue，它会将传入的值设置为当前LiveData的值，并将待处理状态设置为true。
    @Override
    public void setValue(T t) {
        // The flag is raised before super.setValue dispatches, so the wrappers see the value as
        // pending; once consumed, it is not replayed to a re-attached observer.
        mPending.set(true);
        super.setValue(t);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
