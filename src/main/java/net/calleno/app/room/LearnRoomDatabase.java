/*
 * Room database holding the local user info table, exposed as a process-wide singleton.
 * Companion.init must run before get, which returns null until then. init builds the database only
 * once, using double-checked locking on the class. A one-thread executor is shared for database
 * writes.
 */
package net.calleno.app.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.calleno.app.room.dao.UserInfoDao;

public abstract class LearnRoomDatabase extends RoomDatabase {

	/**
	 * 静态化
	 */
	private volatile static LearnRoomDatabase INSTANCE;

	/**
	 * 线程数量
	 */
	private static final int NUMBER_OF_THREADS = 1;

	/**
	 * 线程池
	 **/
	private static final ExecutorService databaseWriteExecutor =
			Executors.newFixedThreadPool(NUMBER_OF_THREADS);

	/**
	 * 用户服务接口
	 */
	public abstract UserInfoDao getUserInfoDao();


	public LearnRoomDatabase() {
		super();
	}

	public static final Companion Companion = new Companion();
	public static LearnRoomDatabase get() { return Companion.get(); }
	public static final class Companion {
		private Companion() {
		}



		public final LearnRoomDatabase get() {
			return INSTANCE;
		}

		public final ExecutorService getDatabaseWriteExecutor() {
			return LearnRoomDatabase.databaseWriteExecutor;
		}

		public final void init(Context context) {
			// The outer check skips the lock once the database is built; the inner check stops a
			// second build when two threads pass the first check together.
			if (LearnRoomDatabase.INSTANCE==null) {
				synchronized (LearnRoomDatabase.class) {
					if (LearnRoomDatabase.INSTANCE==null) {
						// The application context keeps the long-lived instance off shorter-lived
						// contexts. Schema changes wipe the data instead of migrating it, and
						// queries are permitted on the main thread.
						LearnRoomDatabase.INSTANCE = Room.databaseBuilder(context.getApplicationContext(), LearnRoomDatabase.class, "xy_learn_mobile_database")
								.fallbackToDestructiveMigration()
								.enableMultiInstanceInvalidation()
								.allowMainThreadQueries()
								.build();
					}
				}
			}
		}

	}
}
