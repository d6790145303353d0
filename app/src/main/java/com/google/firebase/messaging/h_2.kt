package com.google.firebase.messaging

import dynamic.school.data.local.database.DbDao
import dynamic.school.data.remote.apiService.ApiService
import dynamic.school.ui.prelogin.PreLoginRepository

/**
 * The app's pre-login data sources (PreLoginRepository) as the pre-login flows read them:
 * b the server API, c the database.
 */
class h_2(apiService: ApiService, dbDao: DbDao) : PreLoginRepository(apiService, dbDao) {
    val b: Any = apiService
    val c: Any = dbDao
}
