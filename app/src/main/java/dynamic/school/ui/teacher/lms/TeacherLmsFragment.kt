/*
 * In onCreate it creates its view model and gives it the API service from the app's DI component.
 * In onCreateView it inflates the layout, starts the lesson request and observes it for the view's
 * lifetime.
 */
package dynamic.school.ui.teacher.lms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.TeacherLmsBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.ui.teacher.leaverequest.ResourceObserver

/** The signed-in teacher's LMS lessons (ResourceObserver kind 1); a lesson opens its details. */
class TeacherLmsFragment : BaseFragment() {
    lateinit var binding: TeacherLmsBinding
    lateinit var viewModel: TeacherLmsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[TeacherLmsViewModel::class.java]
        // The service is assigned by hand after the provider returns the view model, so nothing
        // may call getLessons before this line runs.
        viewModel.apiService = (MyApp.diComponent as AppComponentImpl).apiServiceProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TeacherLmsBinding.inflate(inflater, container, false)
        // getLessons is called again each time the view is created; observing with
        // viewLifecycleOwner detaches the observer when the view is destroyed.
        viewModel.getLessons().observe(viewLifecycleOwner, ResourceObserver(this))
        return binding.root
    }
}
