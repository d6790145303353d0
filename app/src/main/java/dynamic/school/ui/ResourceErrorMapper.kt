package dynamic.school.ui

import dynamic.school.data.remote.apiresponse.AppException
import dynamic.school.data.remote.apiresponse.Resource

object ResourceErrorMapper {
    /** An error resource for a failed request, carrying the data to fall back on. */
    fun <T> toErrorResource(e: Exception, errorInResourceForm: Resource.Companion, data: T?): Resource<T> =
        errorInResourceForm.error(data, AppException(e))
}
