package dynamic.school.ui.common

import androidx.lifecycle.ViewModel
import dynamic.school.data.local.database.DbDao
import dynamic.school.data.remote.apiService.ApiService

/**
 * A ViewModel whose server API and database are injected by AppComponent.
 */
open class BaseViewModel : ViewModel() {
    lateinit var apiService: ApiService

    lateinit var dbDao: DbDao
}
