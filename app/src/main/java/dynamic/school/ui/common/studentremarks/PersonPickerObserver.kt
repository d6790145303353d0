package dynamic.school.ui.common.studentremarks

import android.widget.ArrayAdapter
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import dynamic.school.data.model.adminmodel.EmployeeModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.RemarksListBinding

/**
 * Fills the remark screen's picker with the people remarks can be given to: mode 0 students
 * (a List<StudentItem>), mode 1 employees (a List<EmployeeModel>). The search box filters the
 * picker; picking someone puts the name in the search box, hides the picker and loads that
 * person's remarks, which also shows the add action.
 */
class PersonPickerObserver(
    private val fragment: StudentRemarksListFragment,
    private val binding: RemarksListBinding,
    private val type: String,
    private val mode: Int
) : Observer<Resource<*>> {

    /** One picker entry; the adapter shows and filters by its label. */
    private class Person(val id: Int, val label: String) {
        override fun toString() = label
    }

    override fun onChanged(value: Resource<*>) {
        when (value.status) {
            Resource.Status.SUCCESS -> showPersons(value.data as List<*>?)
            Resource.Status.ERROR -> fragment.showToast(value.exception?.message ?: "Could not load the list")
            Resource.Status.LOADING -> {}
        }
    }

    private fun showPersons(data: List<*>?) {
        val persons = data.orEmpty().map {
            if (mode == 1) {
                it as EmployeeModel
                Person(it.employeeId, it.name)
            } else {
                it as StudentItem
                Person(it.studId, "${it.studentName} (${it.className} ${it.sectionName}, Roll ${it.rollNumber})")
            }
        }
        val adapter = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_list_item_1, persons)
        binding.lvPersons.adapter = adapter
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText)
                return true
            }
        })
        binding.lvPersons.setOnItemClickListener { _, _, position, _ ->
            val person = adapter.getItem(position) ?: return@setOnItemClickListener
            binding.searchView.setQuery(person.label, false)
            binding.searchView.clearFocus()
            binding.llFilter.isVisible = false
            if (mode == 1) {
                fragment.employeeId = person.id
                fragment.loadMyRemarks(type, person.id)
            } else {
                fragment.studentId = person.id
                fragment.loadStudentRemarks(type, person.id)
            }
        }
    }
}
