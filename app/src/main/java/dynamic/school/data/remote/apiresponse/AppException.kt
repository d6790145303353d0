package dynamic.school.data.remote.apiresponse

import retrofit2.HttpException

/**
 * A failed request or step; the message is the server's ResponseMSG where it sent one.
 */
class AppException(cause: Throwable) : Exception(messageOf(cause), cause) {
    companion object {
        private fun messageOf(cause: Throwable): String? {
            if (cause is HttpException) {
                val body = cause.response()?.errorBody()?.string()
                val message = body?.let { Regex("\"ResponseMSG\"\\s*:\\s*\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
                return message ?: cause.message()
            }
            return cause.message
        }
    }
}
