/*
 * Talks to the user service for login and SMS codes and keeps the local user table in step with a
 * successful login. onQuickAuth sends the request on the IO scheduler and, inside the stream, runs
 * doLogin before the result is emitted as LiveData. doLogin turns off the currently active user,
 * then inserts or updates the row for the returned user through copyUserDao, which also writes the
 * login flags to shared preferences.
 */
package net.calleno.app.business.auth;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.SPUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import net.calleno.app.business.model.LoginReq;
import net.calleno.app.business.model.LoginResult;
import net.calleno.app.business.model.SmsSendResult;
import net.calleno.app.business.repository.Resource;
import net.calleno.app.business.repository.RxLiveData;
import net.calleno.app.business.repository.SimpleRepository;
import net.calleno.app.network.service.UserService;
import net.calleno.app.room.LearnRoomDatabase;
import net.calleno.app.room.dao.UserInfoDao;
import net.calleno.app.room.table.UserInfo;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AuthRepositoryImpl extends SimpleRepository implements AuthRepository {
    @Override
    public LiveData<Resource<LoginResult>> onQuickAuth(LoginReq parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        // map runs on the IO thread set by subscribeOn, so the database writes in doLogin happen
        // off the main thread and finish before observers see the result.
        Single<LoginResult> single = getService(UserService.class).onLogin(parameter)
                .map(it -> {
                    doLogin(it);
                    return it;
                })
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(single);
    }

    @Override
    public LiveData<Resource<SmsSendResult>> onSmsSend(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        HashMap<String, Object> params = new HashMap<>();
        // The service expects the number under the key "mobileNumber".
        params.put("mobileNumber", phone);
        Single<SmsSendResult> single = getService(UserService.class).onSmsSend(params)
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(single);
    }


    /**
     * Leaves at most one row active: any current active user is switched off first, then the
     * returned user's row is marked active. If that user was already active, it is switched off
     * and then back on by copyUserDao.
     */
    private void doLogin(LoginResult value) {
        UserInfo activeInfo;
        UserInfoDao userInfoDao = null;
        UserInfo userInfo = null;
        // With no database or DAO no row is read or written, but copyUserDao still runs and sets
        // the preference flags.
        LearnRoomDatabase database = this.getDatabase();
        if (database != null) {
            userInfoDao = database.getUserInfoDao();
        }
        if (userInfoDao == null) {
            activeInfo = null;
        } else {
            activeInfo = userInfoDao.getActiveUserInfo();
        }
        if (activeInfo != null && activeInfo.getActive()) {
            activeInfo.setActive(false);
            if (userInfoDao != null) {
                userInfoDao.updateUserInfo(activeInfo);
            }
        }


        if (userInfoDao != null) {
            userInfo = userInfoDao.getByUserId(value.getId());
        }

        // No row for this id means a first login on the device, so a new row is inserted;
        // otherwise the existing row is refreshed in place.
        if (userInfo == null) {
            UserInfo newUserInfo = new UserInfo();
            this.copyUserDao(value, newUserInfo);
            if (userInfoDao != null) {
                userInfoDao.insertUserInfo(newUserInfo);
            }
        } else {
            this.copyUserDao(value, userInfo);
            if (userInfoDao != null) {
                userInfoDao.updateUserInfo(userInfo);
            }
        }
    }

    /**
     * Copies only non-null fields, so on an update a null nickname or token in the response keeps
     * the stored value. The row is always marked active.
     */
    public UserInfo copyUserDao(LoginResult loginResp, UserInfo loginInfo) {
        Intrinsics.checkNotNullParameter(loginResp, "loginResp");
        Intrinsics.checkNotNullParameter(loginInfo, "loginInfo");
        loginInfo.setActive(true);
        Number id = loginResp.getId();
        if (id != null) {
            // An id of 42 is stored as "42"; longValue drops any fraction from a non-integer
            // Number.
            loginInfo.setUserId(String.valueOf(id.longValue()));
        }

        String nickName = loginResp.getNickName();
        if (nickName != null) {
            loginInfo.setNickName(nickName);
        }

        String value = loginResp.getAvatarUrl();
        if (value != null) {
            loginInfo.setAvatarUrl(value);
        }

        value = loginResp.getToken();
        if (value != null) {
            loginInfo.setToken(value);
        }

        value = loginResp.getMobile();
        if (value != null) {
            loginInfo.setMobile(value);
        }
        var preferenceStore = SPUtils.getInstance();
        // These flags are written on every call, even when no database row is saved.
        preferenceStore.put("IS_LOGIN", true);
        preferenceStore.put("IM_USER_ID", String.valueOf(loginInfo.getUserId()));
        return loginInfo;
    }
}
