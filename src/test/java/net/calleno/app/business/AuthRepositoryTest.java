/*
 * Logging in through TestSupport.login must give status 1 and leave what the rest of the app reads
 * afterwards: an active UserInfo row in Room holding the phone number and a non-empty token, plus
 * the IS_LOGIN preference set to true.
 */
package net.calleno.app.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;

import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.room.LearnRoomDatabase;
import net.calleno.app.room.table.UserInfo;

import org.junit.Test;

public class AuthRepositoryTest extends AppTestBase {
    @Test
    public void loginStoresTheActiveUserInRoom() {
        assertEquals(1, TestSupport.login("13900000001").status);
        UserInfo user = LearnRoomDatabase.Companion.get().getUserInfoDao().getActiveUserInfo();
        assertEquals("13900000001", user.getMobile());
        assertTrue(user.getToken() != null && !user.getToken().isEmpty());
        assertTrue(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
    }
}
