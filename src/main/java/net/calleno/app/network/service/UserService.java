package net.calleno.app.network.service;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.HashMap;

import net.calleno.app.business.model.LoginReq;
import net.calleno.app.business.model.LoginResult;
import net.calleno.app.business.model.SmsSendResult;
import net.calleno.app.business.model.learn.UpdateLearnDuration;
import net.calleno.app.business.model.learn.UpdateLearnProgress;

import io.reactivex.rxjava3.core.Single;

/**
 * net.calleno.app.network.service
 * 用户服务类
 */
public interface UserService {

    /**
     * 短信服务
     */
    @POST("/api/v1/sms/send")
    Single<SmsSendResult> onSmsSend(@Body HashMap<String, Object> map);

    /**
     * 登录
     */
    @POST("/api/v1/login/loginByVerifyCode")
    Single<LoginResult> onLogin(@Body LoginReq loginReq);
    
    /**
     * 更新学习进度
     */
    @POST("/api/v1/learn/updateLearnProgress")
    Single<Object> updateLearnProgress(@Body UpdateLearnProgress params);
    
    /**
     * 累计学习时长
     */
    @POST("/api/v1/learn/updateLearnDuration")
    Single<Object> updateLearnDuration(@Body UpdateLearnDuration params);

    /**
     * 获取用户实体
     */
    @POST("/api/v1/app/user/info/getCurrentUserInfo")
    Single<String> getUserInfo();

    /**
     * 修改用户信息
     */
    @POST("/api/v1/app/user/info/modifyCurrentUserInfo")
    Single<Object> updateUserInfo(@Body String user);
}
