/*
 * One observer class serves five requests of the mark-entry screen, chosen by mode, and reads and
 * writes the fragment's binding and fields. Any error stops after a snackbar. The spinner modes
 * store the picked id in the fragment and trigger its reloads. The student mode feeds whichever
 * row adapter the fragment holds and rewires search and filter to it.
 */
package dynamic.school.ui.teacher.marks.marksentry

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.commonmodel.ExamTypeModel
import dynamic.school.data.model.teachermodel.marksentry.StudentWithMarksModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.re.zisHetPip2.R

/**
 * The mark-entry screen's answers, by mode: 0 the upload (LOADING: kept offline), 1 the exam
 * types, 2 whether marks may be entered, 3 the re-exam types, 4 the students with their marks.
 */
class ResultObserver(private val fragment: MarkEntryFragment, private val mode: Int) : Observer<Resource<Any?>> {

    override fun onChanged(value: Resource<Any?>) {
        val binding = fragment.binding
        // For the upload, the progress dialog closes on every status and before the error check,
        // so it also closes when the upload fails.
        if (mode == 0) fragment.dismissProgressDialog()
        if (value.status == Resource.Status.ERROR) {
            SnackbarHelper.showMessage(fragment, value.exception?.message ?: "Something went wrong", Snackbar.LENGTH_LONG)
            return
        }
        when (mode) {
            // The server's msg is shown when the data is an ApiCommonResponseModel that has one;
            // otherwise a fixed text is shown.
            0 -> SnackbarHelper.showMessage(
                fragment,
                if (value.status == Resource.Status.LOADING) "No connection: marks saved, sync them later"
                else (value.data as? ApiCommonResponseModel)?.msg ?: "Marks saved",
                Snackbar.LENGTH_LONG
            )
            1 -> fill(binding.spinnerExamType, "Select Exam Type", value.data) {
                fragment.examTypeId = it
                // Picking the prompt entry stores 0 and loads nothing.
                if (it != 0) fragment.loadMarks()
            }
            2 -> {
                // Data that is not an ApiCommonResponseModel, such as an empty loading value,
                // leaves the screen unchanged.
                val answer = value.data as? ApiCommonResponseModel ?: return
                if (!answer.isSuccess) SnackbarHelper.showMessage(fragment, answer.msg ?: "Marks can't be entered", Snackbar.LENGTH_LONG)
                binding.checkOption.isEnabled = answer.isSuccess
                // Rows become editable only when the server allows entry and the option is already
                // checked; a refusal also disables the checkbox.
                setEditMode(answer.isSuccess && binding.checkOption.isChecked)
            }
            3 -> fill(binding.spinnerReExamType, "Select Re-Exam Type", value.data) {
                fragment.reExamTypeId = it
                fragment.resetAndLoadStudents()
            }
            4 -> showStudents((value.data as? List<*>)?.filterIsInstance<StudentWithMarksModel>().orEmpty())
        }
    }

    private fun setEditMode(editable: Boolean) {
        fragment.studentMarksAdapter?.isEditMode = editable
        fragment.casMarksAdapter?.isEditMode = editable
    }

    private fun showStudents(students: List<StudentWithMarksModel>) {
        val binding = fragment.binding
        // The student adapter is preferred; when it is null, the CAS adapter must be set, or the
        // !! throws.
        val adapter: StudentRowsAdapter = fragment.studentMarksAdapter ?: fragment.casMarksAdapter!!
        fragment.studentMarksAdapter?.apply {
            // Full marks come from the first student, and an empty list gives 0.0, which hides the
            // practical field. They are set before studentList, whose setter refilters and rebinds
            // the rows that read them.
            fullMarksTH = students.firstOrNull()?.FMTH ?: 0.0
            fullMarksPR = students.firstOrNull()?.FMPR ?: 0.0
        }
        adapter.studentList = students
        // Reads the current query and filter choice on every call; spinnerFilter position 1 means
        // only students without marks.
        val refilter = {
            adapter.filter(binding.searchView.query.toString(), binding.spinnerFilter.selectedItemPosition == 1)
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false
            override fun onQueryTextChange(newText: String?): Boolean {
                refilter()
                return true
            }
        })
        binding.spinnerFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = refilter()
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        if (students.isEmpty()) SnackbarHelper.showMessage(fragment, "No students found", Snackbar.LENGTH_LONG)
        binding.rvStudents.visibility = View.VISIBLE
        fragment.saveMenuItem?.isVisible = students.isNotEmpty()
    }

    /** Shows the types in the spinner after a "Select ..." entry; picking one passes its id (0 for none). */
    private fun fill(spinner: Spinner, prompt: String, data: Any?, onPicked: (Int) -> Unit) {
        val types = (data as? List<*>)?.filterIsInstance<ExamTypeModel>().orEmpty()
        spinner.adapter = ArrayAdapter(spinner.context, R.layout.dropdown_spinner_item, listOf(prompt) + types.map { it.name.orEmpty() })
        spinner.visibility = View.VISIBLE
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The prompt takes position 0, so position p maps to types[p - 1]. For example, with
            // types A (id 4) and B (id 7), picking position 2 passes 7.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                onPicked(if (position == 0) 0 else types[position - 1].examTypeId)

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
