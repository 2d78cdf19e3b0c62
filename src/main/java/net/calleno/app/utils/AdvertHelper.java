/*
 * Keeps adverts in one static map keyed by advert position code. saveAdverts fills the map, and
 * getAdvertByCode and getAdverts read it. The outer static getAdvertByCode only forwards to the
 * companion. Entries stay until another advert is saved under the same code.
 */
package net.calleno.app.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.calleno.app.business.model.CourseAdVo;

import kotlin.collections.CollectionsKt;

public final class AdvertHelper {
    public static final Companion Companion = new Companion(null);
    public static CourseAdVo getAdvertByCode(String code) { return Companion.getAdvertByCode(code); }
    /**
     * Insertion-ordered, so getAdverts lists values in the order their codes were first saved;
     * re-saving a code replaces the value but keeps its place.
     */
    private static final Map<String, CourseAdVo> cache = new LinkedHashMap();

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CourseAdVo getAdvertByCode(String code) {
            Intrinsics.checkNotNullParameter(code, "code");
            // Null when nothing was saved under this code.
            return AdvertHelper.cache.get(code);
        }

        public final List<CourseAdVo> getAdverts() {
            // toList copies the values, so later saves do not change a list already handed out.
            return CollectionsKt.toList(AdvertHelper.cache.values());
        }

        public final void saveAdverts(List<CourseAdVo> list) {
            // A null list is ignored and an empty one changes nothing; within one list a repeated
            // code keeps the last advert.
            if (list != null) {
                for (CourseAdVo advert : list) {
                    String advertPositionCode = advert.getAdvertPositionCode();
                    // A null position code throws here, and adverts earlier in the list remain
                    // saved.
                    Intrinsics.checkNotNull(advertPositionCode);
                    AdvertHelper.cache.put(advertPositionCode, advert);
                }
            }
        }
    }
}
