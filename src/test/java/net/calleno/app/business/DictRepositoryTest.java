/*
 * Runs DictRepositoryImpl against the test server. listDictByTypes returns a flat list of Dict
 * entries, and listGroupedDictByTypes returns a map keyed by type. Both are wrapped in a Resource
 * whose status is 1 on success and 2 on failure; a failure carries a throwable and null data.
 * TestSupport.await blocks until each call yields its Resource.
 */
package net.calleno.app.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.business.dict.DictRepositoryImpl;
import net.calleno.app.business.model.Dict;
import net.calleno.app.business.repository.Resource;

import org.junit.Test;

public class DictRepositoryTest extends AppTestBase {
    private final DictRepositoryImpl repository = new DictRepositoryImpl();

    @Test
    public void listsAndGroupsTheServersDictionaries() {
        Resource<List<Dict>> flat = TestSupport.await(repository.listDictByTypes(List.of("feedback_type")));
        assertEquals(1, flat.status);
        assertEquals(List.of(new Dict("feedback_type", "功能建议", "1", 1), new Dict("feedback_type", "问题反馈", "2", 2)), flat.data);

        Resource<Map<String, List<Dict>>> grouped =
                TestSupport.await(repository.listGroupedDictByTypes(List.of("feedback_type", "course_level")));
        assertEquals(1, grouped.status);
        // The map's keys must come out in the order the types were requested; copying the key set
        // into a list makes the assertion check that order.
        assertEquals(List.of("feedback_type", "course_level"), List.copyOf(grouped.data.keySet()));
        assertEquals(flat.data, grouped.data.get("feedback_type"));
        assertEquals(List.of(new Dict("course_level", "入门", "1", 1), new Dict("course_level", "进阶", "2", 2)),
                grouped.data.get("course_level"));
    }

    @Test
    public void unknownTypesAreEmptyAndAMismatchedReplyIsAnError() {
        // An unknown type is not an error: it gives an empty list.
        assertEquals(List.of(), TestSupport.await(repository.listDictByTypes(List.of("no_such_type"))).data);
        // the server answers a map for two types and a flat list for one: the other call can't read it
        Resource<List<Dict>> flat = TestSupport.await(repository.listDictByTypes(List.of("feedback_type", "course_level")));
        assertEquals(2, flat.status);
        assertTrue(flat.throwable != null && flat.data == null);
        // The reverse mismatch fails too: for a single type the server sends a flat list, which
        // the grouped call can't read as a map.
        assertEquals(2, TestSupport.await(repository.listGroupedDictByTypes(List.of("course_level"))).status);
    }
}
