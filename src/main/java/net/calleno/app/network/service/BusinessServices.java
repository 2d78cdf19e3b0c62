package net.calleno.app.network.service;

import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Single;

/**
 * net.calleno.app.network.service
 * 业务服务类
 */
public interface BusinessServices {


    /**
     * 获取当前用户的STS临时凭证
     */
    @POST("/api/v1/obs/sts/getCurrentUserStsAssumeRole")
    Single<String> getPassSts();

}
