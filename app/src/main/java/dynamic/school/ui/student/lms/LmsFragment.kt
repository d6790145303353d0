/*
 * Loads the student's LMS through StudentLmsViewModel, flattens it into one row per topic and
 * shows the rows in a TwoLineAdapter. Each row's click listener is built from the topic alone. The
 * open lambda navigates with that topic under the "lesson" key, the same key QuizFragment reads
 * its argument from.
 */
package dynamic.school.ui.student.lms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.studentmodel.StudentLmsResponse.DataColl.DetailsColl
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentRecyclerViewBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener

/** The signed-in student's LMS, a row per topic of each subject; a tap opens the topic's quizzes (ClickActionListener type 20). */
class LmsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRecyclerViewBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(this)[StudentLmsViewModel::class.java]
        // The cast throws ClassCastException if diComponent is any other implementation;
        // apiService is set before getLms builds its request.
        viewModel.apiService = (MyApp.diComponent as AppComponentImpl).apiServiceProvider.get()
        val open: (DetailsColl) -> Unit = { findNavController().navigate(R.id.lmsDetailFragment, bundleOf("lesson" to it)) }
        viewModel.getLms().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Pairs each topic with its subject's name, and a null list at either level
                    // adds no rows. Example: subject A with topics x and y, and subject B with
                    // none, give (A, x) and (A, y).
                    val topics = resource.data?.dataColl.orEmpty().flatMap { subject ->
                        subject.detailsColl.orEmpty().map { subject.subjectName to it }
                    }
                    // A new adapter is made on each success, since TwoLineAdapter's list is fixed
                    // when it is created.
                    binding.recyclerView.adapter = TwoLineAdapter(topics,
                        { (subject, detail) -> "$subject: ${detail.lessonName}" to detail.topic },
                        { ClickActionListener(open, it.second) })
                }
                Resource.Status.ERROR -> showToast(resource.exception?.message ?: "LMS could not be loaded")
                Resource.Status.LOADING -> Unit
            }
        }
        return binding.root
    }
}
