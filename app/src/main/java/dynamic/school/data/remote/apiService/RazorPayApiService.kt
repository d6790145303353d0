package dynamic.school.data.remote.apiService

/** The RazorPay payment API; the app calls none of it yet. */
interface RazorPayApiService
