/*
 * Adds app version, channel and id headers to every outgoing request, plus a bearer Authorization
 * header when the stored active user has a token, then sends it on. When the server answers 401 or
 * 403, it starts the logout service and opens the login screen over the top activity, and still
 * returns the response to the caller.
 */
package net.calleno.app.network.interceptor;

import android.app.Activity;
import android.content.Intent;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import net.calleno.app.BuildConfig;
import net.calleno.app.activity.account.LoginActivity;
import net.calleno.app.room.LearnRoomDatabase;
import net.calleno.app.room.dao.UserInfoDao;
import net.calleno.app.room.table.UserInfo;
import net.calleno.app.utils.Constant;
import net.calleno.app.utils.PublicMethodKt;

public final class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The lookup runs on the thread that executes the call; a missing database, DAO or active
        // user only leaves the Authorization header out.
        LearnRoomDatabase room = LearnRoomDatabase.Companion.get();
        UserInfoDao userInfoDao = room == null ? null : room.getUserInfoDao();
        UserInfo activeUserInfo = userInfoDao == null ? null : userInfoDao.getActiveUserInfo();
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.addHeader("X-App-Version-Code", String.valueOf(BuildConfig.VERSION_CODE));
        builder.addHeader("X-App-Version-Name", BuildConfig.VERSION_NAME);
        builder.addHeader("X-App-Channel", BuildConfig.FLAVOR_market);
        builder.addHeader("X-App-Id", BuildConfig.APP_ID);
        if (activeUserInfo != null) {
            String token = activeUserInfo.getToken();
            if (token != null) {
                // For example, token "abc" gives the header "Authorization: Bearer abc".
                builder.addHeader("Authorization", "Bearer " + token);
            }
        }
        Response response = chain.proceed(builder.build());
        int code = response.code();
        // Unauthorized or forbidden: send the user back to the login screen
        if (403 == code || 401 == code) {
            PublicMethodKt.startLoginService(Constant.SERVICE_LOGIN_OUT, "");
            Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            // With no top activity, no screen opens, but the logout service has already been
            // started.
            if (activity != null) activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        // Returned unchanged, so the caller still sees the 401 or 403 code.
        return response;
    }
}
