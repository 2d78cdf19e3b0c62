package net.calleno.app.network.service;

import gb.Body;
import gb.POST;

import java.util.HashMap;

import net.calleno.app.business.model.LoginReq;
import net.calleno.app.business.model.LoginResult;
import net.calleno.app.business.model.SmsSendResult;
import net.calleno.app.business.model.learn.UpdateLearnDuration;
import net.calleno.app.business.model.learn.UpdateLearnProgress;

import o7.Call;

/**
 * net.calleno.app.network.service
 * 用户服务类
 */
public interface UserService {

    /**
     * 短信服务
     */
    @POST("/api/v1/sms/send")
    Call<SmsSendResult> onSmsSend(@Body HashMap<String, Object> map);

    /**
     * 登录
     */
    @POST("/api/v1/login/loginByVerifyCode")
    Call<LoginResult> onLogin(@Body LoginReq loginReq);
    
    /**
     * 更新学习进度
     */
    @POST("/api/v1/learn/updateLearnProgress")
    Call<Object> updateLearnProgress(@Body UpdateLearnProgress params);
    
    /**
     * 累计学习时长
     */
    @POST("/api/v1/learn/updateLearnDuration")
    Call<Object> updateLearnDuration(@Body UpdateLearnDuration params);

    /**
     * 获取用户实体
     */
    @POST("/api/v1/app/user/info/getCurrentUserInfo")
    Call<String> getUserInfo();

    /**
     * 修改用户信息
     */
    @POST("/api/v1/app/user/info/modifyCurrentUserInfo")
    Call<Object> updateUserInfo(@Body String user);
}
