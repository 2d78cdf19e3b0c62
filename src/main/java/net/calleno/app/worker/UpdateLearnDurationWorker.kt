/*
 * Reads a whole-second count from its input data, posts it through UserService and blocks this
 * worker thread until the call ends, then reports success or failure to WorkManager.
 */
package net.calleno.app.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import net.calleno.app.business.model.learn.UpdateLearnDuration
import net.calleno.app.business.repository.SimpleRepository
import net.calleno.app.network.service.UserService

/**
 * Sends the reading time ReadActivity puts under "duration", in seconds.
 */
class UpdateLearnDurationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = try {
        // A missing "duration" key gives 0, and that 0 is still sent.
        val body = UpdateLearnDuration(inputData.getInt("duration", 0))
        SimpleRepository().getService(UserService::class.java).updateLearnDuration(body).blockingGet()
        Result.success()
    } catch (e: Exception) {
        // Any exception ends as failure rather than retry, so WorkManager does not run this work
        // again.
        Result.failure()
    }
}
