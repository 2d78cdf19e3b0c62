/*
 * Requests course adverts from CourseServices when postAdverts is called and exposes the outcome
 * through getAdvertsResult. A successful list is handed to AdvertHelper.saveAdverts before the
 * result reaches observers.
 */
package net.calleno.app.business.splash;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import net.calleno.app.activity.base.EventLiveData;
import net.calleno.app.business.model.CourseAdVo;
import net.calleno.app.business.repository.Resource;
import net.calleno.app.business.repository.RxLiveData;
import net.calleno.app.business.repository.SimpleRepository;
import net.calleno.app.network.service.CourseServices;
import net.calleno.app.utils.AdvertHelper;

/**
 * Fetches the app's adverts; the ones received are kept in AdvertHelper for the screens.
 */
public final class AdvertViewModel extends AndroidViewModel {
    private final SimpleRepository repository = new SimpleRepository();
    /**
     * doOnSuccess runs on the IO thread ahead of RxLiveData's success post, and an error saves
     * nothing. The event value is never read, which is why postAdverts sends null.
     */
    private final EventLiveData<Object, Resource<List<CourseAdVo>>> adverts = EventLiveData.of(e ->
            RxLiveData.of(repository.getService(CourseServices.class).courseAd()
                    .doOnSuccess(AdvertHelper.Companion::saveAdverts)
                    .subscribeOn(Schedulers.io())));

    public AdvertViewModel(Application application) {
        super(application);
    }

    public LiveData<Resource<List<CourseAdVo>>> getAdvertsResult() {
        return adverts;
    }

    public void postAdverts() {
        adverts.postEvent(null);
    }
}
