/*
 * Login calls. onSmsSend requests a code for a phone and yields a token, and onQuickAuth logs in
 * with LoginReq. Both deliver Resource results through LiveData.
 */
package net.calleno.app.business.auth;

import androidx.lifecycle.LiveData;

import net.calleno.app.business.model.LoginReq;
import net.calleno.app.business.model.LoginResult;
import net.calleno.app.business.model.SmsSendResult;
import net.calleno.app.business.repository.Resource;

public interface AuthRepository {
    LiveData<Resource<LoginResult>> onQuickAuth(LoginReq parameter);

    LiveData<Resource<SmsSendResult>> onSmsSend(String phone);
}
