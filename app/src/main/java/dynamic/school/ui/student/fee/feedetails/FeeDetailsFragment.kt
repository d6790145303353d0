/*
 * Loads the student's fee lines through StudentProfileViewModel and shows them with
 * FeeDetailsAdapter, building a new adapter on every success. The tap handler works out what
 * remains due on a line.
 */
package dynamic.school.ui.student.fee.feedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.studentmodel.FeeDetailsModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentRecyclerViewBinding
import dynamic.school.ui.student.studentprofile.StudentProfileViewModel
import dynamic.school.utils.formatWithOnlyTwoPlaces

/** The signed-in student's fee lines; a tapped line tells what of it is due. */
class FeeDetailsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRecyclerViewBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(this)[StudentProfileViewModel::class.java]
        MyApp.diComponent.injectStudentProfile(viewModel)
        viewModel.getFeeDetails().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Null data gives an empty list.
                Resource.Status.SUCCESS -> binding.recyclerView.adapter = FeeDetailsAdapter(resource.data.orEmpty()) {
                    // The adapter passes an untyped value; this cast expects a FeeDetailsModel and
                    // throws on anything else.
                    val line = it as FeeDetailsModel
                    // Due is amount minus paid; for example, 1500 and 500 give 1000.
                    showToast("${line.feeHeading} due: ${(line.amount - line.paid).formatWithOnlyTwoPlaces()}")
                }
                Resource.Status.ERROR -> showToast(resource.exception?.message ?: "Fee details could not be loaded")
                // Loading leaves the current list in place.
                Resource.Status.LOADING -> Unit
            }
        }
        return binding.root
    }
}
