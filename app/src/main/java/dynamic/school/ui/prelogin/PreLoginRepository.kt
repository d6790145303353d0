package dynamic.school.ui.prelogin

import dynamic.school.data.local.database.DbDao
import dynamic.school.data.remote.apiService.ApiService

/** Where the pre-login pages get their data: the server, cached in the database. */
open class PreLoginRepository(val apiService: ApiService, val dbDao: DbDao)
