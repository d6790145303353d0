package dynamic.school.data.remote.apiService

/** The Khalti payment API; the app calls none of it yet. */
interface KhaltiApiService
