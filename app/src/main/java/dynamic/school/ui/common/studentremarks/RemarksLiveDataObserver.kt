package dynamic.school.ui.common.studentremarks

import android.view.View
import androidx.lifecycle.Observer
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.StdRemarksModel
import dynamic.school.data.remote.apiresponse.Resource

/**
 * The remark screen's results. Modes 0 (a student's remarks) and 1 (own or an employee's
 * remarks) fill the list; modes 2 (remark added to a student) and 3 (remark added to an employee)
 * end the submission and reload the person's remarks.
 */
class RemarksLiveDataObserver(
    private val fragment: StudentRemarksListFragment,
    private val mode: Int
) : Observer<Resource<*>> {

    override fun onChanged(value: Resource<*>) {
        if (value.status == Resource.Status.LOADING) return
        if (mode == 0 || mode == 1) showRemarks(value) else onRemarkAdded(value)
    }

    private fun showRemarks(value: Resource<*>) {
        val binding = fragment.binding ?: return
        if (value.status == Resource.Status.ERROR) {
            fragment.showToast(value.exception?.message ?: "Could not load the remarks")
        }
        val remarks = (value.data as List<*>?).orEmpty().filterIsInstance<StdRemarksModel>()
        fragment.remarksList.clear()
        fragment.remarksList.addAll(remarks)
        val adapter = fragment.getAdapter()
        adapter.remarks.clear()
        adapter.remarks.addAll(remarks)
        adapter.notifyDataSetChanged()
        // A new list starts on the "all" tab; if another tab was selected, selecting tab 0
        // refills the adapter from remarksList.
        binding.tabLayout.getTabAt(0)?.select()
        binding.contentLayout.visibility = View.VISIBLE
    }

    private fun onRemarkAdded(value: Resource<*>) {
        fragment.dismissProgressDialog()
        fragment.isSubmitting = false
        if (value.status == Resource.Status.ERROR) {
            fragment.showToast(value.exception?.message ?: "Remarks not added")
            return
        }
        val response = value.data as? ApiCommonResponseModel
        if (response != null && !response.isSuccess) {
            fragment.showToast(response.msg ?: "Remarks not added")
            return
        }
        fragment.showToast(response?.msg ?: "Remarks added")
        if (mode == 2) {
            fragment.loadStudentRemarks(fragment.remarksType, fragment.studentId)
        } else {
            fragment.loadMyRemarks(fragment.remarksType, fragment.employeeId)
        }
    }
}
