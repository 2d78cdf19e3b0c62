/*
 * Holds the program open in the editor and runs or saves it through ProgramServices. setProgram
 * fills program, and when given null it fetches the Java hello-world sample. The screen keeps
 * programCode in step with the editor. run and saveOrUpdate copy that text into the item they
 * post, so the server sees what was typed and not the code stored in the item. Outcomes arrive on
 * programResult and saveOrUpdateResult.
 */
package net.calleno.app.business.program

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.calleno.app.activity.base.EventLiveData
import net.calleno.app.business.model.ProgramItem
import net.calleno.app.business.model.ProgramResult
import net.calleno.app.business.repository.Resource
import net.calleno.app.business.repository.RxLiveData
import net.calleno.app.business.repository.SimpleRepository
import net.calleno.app.network.service.ProgramServices

/**
 * The program being edited (a new one starts from the server's hello world), its code as typed,
 * running it and saving it under a title.
 */
class CompilerViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = SimpleRepository()
    private val program = MutableLiveData<ProgramItem?>()
    private var helloWorld: Disposable? = null
    var programCode: String = ""
    var runResult: String = ""
    private val runEvent = EventLiveData.of<ProgramItem, Resource<ProgramResult?>> {
        RxLiveData.of(service().run(it).subscribeOn(Schedulers.io()))
    }
    val programResult: LiveData<Resource<ProgramResult?>> = runEvent
    private val saveEvent = EventLiveData.of<ProgramItem, Resource<Any>> {
        RxLiveData.of(service().saveOrUpdate(it).subscribeOn(Schedulers.io()))
    }
    val saveOrUpdateResult: LiveData<Resource<Any>> = saveEvent

    fun getProgram(): LiveData<ProgramItem?> = program

    /**
     * The given item, or null, is published at once. For null, the sample arrives later by
     * postValue from the IO thread. If that request fails, a Java item with no code is posted, so
     * the editor still gets an item.
     */
    fun setProgram(item: ProgramItem?) {
        program.value = item
        if (item == null) {
            helloWorld = service().getHelloWorld("java").subscribeOn(Schedulers.io())
                .subscribe({ program.postValue(ProgramItem(lang = it.lang, code = it.code)) }, { program.postValue(ProgramItem(lang = "java")) })
        }
    }

    /**
     * Works even with no program loaded by falling back to a bare Java item; only the code comes
     * from programCode.
     */
    fun run() {
        runEvent.postEvent((program.value ?: ProgramItem(lang = "java")).copy(code = programCode))
    }

    /**
     * Does nothing while program holds null, for example before the hello-world reply has arrived.
     */
    fun saveOrUpdate(title: String) {
        program.value?.let { saveEvent.postEvent(it.copy(title = title, code = programCode)) }
    }

    /**
     * Stops a pending hello-world request so it cannot post into program after the model is gone.
     */
    override fun onCleared() {
        helloWorld?.dispose()
    }

    private fun service() = repository.getService(ProgramServices::class.java)
}
