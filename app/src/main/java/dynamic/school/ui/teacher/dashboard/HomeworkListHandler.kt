/*
 * Shows homework or assignment entries on the dashboard by flattening every model's entries into
 * one list, displaying it, and building class filters whose callback narrows the display to one
 * class.
 */
package dynamic.school.ui.teacher.dashboard

import dynamic.school.data.model.teachermodel.homework.HomeworkOrAssignmentListModel
import dynamic.school.ui.teacher.hrm.monthlylog.ClassFilterAdapter
import dynamic.school.ui.teacher.hrm.monthlylog.ClassFilterItem

class HomeworkListHandler(private val fragment: TeacherDashboardFragment) :
    Function1<List<HomeworkOrAssignmentListModel>, Unit> {
    override fun invoke(list: List<HomeworkOrAssignmentListModel>) {
        val arrayList = ArrayList<HomeworkOrAssignmentListModel.DataColl>()
        for (model in list) {
            arrayList.addAll(model.dataColl)
        }
        TeacherDashboardFragment.updateHomeworkList(fragment, arrayList)
        // Class names keep first-appearance order and start unselected, so entries for 5A, 6B, 5A
        // give the filters 5A then 6B.
        val classFilters = arrayList.map { it.className }.distinct().map { ClassFilterItem(it, false) }
        // Selecting a class shows only the entries of that class
        fragment.binding.rvClassFilter.adapter = ClassFilterAdapter(classFilters, fun(position: Int) {
            // The callback always filters the full flattened list, not the subset last shown, so
            // tapping 6B after 5A still finds the 6B entries.
            val filtered = ArrayList<HomeworkOrAssignmentListModel.DataColl>()
            for (dataColl in arrayList) {
                if (dataColl.className == classFilters[position].className) {
                    filtered.add(dataColl)
                }
            }
            TeacherDashboardFragment.updateHomeworkList(fragment, filtered)
        })
    }
}
