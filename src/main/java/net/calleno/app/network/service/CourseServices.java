package net.calleno.app.network.service;

import gb.Body;
import gb.DELETE;
import gb.GET;
import gb.POST;
import gb.Query;

import java.util.HashMap;
import java.util.List;

import net.calleno.app.business.model.ChapterList;
import net.calleno.app.business.model.ChapterVo;
import net.calleno.app.business.model.CourseAdVo;
import net.calleno.app.business.model.CourseDetailsVo;
import net.calleno.app.business.model.CourseType;
import net.calleno.app.business.model.CourseTypeParams;
import net.calleno.app.business.model.ExampleCode;
import net.calleno.app.business.model.HomeCourseItem;
import net.calleno.app.business.model.HomeDataVo;
import net.calleno.app.business.model.SearchParams;
import net.calleno.app.network.model.Page;
import net.calleno.app.room.table.UserInfo;

import o7.Call;

/**
 * net.calleno.app.network.service
 * 课程服务类
 */
public interface CourseServices {

    /**
     * 获取用户实体
     */
    @GET("/api/v1/user/getUserInfo")
    Call<UserInfo> userInfo();



    /**
     * 搜索历史
     */
    @GET("/api/v1/search/history")
    Call<List<String>> searchHistory();

    /**
     * 搜索
     */
    @POST("/api/v1/search")
    Call<Page<HomeCourseItem>> searchKey(@Body SearchParams params);

    /**
     * 清空搜索历史
     */
    @GET("/api/v1/search/clearUserHistory")
    Call<Object> clearSearchHistory();

    /**
     * 删除账号
     */
    @DELETE("/api/v1/user/destroy")
    Call<Object> cancelAccount();

    /**
     * 首页
     */
    @GET("/api/v1/home/get")
    Call<HomeDataVo> homeData();

    /**
     * 广告
     */
    @POST("/api/v1/app/adverts/listAdvertForApp")
    Call<List<CourseAdVo>> courseAd();

    /**
     * 课程详情
     */
    @GET("/api/v1/course/getDetailById")
    Call<CourseDetailsVo> courseDetailsById(@Query("id") String id);

    /**
     * 课程列表
     */
    @POST("/api/v1/course/listPageByAppId")
    Call<Page<CourseType>> courseTypeAll(@Body HashMap<String, Object> map);

    /**
     * 课程列表
     */
    @POST("/api/v1/course/listPageByCategoryId")
    Call<Page<CourseType>> courseTypeList(@Body CourseTypeParams params);


    /**
     * 课程章节列表
     */
    @GET("/api/v1/course/getCourseChapters")
    Call<List<ChapterList>> queryChapterList(@Query("courseId") String id);

    /**
     * 章节详情
     */
    @GET("/api/v1/course/getChapterDetailById")
    Call<ChapterVo> queryChapterDetails(@Query("id") String id);

    /**
     * 我的课程，学习过的课程
     */
    @POST("/api/v1/learn/listLearnCourse")
    Call<Page<CourseType>> learnList(@Body HashMap<String, Object> params);

    /**
     * 收藏课程列表
     */
    @POST("/api/v1/favorite/listPage")
    Call<Page<CourseType>> collectList(@Body HashMap<String,Object> params);

    /**
     * 收藏课程
     */
    @POST("/api/v1/favorite/create")
    Call<Object> collectCreate(@Body HashMap<String,Object> params);

    /**
     * 取消收藏课程
     */
    @POST("/api/v1/favorite/cancel")
    Call<Object> collectCancel(@Body HashMap<String,Object> params);

    /**
     * 获取示例程序
     */
    @GET("/api/v1/program/mine/getAll")
    Call<ExampleCode> exampleCode();
}
