package net.calleno.app.network.service;

import ca.FeedbackReq;

import gb.Body;
import gb.POST;

import o7.Call;

public interface FeedbackServices {

    /**
     * Unlike the other paths, no leading slash, so Retrofit resolves it relative to the base URL's
     * path.
     */
    @POST("api/v1/feedback/post")
    Call<Object> post(@Body FeedbackReq req);

}
