package dynamic.school.ui.admin.dashboard

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.adminmodel.AdminDashboardResponse
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

/**
 * Loads the admin dashboard and emits it as a [Resource]; failures are emitted as an
 * error resource.
 */
class AdminDashboardFetch(
    private val viewModel: DashboardViewModel
) {

    suspend fun invoke(liveDataScope: LiveDataScope<Resource<AdminDashboardResponse>>) {
        try {
            // The success emit is inside the try as well, so an exception from either call ends in
            // an error resource.
            val adminDashboard = viewModel.apiService.getAdminDashboard()
            liveDataScope.emit(Resource.Companion.success(adminDashboard))
        } catch (e: Exception) {
            liveDataScope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
