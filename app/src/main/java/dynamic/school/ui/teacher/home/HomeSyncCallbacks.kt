package dynamic.school.ui.teacher.home

import dynamic.school.data.remote.apiresponse.Resource
import timber.log.Timber

/**
 * What the teacher home does with the outcome of a Load*Task whose data is only kept for later
 * (see HomeLoadTasks.kt): the data is stored by then, so success needs nothing more; a failure
 * is logged and the screens go on with the copy stored before.
 */
abstract class HomeSyncCallback(private val what: String) : (TeacherHomeFragment, Resource<*>) -> Unit {
    override fun invoke(fragment: TeacherHomeFragment, resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> Timber.d("$what kept for offline use")
            Resource.Status.ERROR -> Timber.e("$what not refreshed: ${resource.exception?.message}")
            Resource.Status.LOADING -> {}
        }
    }
}

object StudentsCallback : HomeSyncCallback("students")

object ClassTeacherClassesCallback : HomeSyncCallback("class-teacher classes")

object ClassSectionsCallback : HomeSyncCallback("classes and sections")

object EventsCallback : HomeSyncCallback("events")

object SchoolInfoCallback : HomeSyncCallback("school information")

object SubjectsCallback : HomeSyncCallback("subjects")
