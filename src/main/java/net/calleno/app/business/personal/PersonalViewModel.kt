/*
 * Turns single user actions into CourseServices requests and exposes each outcome as LiveData of
 * Resource. Each post method hands its argument to an EventLiveData, whose lambda builds an
 * RxLiveData that runs the call on the IO scheduler. Screens observe the matching Result field to
 * get that outcome. The favourites and learnt lists share pageParams, so both always ask for pages
 * of the same size.
 */
package net.calleno.app.business.personal

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.schedulers.Schedulers
import net.calleno.app.activity.base.EventLiveData
import net.calleno.app.business.model.CourseType
import net.calleno.app.business.repository.Resource
import net.calleno.app.business.repository.RxLiveData
import net.calleno.app.business.repository.SimpleRepository
import net.calleno.app.network.service.CourseServices

/**
 * The user's favourites and learnt courses (20 a page), and account cancelling.
 */
class PersonalViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = SimpleRepository()
    /**
     * Builds a request body whose single key, courseId, holds the posted id; collectCancel below
     * sends the same shape to another endpoint.
     */
    private val collectCreate = EventLiveData.of<String, Resource<Any>> { id ->
        RxLiveData.of(service().collectCreate(hashMapOf<String, Any>("courseId" to id)).subscribeOn(Schedulers.io()))
    }
    val collectCreateResult: LiveData<Resource<Any>> = collectCreate
    private val collectCancel = EventLiveData.of<String, Resource<Any>> { id ->
        RxLiveData.of(service().collectCancel(hashMapOf<String, Any>("courseId" to id)).subscribeOn(Schedulers.io()))
    }
    val collectCancelResult: LiveData<Resource<Any>> = collectCancel
    /**
     * map keeps only the records of the paged reply, so observers receive the list itself, which
     * may be null; posting page 2 sends pageIndex 2 with pageSize 20.
     */
    private val collectList = EventLiveData.of<Int, Resource<List<CourseType>?>> { page ->
        RxLiveData.of(service().collectList(pageParams(page)).map { it.records }.subscribeOn(Schedulers.io()))
    }
    val collectListResult: LiveData<Resource<List<CourseType>?>> = collectList
    private val learnList = EventLiveData.of<Int, Resource<List<CourseType>?>> { page ->
        RxLiveData.of(service().learnList(pageParams(page)).map { it.records }.subscribeOn(Schedulers.io()))
    }
    val learnListResult: LiveData<Resource<List<CourseType>?>> = learnList
    /**
     * Void has no instances, so null is the only event this can take, and that is what
     * postCancelAccount sends.
     */
    private val cancelAccount = EventLiveData.of<Void, Resource<Any>> {
        RxLiveData.of(service().cancelAccount().subscribeOn(Schedulers.io()))
    }
    val cancelAccountResult: LiveData<Resource<Any>> = cancelAccount

    fun postCollectCreate(id: String) = collectCreate.postEvent(id)

    fun postCollectCancel(id: String) = collectCancel.postEvent(id)

    fun postCollectList(page: Int) = collectList.postEvent(page)

    fun postLearntList(page: Int) = learnList.postEvent(page)

    fun postCancelAccount() = cancelAccount.postEvent(null)

    private fun pageParams(page: Int) = hashMapOf<String, Any>("pageIndex" to page, "pageSize" to 20)

    /**
     * Fetched from the repository on every request instead of being stored in a field.
     */
    private fun service() = repository.getService(CourseServices::class.java)
}
