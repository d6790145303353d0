package dynamic.school.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dynamic.school.MyApp
import dynamic.school.di.AppComponentImpl

/**
 * Sends the attendance saved offline to the server, each record by its mode, and marks it saved.
 * A failed upload leaves the record unsynced and asks WorkManager to retry later.
 */
class AttendanceSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val component = MyApp.diComponent as AppComponentImpl
        val apiService = component.apiServiceProvider.get()
        val dbDao = component.dbDaoProvider.get()
        return try {
            for (record in dbDao.getUnsyncStdAttendance().orEmpty()) {
                val response = if (record.attendanceMode == "subject_wise") {
                    apiService.saveSubjectWiseAttendance(record.data)
                } else {
                    apiService.saveClassWiseStudentAttendance(record.data)
                }
                if (response.isSuccess) dbDao.markStudentAttendanceSaved(record.id)
            }
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
