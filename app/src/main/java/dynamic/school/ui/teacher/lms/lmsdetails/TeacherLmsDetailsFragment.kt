/*
 * Reads the lesson from its arguments, shows its name, and hosts LmsVideoFragment in the videoPage
 * container with the same lesson as its argument. Submitting shows a progress dialog, takes the
 * lesson back from the child page, where the typed links were written, and sends it through
 * saveVideos.
 */
package dynamic.school.ui.teacher.lms.lmsdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem
import dynamic.school.databinding.FragmentTeacherLmsDetailBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.leaverequest.ResourceObserver
import dynamic.school.ui.teacher.lms.TeacherLmsViewModel
import dynamic.school.ui.teacher.lms.lmsdetails.video.LmsVideoFragment

/** An LMS lesson (argument "lesson") with its video page; the submit sends the page's videos (ResourceObserver kind 2). */
class TeacherLmsDetailsFragment : BaseFragment() {
    lateinit var viewModel: TeacherLmsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[TeacherLmsViewModel::class.java]
        viewModel.apiService = (MyApp.diComponent as AppComponentImpl).apiServiceProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTeacherLmsDetailBinding.inflate(inflater, container, false)
        val lesson = requireArguments().getSerializable("lesson") as LessonItem
        binding.tvLessonName.text = lesson.lessonName
        // The child is added only on first creation; after a configuration change the fragment
        // manager restores it, so it is not replaced with a new page.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.videoPage, LmsVideoFragment().apply { arguments = bundleOf("lesson" to lesson) }).commit()
        }
        binding.btnSubmit.setOnClickListener {
            showProgressDialog("Saving videos")
            // The page is looked up when the button is clicked rather than kept in a field,
            // because after recreation the restored child is a different instance.
            val page = childFragmentManager.findFragmentById(R.id.videoPage) as LmsVideoFragment
            // page.lesson is the object the video rows write links into, so the request carries
            // the links as typed.
            viewModel.saveVideos(page.lesson).observe(viewLifecycleOwner, ResourceObserver(this))
        }
        return binding.root
    }
}
