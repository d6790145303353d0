/*
 * Fills the birthday pager from a birthday response, setting a fresh adapter on each call with one
 * person list tab for employees and one for students.
 */
package dynamic.school.ui.teacher.dashboard

import dynamic.school.base.TabPagerAdapter
import dynamic.school.data.model.adminmodel.BirthdayListResponse
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.student.dashboard.PersonListTab

class BirthdayPagerHandler(private val fragment: TeacherDashboardFragment) :
    Function1<BirthdayListResponse, Unit> {
    override fun invoke(birthdayListResponse: BirthdayListResponse) {
        // Tabs and titles pair by index, so employees go under the teachers title and students
        // under the students title.
        fragment.binding.vpBirthday.adapter = TabPagerAdapter(
            fragment.childFragmentManager, listOf(
                PersonListTab(birthdayListResponse.employeeColl),
                PersonListTab(birthdayListResponse.studentColl)
            ), listOf(
                fragment.getString(R.string.teachers),
                fragment.getString(R.string.students)
            )
        )
    }
}
