/*
 * A thin access point to the app-wide Services object and Room database; it keeps no state, so
 * every instance reaches the same ones.
 */
package net.calleno.app.business.repository;

import net.calleno.app.network.service.Services;
import net.calleno.app.room.LearnRoomDatabase;

public class SimpleRepository {
    public <T> T getService(Class<T> clz) {
        return Services.INSTANCE.getService(clz);
    }

    public LearnRoomDatabase getDatabase() {
        return LearnRoomDatabase.Companion.get();
    }
}
