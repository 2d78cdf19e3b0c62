/*
 * Exposes course data to the UI as one LiveData stream per request kind, each backed by an
 * EventLiveData whose lambda calls the shared CourseRepository. A screen observes a stream through
 * its get…Result method and starts a load through the matching post… method. The posted value is
 * the lambda's input: a SearchParams, an id, a page, or null for requests with no input. Results
 * come back wrapped in Resource.
 */
package net.calleno.app.business.course

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import net.calleno.app.activity.base.EventLiveData
import net.calleno.app.business.model.ChapterList
import net.calleno.app.business.model.ChapterVo
import net.calleno.app.business.model.CourseDetailsVo
import net.calleno.app.business.model.CourseType
import net.calleno.app.business.model.CourseTypeParams
import net.calleno.app.business.model.ExampleCode
import net.calleno.app.business.model.HomeCourseItem
import net.calleno.app.business.model.HomeDataVo
import net.calleno.app.business.model.SearchParams
import net.calleno.app.business.repository.Resource

class CourseViewModel(application: Application) : AndroidViewModel(application)
{
    /**
     * A single repository instance serves every request lambda below; it is declared before init
     * so it is already assigned when the lambdas capture it.
     */
    private val mRepository: CourseRepository = CourseRepositoryImpl()
    /**
     * The first type argument is the input a post call carries and the second is the result
     * observers receive; Void inputs are posted as null.
     */
    private val homeData: EventLiveData<Void, Resource<HomeDataVo>>
    private val compileCode: EventLiveData<Void, Resource<ExampleCode>>

    private val searchKey: EventLiveData<SearchParams, Resource<List<HomeCourseItem>>>
    private val searchHistory: EventLiveData<Void, Resource<List<String>>>
    private val clearSearchHistory: EventLiveData<Void, Resource<Any>>

    private val courseDetails: EventLiveData<String, Resource<CourseDetailsVo>>

    private val chapterList: EventLiveData<String, Resource<List<ChapterList>>>
    private val chapterDetails: EventLiveData<String, Resource<ChapterVo>>

    private val courseTypeList: EventLiveData<CourseTypeParams, Resource<List<CourseType>>>
    private val courseTypeAll: EventLiveData<Int, Resource<List<CourseType>>>

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every val above
     * must be assigned here or the class will not compile.
     */
    init
    {
        homeData = EventLiveData.of { mRepository.homeData() }
        compileCode = EventLiveData.of { mRepository.compileCodeData() }

        // The SearchParams built in postSearchKey is passed to the repository unchanged.
        searchKey = EventLiveData.of { params -> mRepository.onSearchKey(params) }
        searchHistory = EventLiveData.of { mRepository.onSearchHistory() }
        clearSearchHistory = EventLiveData.of { mRepository.clearSearchHistory() }

        courseDetails = EventLiveData.of { id -> mRepository.courseDetailsById(id) }

        chapterList = EventLiveData.of { id -> mRepository.chapterList(id) }
        chapterDetails = EventLiveData.of { id -> mRepository.chapterDetails(id) }

        courseTypeList = EventLiveData.of { params -> mRepository.courseTypeList(params) }
        // The posted Int page number is passed straight to the repository.
        courseTypeAll = EventLiveData.of { page -> mRepository.courseTypeAll(page) }
    }

    fun postCompileCode()
    {
        // The input type is Void, so null is the only value that can be posted, and the lambda
        // ignores it.
        compileCode.postEvent(null)
    }

    fun postHomeData()
    {
        homeData.postEvent(null)
    }

    /**
     * Each getter returns the same EventLiveData typed as plain LiveData, so observers only read
     * results, and new requests go through the post methods.
     */
    fun getHomeDataResult(): LiveData<Resource<HomeDataVo>>
    {
        return homeData
    }

    fun getCompileCodeResult(): LiveData<Resource<ExampleCode>>
    {
        return compileCode
    }

    fun getSearchResult(): LiveData<Resource<List<HomeCourseItem>>>
    {
        return searchKey
    }

    fun getHistoryResult(): LiveData<Resource<List<String>>>
    {
        return searchHistory
    }

    fun getCourseDetailsResult(): LiveData<Resource<CourseDetailsVo>>
    {
        return courseDetails
    }

    fun getClearResult(): LiveData<Resource<Any>>
    {
        return clearSearchHistory
    }

    fun getChapterListResult(): LiveData<Resource<List<ChapterList>>>
    {
        return chapterList
    }

    fun getChapterDetailsResult(): LiveData<Resource<ChapterVo>>
    {
        return chapterDetails
    }

    fun getCourseTypeListResult(): LiveData<Resource<List<CourseType>>>
    {
        return courseTypeList
    }

    fun getCourseTypeAllResult(): LiveData<Resource<List<CourseType>>>
    {
        return courseTypeAll
    }

    /**
     * Searches courses by keyword; page defaults to 1.
     */
    fun postSearchKey(keyword: String, page: Int = 1)
    {
        // Keyword and page travel together in one SearchParams. For example,
        // postSearchKey("kotlin") sends page 1 and postSearchKey("kotlin", 3) sends page 3.
        searchKey.postEvent(SearchParams(keyword, page))
    }

    fun postSearchHistory()
    {
        searchHistory.postEvent(null)
    }

    fun postClearSearchHistory()
    {
        // The result is typed Resource<Any>, so observers can only check its state and cannot rely
        // on a typed payload.
        clearSearchHistory.postEvent(null)
    }

    fun postCourseDetails(id: String)
    {
        courseDetails.postEvent(id)
    }

    fun postChapterList(courseId: String)
    {
        // The courseId becomes the String input of the chapterList lambda.
        chapterList.postEvent(courseId)
    }

    fun postChapterDetails(id: String)
    {
        chapterDetails.postEvent(id)
    }

    fun postCourseTypeList(id: String, page: Int)
    {
        // The category id and page are bundled into one CourseTypeParams. For example, ("3", 2)
        // requests page 2 of category "3".
        courseTypeList.postEvent(CourseTypeParams(id, page))
    }

    /**
     * Posts the page index of the listing of all courses, which has no category filter.
     */
    fun postCourseTypeAll(page: Int)
    {
        courseTypeAll.postEvent(page)
    }
}
