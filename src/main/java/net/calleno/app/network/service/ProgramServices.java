package net.calleno.app.network.service;

import gb.Body;
import gb.DELETE;
import gb.GET;
import gb.POST;
import gb.Query;

import net.calleno.app.business.model.ProgramData;
import net.calleno.app.business.model.ProgramItem;
import net.calleno.app.business.model.ProgramResult;

import o7.Call;

public interface ProgramServices {

    /**
     * Sends the program to the server to run and returns its result.
     */
    @POST("/api/v1/program/run")
    Call<ProgramResult> run(@Body ProgramItem params);

    /**
     * Same path as CourseServices.exampleCode, but the reply is parsed here as ProgramData.
     */
    @GET("/api/v1/program/mine/getAll")
    Call<ProgramData> getAllProgram();

    @GET("/api/v1/program/getHelloWorld")
    Call<ProgramItem> getHelloWorld(@Query("lang") String lang);

    @DELETE("/api/v1/program/mine/delete")
    Call<Object> delete(@Query("id") String id);

    @POST("/api/v1/program/mine/saveOrUpdate")
    Call<Object> saveOrUpdate(@Body ProgramItem programItem);
}
