/*
 * Loads the user's program lists and deletes programs through ProgramServices, each as an
 * RxLiveData request on the IO scheduler. postProgramDataEvent triggers the load, and its Resource
 * appears on programData. delete is exposed directly, so callers post a program id to it and
 * observe it themselves.
 */
package net.calleno.app.business.program

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.schedulers.Schedulers
import net.calleno.app.activity.base.EventLiveData
import net.calleno.app.business.model.ProgramData
import net.calleno.app.business.repository.Resource
import net.calleno.app.business.repository.RxLiveData
import net.calleno.app.business.repository.SimpleRepository
import net.calleno.app.network.service.ProgramServices

/**
 * The example and own programs; delete takes a program id.
 */
class ProgramViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = SimpleRepository()
    private val program = EventLiveData.of<Void, Resource<ProgramData>> {
        RxLiveData.of(service().getAllProgram().subscribeOn(Schedulers.io()))
    }
    val programData: LiveData<Resource<ProgramData>> = program
    /**
     * Public as the EventLiveData itself, unlike program, because callers both post to it and
     * observe it.
     */
    val delete: EventLiveData<String, Resource<Any>> = EventLiveData.of { id ->
        RxLiveData.of(service().delete(id).subscribeOn(Schedulers.io()))
    }

    fun postProgramDataEvent() {
        // null is the only value an event typed Void can carry.
        program.postEvent(null)
    }

    private fun service() = repository.getService(ProgramServices::class.java)
}
