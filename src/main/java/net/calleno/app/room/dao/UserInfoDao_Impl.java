/*
 * Carries out the UserInfoDao operations on learn_user_info through a RoomDatabase. Writes go
 * through two adapters built once in the constructor. Each adapter holds an SQL string and a bind
 * method that copies the fifteen UserInfo values into numbered placeholders, and insertUserInfo
 * and updateUserInfo wrap them in a transaction. The two reads take a pooled RoomSQLiteQuery, run
 * it, and turn the first cursor row into a UserInfo through its fifteen-argument constructor, or
 * return null when no row matches. Cursor and statement are released in finally blocks, so an
 * exception while reading does not leave them open.
 */
package net.calleno.app.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import net.calleno.app.room.table.UserInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  // The database that every operation and both adapters run against.
  private final RoomDatabase __db;

  // Built once and reused for every insert.
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  // Reused for every update. It binds sixteen values, one more than the insert, to fill the WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  // Builds both adapters up front. They hold only the SQL and the binding code; the statements run
  // later, on each insert or update call.
  public UserInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // An anonymous adapter: createQuery supplies the SQL, and bind fills its placeholders, which
    // are numbered from 1 in column order.
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT means a constraint conflict, such as a duplicate key, backs out this statement
        // and raises an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `learn_user_info` (`id`,`userId`,`appId`,`appName`,`nickName`,`avatarUrl`,`mobile`,`token`,`lastLoginTime`,`learnDuration`,`learnScore`,`status`,`statusText`,`studentNo`,`active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserInfo entity) {
        // Every nullable value takes the same two branches: null is bound as SQL NULL and anything
        // else by its type. Placeholder n therefore always receives column n of the list above.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getAppId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAppId());
        }
        if (entity.getAppName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAppName());
        }
        if (entity.getNickName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNickName());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAvatarUrl());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMobile());
        }
        if (entity.getToken() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getToken());
        }
        if (entity.getLastLoginTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLastLoginTime());
        }
        if (entity.getLearnDuration() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLearnDuration());
        }
        if (entity.getLearnScore() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLearnScore());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStatusText());
        }
        if (entity.getStudentNo() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getStudentNo());
        }
        // active is a primitive boolean with no null branch and is stored as 1 or 0, which is the
        // value getActiveUserInfo filters on.
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(15, _tmp);
      }
    };
    // Room uses one adapter class for both delete and update; this one supplies the UPDATE
    // statement.
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets all fifteen columns, id included, on the row whose id equals the sixteenth
        // placeholder. OR ABORT makes a constraint conflict throw instead of overwriting another
        // row.
        return "UPDATE OR ABORT `learn_user_info` SET `id` = ?,`userId` = ?,`appId` = ?,`appName` = ?,`nickName` = ?,`avatarUrl` = ?,`mobile` = ?,`token` = ?,`lastLoginTime` = ?,`learnDuration` = ?,`learnScore` = ?,`status` = ?,`statusText` = ?,`studentNo` = ?,`active` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserInfo entity) {
        // Placeholders 1 to 15 are bound exactly as for the insert.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getAppId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAppId());
        }
        if (entity.getAppName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAppName());
        }
        if (entity.getNickName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNickName());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAvatarUrl());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMobile());
        }
        if (entity.getToken() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getToken());
        }
        if (entity.getLastLoginTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLastLoginTime());
        }
        if (entity.getLearnDuration() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLearnDuration());
        }
        if (entity.getLearnScore() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLearnScore());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStatusText());
        }
        if (entity.getStudentNo() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getStudentNo());
        }
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(15, _tmp);
        // Placeholder 16 selects the row by the entity's current id. A null id becomes WHERE id =
        // NULL, which SQL never treats as true, so no row is updated.
        if (entity.getId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getId());
        }
      }
    };
  }

  // Inserts one row and returns nothing, so the id SQLite assigns is not reported back to the
  // caller.
  @Override
  public void insertUserInfo(final UserInfo userInfo) {
    // Room's check that this blocking call is not made from within a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction so the insert either commits as a whole or not at all. It joins any
    // transaction the caller already holds.
    __db.beginTransaction();
    try {
      // Binds the entity through the bind method above and runs the INSERT. A conflict under OR
      // ABORT throws, which skips setTransactionSuccessful.
      __insertionAdapterOfUserInfo.insert(userInfo);
      // Reached only if the insert did not throw; without this mark, endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction: it commits when marked successful and rolls back after an
      // exception.
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserInfo(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE and returns the number of rows changed, which is discarded here. An
      // update whose id matches no row therefore finishes without any signal.
      __updateAdapterOfUserInfo.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row with active = 1, or null, and blocks the calling thread while the query
  // runs.
  @Override
  public UserInfo getActiveUserInfo() {
    final String _sql = "SELECT * FROM learn_user_info WHERE active = 1 LIMIT 1";
    // Borrows a pooled statement that takes no arguments; release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any reading. A missing column throws
      // IllegalArgumentException instead of returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
      final int _cursorIndexOfLearnDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "learnDuration");
      final int _cursorIndexOfLearnScore = CursorUtil.getColumnIndexOrThrow(_cursor, "learnScore");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
      final int _cursorIndexOfStudentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "studentNo");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final UserInfo _result;
      // LIMIT 1 keeps at most one row. If several rows have active = 1, which one is returned is
      // left to SQLite, because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // Each nullable column goes through isNull first so that SQL NULL becomes a Java null,
        // which the primitive getters cannot return.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpLastLoginTime;
        if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
          _tmpLastLoginTime = null;
        } else {
          _tmpLastLoginTime = _cursor.getString(_cursorIndexOfLastLoginTime);
        }
        final String _tmpLearnDuration;
        if (_cursor.isNull(_cursorIndexOfLearnDuration)) {
          _tmpLearnDuration = null;
        } else {
          _tmpLearnDuration = _cursor.getString(_cursorIndexOfLearnDuration);
        }
        final String _tmpLearnScore;
        if (_cursor.isNull(_cursorIndexOfLearnScore)) {
          _tmpLearnScore = null;
        } else {
          _tmpLearnScore = _cursor.getString(_cursorIndexOfLearnScore);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpStatusText;
        if (_cursor.isNull(_cursorIndexOfStatusText)) {
          _tmpStatusText = null;
        } else {
          _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
        }
        final String _tmpStudentNo;
        if (_cursor.isNull(_cursorIndexOfStudentNo)) {
          _tmpStudentNo = null;
        } else {
          _tmpStudentNo = _cursor.getString(_cursorIndexOfStudentNo);
        }
        final boolean _tmpActive;
        final int _tmp;
        // Any nonzero integer reads as true: 1 and 2 both give true, while 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        // The constructor arguments follow the table's column order, the same order in which the
        // insert binds them.
        _result = new UserInfo(_tmpId,_tmpUserId,_tmpAppId,_tmpAppName,_tmpNickName,_tmpAvatarUrl,_tmpMobile,_tmpToken,_tmpLastLoginTime,_tmpLearnDuration,_tmpLearnScore,_tmpStatus,_tmpStatusText,_tmpStudentNo,_tmpActive);
      } else {
        // No row matched, so the caller receives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including when a column lookup throws, so the cursor is always closed
      // and the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Performs the same read as getActiveUserInfo, but filters by userId bound as an integer.
  @Override
  public UserInfo getByUserId(final Long userId) {
    final String _sql = "SELECT * FROM learn_user_info WHERE userId = ? LIMIT 1";
    // acquire with 1 sizes the pooled statement for the single argument bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as NULL, and userId = NULL is never true in SQL, so the call then
    // matches no row and returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // From here on, the row is read exactly as in getActiveUserInfo.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
      final int _cursorIndexOfLearnDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "learnDuration");
      final int _cursorIndexOfLearnScore = CursorUtil.getColumnIndexOrThrow(_cursor, "learnScore");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
      final int _cursorIndexOfStudentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "studentNo");
      // Positions are looked up again on each call, because the two readers share no state.
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final UserInfo _result;
      // Only the first row is read, and LIMIT 1 already caps the result at one.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpLastLoginTime;
        if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
          _tmpLastLoginTime = null;
        } else {
          _tmpLastLoginTime = _cursor.getString(_cursorIndexOfLastLoginTime);
        }
        final String _tmpLearnDuration;
        if (_cursor.isNull(_cursorIndexOfLearnDuration)) {
          _tmpLearnDuration = null;
        } else {
          _tmpLearnDuration = _cursor.getString(_cursorIndexOfLearnDuration);
        }
        final String _tmpLearnScore;
        if (_cursor.isNull(_cursorIndexOfLearnScore)) {
          _tmpLearnScore = null;
        } else {
          _tmpLearnScore = _cursor.getString(_cursorIndexOfLearnScore);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpStatusText;
        if (_cursor.isNull(_cursorIndexOfStatusText)) {
          _tmpStatusText = null;
        } else {
          _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
        }
        final String _tmpStudentNo;
        if (_cursor.isNull(_cursorIndexOfStudentNo)) {
          _tmpStudentNo = null;
        } else {
          _tmpStudentNo = _cursor.getString(_cursorIndexOfStudentNo);
        }
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _result = new UserInfo(_tmpId,_tmpUserId,_tmpAppId,_tmpAppName,_tmpNickName,_tmpAvatarUrl,_tmpMobile,_tmpToken,_tmpLastLoginTime,_tmpLearnDuration,_tmpLearnScore,_tmpStatus,_tmpStatusText,_tmpStudentNo,_tmpActive);
      } else {
        // No row has this userId, so the result is null.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the statement on every path, as in getActiveUserInfo.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The DAO declares no type converters, so Room has none to provide for it.
    return Collections.emptyList();
  }
}
