/*
 * Packs three strings from its input data into an UpdateLearnProgress body, posts it through
 * UserService and blocks until the call ends, then reports the outcome to WorkManager.
 */
package net.calleno.app.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import net.calleno.app.business.model.learn.UpdateLearnProgress
import net.calleno.app.business.repository.SimpleRepository
import net.calleno.app.network.service.UserService

/**
 * Sends the reading progress ReadActivity puts: courseId, chapterId and progress (a fraction, as text).
 */
class UpdateLearnProgressWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = try {
        // A key that is absent from the input reads as null and goes into the body unchanged.
        val body = UpdateLearnProgress(
            inputData.getString("courseId"), inputData.getString("chapterId"), inputData.getString("progress")
        )
        SimpleRepository().getService(UserService::class.java).updateLearnProgress(body).blockingGet()
        Result.success()
    } catch (e: Exception) {
        // Every exception is reported as failure, not retry, so WorkManager does not reschedule
        // the work.
        Result.failure()
    }
}
