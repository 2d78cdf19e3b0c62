/*
 * Retrofit interface for dictionary entries; both methods POST the same list of type names to one
 * endpoint but declare different response shapes.
 */
package net.calleno.app.network.service;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

import net.calleno.app.business.model.Dict;

import io.reactivex.rxjava3.core.Single;

public interface DictServices {

    @POST("/api/v1/app/dict/listDictByTypes")
    Single<Map<String, List<Dict>>> listGroupedDictByTypes(@Body List<String> typeList);

    /**
     * The request is the same as above, but the response is parsed as one flat list instead of a
     * map keyed by type.
     */
    @POST("/api/v1/app/dict/listDictByTypes")
    Single<List<Dict>> listDictByTypes(@Body List<String> typeList);
}
