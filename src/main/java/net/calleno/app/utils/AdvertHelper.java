package net.calleno.app.utils;

import g9.g_2;
import g9.i_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.calleno.app.business.model.CourseAdVo;

import u8.l_2;

public final class AdvertHelper {
    public static final Companion Companion = new Companion(null);
    /**
     * Keyed by advert position code. A later advert with the same code replaces the earlier one
     * but keeps the earlier one's place in iteration order.
     */
    private static final Map<String, CourseAdVo> cache = new LinkedHashMap();

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(g_2 marker) {
            this();
        }

        public final CourseAdVo getAdvertByCode(String code) {
            i_2.e(code, "code");
            return (CourseAdVo) AdvertHelper.cache.get(code);
        }

        public final List<CourseAdVo> getAdverts() {
            return l_2.O(AdvertHelper.cache.values());
        }

        /**
         * A null list is ignored, and saving never removes codes that are already cached.
         */
        public final void saveAdverts(List<CourseAdVo> list) {
            if (list != null) {
                for (CourseAdVo advert : list) {
                    Map map = AdvertHelper.cache;
                    String advertPositionCode = advert.getAdvertPositionCode();
                    i_2.c(advertPositionCode);
                    map.put(advertPositionCode, advert);
                }
            }
        }
    }
}
