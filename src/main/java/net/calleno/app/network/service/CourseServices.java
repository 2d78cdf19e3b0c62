package net.calleno.app.network.service;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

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

import io.reactivex.rxjava3.core.Single;

/**
 * net.calleno.app.network.service
 * 课程服务类
 */
public interface CourseServices {

    /**
     * 获取用户实体
     */
    @GET("/api/v1/user/getUserInfo")
    Single<UserInfo> userInfo();



    /**
     * 搜索历史
     */
    @GET("/api/v1/search/history")
    Single<List<String>> searchHistory();

    /**
     * 搜索
     */
    @POST("/api/v1/search")
    Single<Page<HomeCourseItem>> searchKey(@Body SearchParams params);

    /**
     * 清空搜索历史
     */
    @GET("/api/v1/search/clearUserHistory")
    Single<Object> clearSearchHistory();

    /**
     * 删除账号
     */
    @DELETE("/api/v1/user/destroy")
    Single<Object> cancelAccount();

    /**
     * 首页
     */
    @GET("/api/v1/home/get")
    Single<HomeDataVo> homeData();

    /**
     * 广告
     */
    @POST("/api/v1/app/adverts/listAdvertForApp")
    Single<List<CourseAdVo>> courseAd();

    /**
     * 课程详情
     */
    @GET("/api/v1/course/getDetailById")
    Single<CourseDetailsVo> courseDetailsById(@Query("id") String id);

    /**
     * 课程列表
     */
    @POST("/api/v1/course/listPageByAppId")
    Single<Page<CourseType>> courseTypeAll(@Body HashMap<String, Object> map);

    /**
     * 课程列表
     */
    @POST("/api/v1/course/listPageByCategoryId")
    Single<Page<CourseType>> courseTypeList(@Body CourseTypeParams params);


    /**
     * 课程章节列表
     */
    @GET("/api/v1/course/getCourseChapters")
    Single<List<ChapterList>> queryChapterList(@Query("courseId") String id);

    /**
     * 章节详情
     */
    @GET("/api/v1/course/getChapterDetailById")
    Single<ChapterVo> queryChapterDetails(@Query("id") String id);

    /**
     * 我的课程，学习过的课程
     */
    @POST("/api/v1/learn/listLearnCourse")
    Single<Page<CourseType>> learnList(@Body HashMap<String, Object> params);

    /**
     * 收藏课程列表
     */
    @POST("/api/v1/favorite/listPage")
    Single<Page<CourseType>> collectList(@Body HashMap<String,Object> params);

    /**
     * 收藏课程
     */
    @POST("/api/v1/favorite/create")
    Single<Object> collectCreate(@Body HashMap<String,Object> params);

    /**
     * 取消收藏课程
     */
    @POST("/api/v1/favorite/cancel")
    Single<Object> collectCancel(@Body HashMap<String,Object> params);

    /**
     * 获取示例程序
     */
    @GET("/api/v1/program/mine/getAll")
    Single<ExampleCode> exampleCode();
}
