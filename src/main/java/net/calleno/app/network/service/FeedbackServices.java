/*
 * Retrofit interface that posts a multipart feedback form and emits the server reply once.
 */
package net.calleno.app.network.service;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Single;

public interface FeedbackServices {

    @POST("api/v1/feedback/post")
    Single<Object> post(@Body MultipartBody req);

}
