/*
 * Dictionary lookups by a list of type names: one call returns a flat list, the other a map of
 * lists keyed by string.
 */
package net.calleno.app.business.dict;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Map;

import net.calleno.app.business.model.Dict;
import net.calleno.app.business.repository.Resource;

public interface DictRepository {
    LiveData<Resource<List<Dict>>> listDictByTypes(List<String> list);

    LiveData<Resource<Map<String, List<Dict>>>> listGroupedDictByTypes(List<String> list);
}
