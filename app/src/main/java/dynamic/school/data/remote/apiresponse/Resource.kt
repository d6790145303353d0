/*
 * Pairs data with a status so one stream can report loading, success or failure; only error holds
 * an AppException, and every factory accepts data, which may be null.
 */
package dynamic.school.data.remote.apiresponse

data class Resource<out T>(val status: Status, val data: T?, val exception: AppException?) {

    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(data: T?, exception: AppException?): Resource<T> = Resource(Status.ERROR, data, exception)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
