package dynamic.school.ui.teacher.home

import androidx.lifecycle.Observer
import dynamic.school.data.remote.apiresponse.Resource

/**
 * Hands each Resource a teacher-home liveData emits on to [callback], together with the fragment,
 * while the fragment is still added to its activity.
 */
class CallbackObserver(
    private val fragment: TeacherHomeFragment,
    private val callback: (TeacherHomeFragment, Resource<*>) -> Unit
) : Observer<Resource<*>> {
    override fun onChanged(value: Resource<*>) {
        if (fragment.isAdded) callback(fragment, value)
    }
}
