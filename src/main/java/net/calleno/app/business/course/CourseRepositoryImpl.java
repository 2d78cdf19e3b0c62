/*
 * Implements CourseRepository by turning each call into a request on the CourseServices object
 * from getService, then wrapping the resulting Single with RxLiveData.of so the UI can observe a
 * Resource. Every request is subscribed on the RxJava io scheduler, which keeps the network work
 * off the calling thread. The three paged endpoints (both course type lists and keyword search)
 * are mapped through Page::getRecords, so callers get the record list rather than the Page
 * wrapper. The class holds no state of its own, and each call builds a fresh Single and a fresh
 * LiveData.
 */
package net.calleno.app.business.course;

import androidx.lifecycle.LiveData;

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
import net.calleno.app.business.repository.Resource;
import net.calleno.app.business.repository.RxLiveData;
import net.calleno.app.business.repository.SimpleRepository;
import net.calleno.app.network.model.Page;
import net.calleno.app.network.service.CourseServices;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 课程数据仓库实现
 * 负责课程相关数据的获取和处理
 */
public final class CourseRepositoryImpl extends SimpleRepository implements CourseRepository {

    /**
     * 获取章节详情
     * @param id 章节ID
     * @return 章节详情LiveData
     */
    @Override
    public LiveData<Resource<ChapterVo>> chapterDetails(String id) {
        // subscribeOn only chooses the thread the request starts on; where the result is delivered
        // is left to RxLiveData.of.
        Single<ChapterVo> single = getService(CourseServices.class)
                .queryChapterDetails(id)
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(single);
    }

    /**
     * 获取章节列表
     * @param courseId 课程ID
     * @return 章节列表LiveData
     */
    @Override
    public LiveData<Resource<List<ChapterList>>> chapterList(String courseId) {
        Single<List<ChapterList>> single = getService(CourseServices.class)
                .queryChapterList(courseId)
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(single);
    }

    /**
     * 清除搜索历史记录
     * @return 清除结果LiveData
     */
    @Override
    public LiveData<Resource<Object>> clearSearchHistory() {
        // Built inline instead of through a local variable, but the chain is the same: request, io
        // scheduler, wrap.
        return RxLiveData.of(getService(CourseServices.class)
                .clearSearchHistory()
                .subscribeOn(Schedulers.io()));
    }

    /**
     * 获取示例代码数据
     * @return 示例代码LiveData
     */
    @Override
    public LiveData<Resource<ExampleCode>> compileCodeData() {
        Single<ExampleCode> single = getService(CourseServices.class)
                .exampleCode()
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(single);
    }

    /**
     * 获取课程详情
     * @param id 课程ID
     * @return 课程详情LiveData
     */
    @Override
    public LiveData<Resource<CourseDetailsVo>> courseDetailsById(String id) {
        Single<CourseDetailsVo> single = getService(CourseServices.class)
                .courseDetailsById(id)
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(single);
    }

    /**
     * 获取所有课程类型
     * @param index 页码
     * @return 课程类型列表LiveData
     */
    @Override
    public LiveData<Resource<List<CourseType>>> courseTypeAll(int index) {
        // Paging is fixed here: pageIndex is the caller's index and pageSize is always 20, so
        // index 3 sends {pageIndex=3, pageSize=20}.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageIndex", index);
        paramsMap.put("pageSize", 20);
        // The service returns a Page, and map keeps only its records list, so the LiveData holds
        // List<CourseType>. Placing map before subscribeOn changes nothing, because subscribeOn
        // affects the whole upstream subscription.
        Single<List<CourseType>> single = getService(CourseServices.class)
                .courseTypeAll(paramsMap)
                .map(Page::getRecords)
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(single);
    }

    /**
     * 获取课程类型列表
     * @param params 课程类型参数
     * @return 课程类型列表LiveData
     */
    @Override
    public LiveData<Resource<List<CourseType>>> courseTypeList(CourseTypeParams params) {
        // Uses the same Page unwrapping as courseTypeAll, but the paging and filter values come
        // from the caller's CourseTypeParams instead of being built here.
        Single<List<CourseType>> single = getService(CourseServices.class)
                .courseTypeList(params)
                .map(Page::getRecords)
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(single);
    }

    /**
     * 获取首页数据
     * @return LiveData<Resource<HomeDataVo>> 首页数据响应结果
     */
    @Override
    public LiveData<Resource<HomeDataVo>> homeData() {
        // 调用课程服务接口获取首页数据
        Single<HomeDataVo> single = getService(CourseServices.class)
                .homeData()
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(single);
    }


    /**
     * 获取课程广告列表
     * @return 包含课程广告列表的LiveData
     */
    @Override
    public LiveData<Resource<List<CourseAdVo>>> onCourseAd() {
        // The ad list arrives as a plain list, so there is no Page to unwrap.
        Single<List<CourseAdVo>> single = getService(CourseServices.class)
                .courseAd()
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(single);
    }

    /**
     * 获取搜索历史记录
     * @return 包含搜索历史记录列表的LiveData
     */
    @Override
    public LiveData<Resource<List<String>>> onSearchHistory() {
        Single<List<String>> single = getService(CourseServices.class)
                .searchHistory()
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(single);
    }

    /**
     * 根据关键词搜索课程
     * @param keyword 搜索参数对象,包含搜索关键词等信息
     * @return 包含课程列表的LiveData
     */
    @Override
    public LiveData<Resource<List<HomeCourseItem>>> onSearchKey(SearchParams keyword) {
        // keyword is the whole SearchParams object and is passed to the service unchanged; the
        // paged result is reduced to its records, like the course type lists.
        Single<List<HomeCourseItem>>  single = getService(CourseServices.class)
                .searchKey(keyword)
                .map(Page::getRecords)
                .subscribeOn(Schedulers.io());
        return RxLiveData.of(single);
    }
}
