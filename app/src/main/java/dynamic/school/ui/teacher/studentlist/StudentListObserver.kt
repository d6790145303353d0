/*
 * Handles the result of each of three requests, told apart by kind. It ignores null and LOADING
 * values, closes the progress dialog for kinds 1 and 2, and toasts errors. Otherwise it either
 * refills the fragment's allStudents and submits it to the adapter, or toasts the server's
 * message.
 */
package dynamic.school.ui.teacher.studentlist

import androidx.lifecycle.Observer
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.teachermodel.StudentListResModel
import dynamic.school.data.remote.apiresponse.Resource

/** kind 0: the loaded students are shown; 1 (remarks) and 2 (notice): the server's answer is shown. */
class StudentListObserver(private val fragment: StudentListFragment, private val kind: Int) : Observer<Resource<Any?>?> {
    override fun onChanged(value: Resource<Any?>?) {
        val resource = value ?: return
        if (resource.status == Resource.Status.LOADING) return
        // Kind 0 does not close the dialog here.
        if (kind != 0) fragment.dismissProgressDialog()
        if (resource.status == Resource.Status.ERROR) {
            fragment.showToast(resource.exception?.message ?: "Request failed")
            return
        }
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            val students = (resource.data as? List<StudentListResModel>).orEmpty()
            // allStudents is cleared and refilled in place, so it stays the same list that
            // SortSpinnerListener sorts and submits.
            fragment.allStudents.clear()
            fragment.allStudents.addAll(students)
            fragment.getStudentAdapter().submitList(fragment.allStudents)
        } else {
            val response = resource.data as? ApiCommonResponseModel
            fragment.showToast(response?.msg ?: "Done")
        }
    }
}
