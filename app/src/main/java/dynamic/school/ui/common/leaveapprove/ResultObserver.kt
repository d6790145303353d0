package dynamic.school.ui.common.leaveapprove

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import dynamic.school.base.BaseFragment
import dynamic.school.data.remote.apiresponse.Resource

/**
 * The result of a form sent from fragment: on success its message and back, on error the error.
 */
class ResultObserver(private val fragment: BaseFragment) : Observer<Resource<Any?>> {
    override fun onChanged(value: Resource<Any?>) {
        when (value.status) {
            Resource.Status.SUCCESS -> {
                fragment.dismissProgressDialog()
                fragment.showToast(value.data?.toString() ?: "Done")
                fragment.findNavController().navigateUp()
            }
            Resource.Status.ERROR -> {
                fragment.dismissProgressDialog()
                fragment.showToast(value.exception?.message ?: "Something went wrong")
            }
            Resource.Status.LOADING -> {}
        }
    }
}
