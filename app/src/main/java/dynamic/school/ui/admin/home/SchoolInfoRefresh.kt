package dynamic.school.ui.admin.home

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.commonmodel.SchoolInformation
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

/**
 * The body of AdminHomeViewModel.getSchoolInfo(): fetches the school's details, keeps them as the
 * stored row (which the home's header follows) and emits them; a failure leaves the row as it was.
 */
class SchoolInfoRefresh(
    private val viewModel: AdminHomeViewModel
) : suspend (LiveDataScope<@JvmSuppressWildcards Resource<SchoolInformation>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<SchoolInformation>>) {
        try {
            val information = viewModel.apiService.getSchoolInformation()
            viewModel.dbDao.addSchoolInformation(information)
            scope.emit(Resource.success(information))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
