package dynamic.school.utils

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import dynamic.school.data.model.teachermodel.ClassSectionListModel
import dynamic.school.re.zisHetPip2.R

object ClassSectionSpinnerHelper {
    /**
     * Fills spinnerClass with "Select Class" and the classes, and on each class choice fills
     * spinnerSection with that class's sections. The listener gets the chosen ids as text; the
     * "Select Class" entry gives "0".
     */
    fun setup(
        context: Context,
        classList: ClassSectionListModel?,
        spinnerClass: Spinner,
        spinnerSection: Spinner,
        listener: OnClassSectionSelectedListener
    ) {
        val classes = classList?.classList.orEmpty()
        spinnerClass.adapter =
            ArrayAdapter(context, R.layout.dropdown_spinner_item, listOf("Select Class") + classes.map { it.name })
        spinnerClass.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val classId = if (position == 0) 0 else classes[position - 1].classId
                val sections = classList?.sectionList.orEmpty().filter { it.classId == classId }
                spinnerSection.adapter =
                    ArrayAdapter(context, R.layout.dropdown_spinner_item, sections.map { it.sectionName })
                spinnerSection.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        listener.onSectionSelected(sections[position].sectionId.toString())
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                listener.onClassSelected(classId.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Fills one spinner with "Select Class" and, with [sectionFilter], each class-section pair of
     * the list, otherwise each class (section 0: every section). Picking an entry passes its class
     * and section ids; "Select Class" passes 0, 0.
     */
    fun setUp(
        spinner: Spinner,
        classSectionList: ClassSectionListModel?,
        sectionFilter: Boolean,
        onSectionSelected: (Int, Int) -> Unit
    ) {
        val entries: List<Pair<Pair<Int, Int>, String>> = if (sectionFilter) {
            classSectionList?.sectionList.orEmpty().map { (it.classId to it.sectionId) to it.className + " - " + it.sectionName }
        } else {
            classSectionList?.classList.orEmpty().map { (it.classId to 0) to it.name }
        }
        spinner.adapter = ArrayAdapter(
            spinner.context, R.layout.dropdown_spinner_item, listOf("Select Class") + entries.map { it.second }
        )
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val ids = if (position == 0) 0 to 0 else entries[position - 1].first
                onSectionSelected(ids.first, ids.second)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
