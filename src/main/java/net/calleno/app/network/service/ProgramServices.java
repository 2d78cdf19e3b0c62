/*
 * Retrofit interface for the user's code programs: run a program item and receive its result,
 * list, save or delete the user's own programs, and fetch a starter program for a given language.
 * Each call emits a single value through an RxJava Single.
 */
package net.calleno.app.network.service;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import net.calleno.app.business.model.ProgramData;
import net.calleno.app.business.model.ProgramItem;
import net.calleno.app.business.model.ProgramResult;

import io.reactivex.rxjava3.core.Single;

public interface ProgramServices {

    @POST("/api/v1/program/run")
    Single<ProgramResult> run(@Body ProgramItem params);

    @GET("/api/v1/program/mine/getAll")
    Single<ProgramData> getAllProgram();

    @GET("/api/v1/program/getHelloWorld")
    Single<ProgramItem> getHelloWorld(@Query("lang") String lang);

    @DELETE("/api/v1/program/mine/delete")
    Single<Object> delete(@Query("id") String id);

    @POST("/api/v1/program/mine/saveOrUpdate")
    Single<Object> saveOrUpdate(@Body ProgramItem programItem);
}
