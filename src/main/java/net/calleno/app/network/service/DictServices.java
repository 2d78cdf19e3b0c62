package net.calleno.app.network.service;

import gb.Body;
import gb.POST;

import java.util.List;
import java.util.Map;

import net.calleno.app.business.model.Dict;

import o7.Call;

public interface DictServices {

    /**
     * Same endpoint as listDictByTypes; only the expected reply shape differs, map here versus
     * flat list.
     */
    @POST("/api/v1/app/dict/listDictByTypes")
    Call<Map<String, List<Dict>>> listGroupedDictByTypes(@Body List<String> typeList);

    @POST("/api/v1/app/dict/listDictByTypes")
    Call<List<Dict>> listDictByTypes(@Body List<String> typeList);
}
