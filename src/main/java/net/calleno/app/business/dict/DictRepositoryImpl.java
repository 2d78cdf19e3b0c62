/*
 * Loads dictionary entries for a list of type names from DictServices, either as one flat list or
 * grouped into a map, and wraps each io-scheduled request as a LiveData of Resource.
 */
package net.calleno.app.business.dict;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Map;

import net.calleno.app.business.model.Dict;
import net.calleno.app.business.repository.Resource;
import net.calleno.app.business.repository.RxLiveData;
import net.calleno.app.business.repository.SimpleRepository;
import net.calleno.app.network.service.DictServices;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DictRepositoryImpl extends SimpleRepository implements DictRepository {
    @Override
    public LiveData<Resource<List<Dict>>> listDictByTypes(List<String> list) {
        Single<List<Dict>> data = getService(DictServices.class)
                .listDictByTypes(list)
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(data);
    }

    @Override
    public LiveData<Resource<Map<String, List<Dict>>>> listGroupedDictByTypes(List<String> list) {
        // Follows the same request path as listDictByTypes. The service, not this class, returns
        // the map, so no grouping happens on the client.
        Single<Map<String, List<Dict>>> data = getService(DictServices.class)
                .listGroupedDictByTypes(list)
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(data);
    }
}
