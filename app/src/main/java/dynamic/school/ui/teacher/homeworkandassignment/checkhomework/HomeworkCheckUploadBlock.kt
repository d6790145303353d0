package dynamic.school.ui.teacher.homeworkandassignment.checkhomework

import dynamic.school.MyApp
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.teachermodel.homework.HomeworkCheckParam
import dynamic.school.di.AppComponentImpl
import dynamic.school.data.remote.apiresponse.AppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends a homework check; the fragment's progress dialog closes and the server's message is shown. */
class HomeworkCheckUploadBlock(private val fragment: CheckHomeworkFragment, private val param: HomeworkCheckParam) {
    suspend operator fun invoke() = reportTo(fragment) {
        (MyApp.diComponent as AppComponentImpl).apiServiceProvider.get().checkHomework(param)
    }
}

/** Runs the upload, then on the main thread closes the fragment's progress dialog, shows the outcome and the work again. */
internal suspend fun reportTo(fragment: CheckHomeworkFragment, upload: suspend () -> ApiCommonResponseModel) {
    val message = try {
        upload().msg ?: ""
    } catch (e: Exception) {
        AppException(e).message ?: "Upload failed"
    }
    withContext(Dispatchers.Main) {
        fragment.dismissProgressDialog()
        if (fragment.isAdded) {
            fragment.showToast(message)
            fragment.load()
        }
    }
}
