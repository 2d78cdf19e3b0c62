/*
 * Declares the Room operations on learn_user_info: read the row whose active column is 1, read by
 * userId, and insert or update one UserInfo.
 */
package net.calleno.app.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import net.calleno.app.room.table.UserInfo;

@Dao
public interface UserInfoDao {
    @Query("SELECT * FROM learn_user_info WHERE active = 1 LIMIT 1")
    UserInfo getActiveUserInfo();

    @Query("SELECT * FROM learn_user_info WHERE userId = :userId LIMIT 1")
    UserInfo getByUserId(Long userId);

    @Insert
    void insertUserInfo(UserInfo userInfo);

    @Update
    void updateUserInfo(UserInfo userInfo);
}
