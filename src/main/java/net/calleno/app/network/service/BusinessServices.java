package net.calleno.app.network.service;

import gb.POST;

import o7.Call;

/**
 * net.calleno.app.network.service
 * 业务服务类
 */
public interface BusinessServices {


    /**
     * 获取当前用户的STS临时凭证
     */
    @POST("/api/v1/obs/sts/getCurrentUserStsAssumeRole")
    Call<String> getPassSts();

}
