/*
 * Holds the login and SMS-code requests for a screen and exposes their results as LiveData.
 * postSmsSend and postLogin push inputs into EventLiveData objects built in the constructor, which
 * pass each input to AuthRepositoryImpl and expose the repository's Resource results through
 * getSmsSendResult and getLoginResult.
 */
package net.calleno.app.business.auth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import net.calleno.app.activity.base.EventLiveData;
import net.calleno.app.business.model.LoginReq;
import net.calleno.app.business.model.LoginResult;
import net.calleno.app.business.model.SmsSendResult;
import net.calleno.app.business.repository.Resource;

/**
 * 登录与短信验证码
 */
public final class AuthViewModel extends AndroidViewModel {
    /**
     * Takes a phone number as input and emits the repository's Resource for sending the SMS code.
     */
    private final EventLiveData<String, Resource<SmsSendResult>> smsSend;
    private final AuthRepository mRepository = new AuthRepositoryImpl();
    /**
     * Takes a LoginReq as input and emits the Resource of the login, which also updates the local
     * user table.
     */
    private final EventLiveData<LoginReq, Resource<LoginResult>> login;

    public final LiveData<Resource<SmsSendResult>> getSmsSendResult() {
        return  this.smsSend;
    }

    public final LiveData<Resource<LoginResult>> getLoginResult() {
        return  this.login;
    }

    public final void postSmsSend(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        // Observers of getSmsSendResult receive the outcome; nothing is returned here.
        this.smsSend.postEvent(phone);
    }

    public final void postLogin(String phone, String code, String token) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(token, "token");
        // The three strings are passed to LoginReq in the order phone, code, token, which must
        // match its constructor.
        this.login.postEvent(new LoginReq(phone, code, token));
    }

    public AuthViewModel(Application application) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "application");
        // The function is stored and runs when an input is posted, by which point mRepository has
        // been set by its field initializer.
        this.smsSend = EventLiveData.of((String input) -> {
            Intrinsics.checkNotNullExpressionValue(input, "input");
            return this.mRepository.onSmsSend(input);
        });

        this.login = EventLiveData.of((LoginReq input) -> {
            Intrinsics.checkNotNullExpressionValue(input, "input");
            return this.mRepository.onQuickAuth(input);
        });
    }
}
