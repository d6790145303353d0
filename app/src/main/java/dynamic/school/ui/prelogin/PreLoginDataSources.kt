package dynamic.school.ui.prelogin

import dynamic.school.data.local.database.DbDao
import dynamic.school.data.remote.apiService.ApiService

/**
 * The app's pre-login data sources (PreLoginRepository) as the pre-login flows read them:
 * apiService the server API, dbDao the database.
 */
class PreLoginDataSources(apiService: ApiService, dbDao: DbDao) : PreLoginRepository(apiService, dbDao)
