package net.calleno.app.network.interceptor;

import android.app.Activity;
import android.content.Intent;

import ca.d0_2;
import ca.f0_2;
import ca.y_2;

import g9.i_2;

import net.calleno.app.activity.account.LoginActivity;
import net.calleno.app.room.LearnRoomDatabase;
import net.calleno.app.room.dao.UserInfoDao;
import net.calleno.app.room.table.UserInfo;
import net.calleno.app.utils.PublicMethodKt;

/**
 * Adds the app headers to every request, plus a bearer token when a stored user has one.
 */
public final class TokenInterceptor implements y_2 {
    @Override
    public f0_2 intercept(y_2.a_2 chain) {
        i_2.e(chain, "chain");
        LearnRoomDatabase room = LearnRoomDatabase.Companion.get();
        // If the database, the DAO, the active user or the token is missing, the request goes out
        // without Authorization instead of failing.
        UserInfoDao userInfoDao = room == null ? null : room.getUserInfoDao();
        UserInfo activeUserInfo = userInfoDao == null ? null : userInfoDao.getActiveUserInfo();
        d0_2 request = chain.S();
        d0_2.a_2 builder = request.h();
        builder.a("X-App-Version-Code", "20220819");
        builder.a("X-App-Version-Name", "1.0.3");
        builder.a("X-App-Channel", "vivo");
        builder.a("X-App-Id", "YOUR_APP_ID");
        if (activeUserInfo != null) {
            String token = activeUserInfo.getToken();
            if (token != null) {
                builder.a("Authorization", i_2.l("Bearer ", token));
            }
        }
        f0_2 response = chain.b(builder.b());
        // The status is checked only after the call returns. The response is passed on unchanged
        // even when the login screen is opened.
        int code = response.B();
        // Unauthorized or forbidden: send the user back to the login screen
        if (403 == code || 401 == code) {
            PublicMethodKt.startLoginService(1, "");
            Activity activity = com.blankj.utilcode.util.a_2.c();
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        return response;
    }
}
