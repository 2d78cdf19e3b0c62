/*
 * Room implementation of LearnRoomDatabase: it builds the SQLite open helper that creates,
 * validates and drops the single learn_user_info table, registers that table for change tracking,
 * and lazily creates the user info DAO. RoomOpenHelper receives the delegate together with the
 * schema identity hashes. Callbacks registered on the database are forwarded on create, on open
 * and on destructive migration. clearAllTables empties the table inside a transaction.
 */
package net.calleno.app.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.calleno.app.room.dao.UserInfoDao;
import net.calleno.app.room.dao.UserInfoDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LearnRoomDatabase_Impl extends LearnRoomDatabase {
  // volatile makes sure a thread that skips the lock still sees the fully built DAO published
  // inside getUserInfoDao's synchronized block.
  private volatile UserInfoDao _userInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's version, 1, is the schema version; a mismatch with the stored version leads
    // to migration, which the builder in LearnRoomDatabase makes destructive.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column types follow the entity: id is a nullable autoincrement key, the text fields
        // allow null, and only active is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `learn_user_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `appId` TEXT, `appName` TEXT, `nickName` TEXT, `avatarUrl` TEXT, `mobile` TEXT, `token` TEXT, `lastLoginTime` TEXT, `learnDuration` TEXT, `learnScore` TEXT, `status` TEXT, `statusText` TEXT, `studentNo` TEXT, `active` INTEGER NOT NULL)");
        // room_master_table keeps the schema identity hash under a fixed row id, and INSERT OR
        // REPLACE keeps it to one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '752349443ca56b45365c88570058b72d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the entity table is dropped; registered callbacks are then told of the destructive
        // migration.
        db.execSQL("DROP TABLE IF EXISTS `learn_user_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is stored and the tracker set up before user callbacks run, so those
        // callbacks can already query and observe changes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The expected learn_user_info schema has 15 columns, no foreign keys and no indices. Each
        // column's flags are notNull and primary key position, so id is key position 1 yet may be
        // null, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLearnUserInfo = new HashMap<String, TableInfo.Column>(15);
        _columnsLearnUserInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearnUserInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearnUserInfo.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearnUserInfo.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearnUserInfo.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearnUserInfo.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearnUserInfo.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearnUserInfo.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearnUserInfo.put("lastLoginTime", new TableInfo.Column("lastLoginTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearnUserInfo.put("learnDuration", new TableInfo.Column("learnDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearnUserInfo.put("learnScore", new TableInfo.Column("learnScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearnUserInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearnUserInfo.put("statusText", new TableInfo.Column("statusText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearnUserInfo.put("studentNo", new TableInfo.Column("studentNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // active is the only column with notNull set, matching INTEGER NOT NULL in
        // createAllTables.
        _columnsLearnUserInfo.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLearnUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLearnUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLearnUserInfo = new TableInfo("learn_user_info", _columnsLearnUserInfo, _foreignKeysLearnUserInfo, _indicesLearnUserInfo);
        // Reads the table as it exists on disk; any difference in columns, keys or indices fails
        // validation.
        final TableInfo _existingLearnUserInfo = TableInfo.read(db, "learn_user_info");
        // For example, if the device's table lacked studentNo, equals would be false and the
        // message would print both the expected and found shapes.
        if (!_infoLearnUserInfo.equals(_existingLearnUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "learn_user_info(net.calleno.app.room.table.UserInfo).\n"
                  + " Expected:\n" + _infoLearnUserInfo + "\n"
                  + " Found:\n" + _existingLearnUserInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "752349443ca56b45365c88570058b72d", "757acdfa1dd3fdeed5dcccd691c9e28d");
    // The file name comes from the builder configuration, here the name passed in
    // LearnRoomDatabase.init.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the configured factory, so the open callback above runs when the
    // database is opened through it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, only learn_user_info is tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "learn_user_info");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, which
    // LearnRoomDatabase.init does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached; if an exception is thrown
      // first, endTransaction rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `learn_user_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction because VACUUM cannot run inside a transaction. VACUUM then runs
      // only when no outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the type converters its implementation declares as required.
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist, so this set and the list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public UserInfoDao getUserInfoDao() {
    // Fast path with no locking once the DAO exists; the synchronized block checks again so
    // concurrent first calls create only one UserInfoDao_Impl.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }
}
