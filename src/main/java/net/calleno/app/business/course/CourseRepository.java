/*
 * Declares the course data requests the app can make: chapter and course details, chapter lists,
 * course types, home data, course ads, example code, and keyword search with its history. Each
 * method returns a LiveData of Resource, so callers observe the result rather than receive it
 * directly.
 */
package net.calleno.app.business.course;

import androidx.lifecycle.LiveData;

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

public interface CourseRepository {
    LiveData<Resource<ChapterVo>> chapterDetails(String id);

    LiveData<Resource<List<ChapterList>>> chapterList(String courseId);

    LiveData<Resource<Object>> clearSearchHistory();

    LiveData<Resource<ExampleCode>> compileCodeData();

    LiveData<Resource<CourseDetailsVo>> courseDetailsById(String id);

    /**
     * The shown implementation sends index as the pageIndex of a paged request.
     */
    LiveData<Resource<List<CourseType>>> courseTypeAll(int index);

    LiveData<Resource<List<CourseType>>> courseTypeList(CourseTypeParams params);

    LiveData<Resource<HomeDataVo>> homeData();

    LiveData<Resource<List<CourseAdVo>>> onCourseAd();

    LiveData<Resource<List<String>>> onSearchHistory();

    LiveData<Resource<List<HomeCourseItem>>> onSearchKey(SearchParams keyword);

}
