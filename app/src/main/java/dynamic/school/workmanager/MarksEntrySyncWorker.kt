package dynamic.school.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dynamic.school.MyApp
import dynamic.school.data.model.teachermodel.marksentry.MarkEntryType
import dynamic.school.di.AppComponentImpl

/**
 * Sends the marks saved offline to the server, each entry by its entry type, and marks it saved.
 * A failed upload leaves the entry unsynced and asks WorkManager to retry later.
 */
class MarksEntrySyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val component = MyApp.diComponent as AppComponentImpl
        val apiService = component.apiServiceProvider.get()
        val dbDao = component.dbDaoProvider.get()
        return try {
            for (entry in dbDao.getUnsyncMarksEntry()) {
                val response = when (entry.entryType) {
                    MarkEntryType.MarkEntry -> apiService.addMarksEntry(entry.data)
                    MarkEntryType.ReMarkEntry -> apiService.addReMarksEntry(entry.data)
                    is MarkEntryType.CasMarkEntry -> apiService.addCasMarkEntry(entry.data)
                }
                if (response.isSuccess) dbDao.markMarksEntrySaved(entry.id)
            }
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
