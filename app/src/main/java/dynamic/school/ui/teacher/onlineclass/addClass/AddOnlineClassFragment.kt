/*
 * A dialog form that fills a class spinner and a section spinner from the local DAO's
 * class-section list. Choosing a new class or section reloads the subject spinner through the
 * parent fragment's OnlineClassViewModel. Separately, it asks for subjects of class 0 and section
 * 0 and keeps the first subject's id as teacherSubjectId. The Add button's click goes to
 * DispatchingClickListener with the binding and this form. showOver wires the form's listener so
 * that it posts the request and appends the returned class to the host's list.
 */
package dynamic.school.ui.teacher.onlineclass.addClass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.annotations.SerializedName
import dynamic.school.MyApp
import dynamic.school.base.UserSession
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.AddClassBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener
import dynamic.school.ui.teacher.onlineclass.OnlineClassViewModel
import dynamic.school.ui.teacher.onlineclass.onlineclasslogin.OnlineClassLoginFragment
import dynamic.school.utils.ClassSectionSpinnerHelper
import dynamic.school.utils.ListUtils
import dynamic.school.utils.OnClassSectionSelectedListener

/**
 * The form of a new online class over the online-class screen: its class, section and subject, or the teacher's own
 * subject, and its topic. Add hands the class to [onClassSelectedListener].
 */
class AddOnlineClassFragment : DialogFragment() {
    lateinit var binding: AddClassBinding
    lateinit var onClassSelectedListener: OnClassSelectedListener
    /**
     * Zero means no class is chosen, and loadSubjects then makes no request.
     */
    var classId = 0
    var subjectId = 0
    var courseId: Int? = null
    /**
     * Holds a single section id as text, and loadSubjects parses it with toInt. An empty string
     * means no section is chosen.
     */
    var sectionIds = ""
    var teacherSubjectId = 0
    /**
     * This is read once, when the fragment is constructed. A missing or non-numeric userId gives
     * 0.
     */
    var teacherId = UserSession.loginResponse?.userId?.toIntOrNull() ?: 0

    /**
     * As a fun interface it can be created from a lambda, as showOver does.
     */
    fun interface OnClassSelectedListener {
        fun onClassSelected(request: OnlineClassRequest)
    }

    /** A new online class as sent; for the teacher's own subject it has no course and class 0. */
    data class OnlineClassRequest(
        @SerializedName("CourseCode") val courseCode: Int?,
        @SerializedName("ClassCodes") val classCodes: Int,
        @SerializedName("SectionCodes") val sectionCodes: String,
        @SerializedName("SubjectCodeId") val subjectCodeId: Int,
        @SerializedName("TopicName") val topicName: String,
        @SerializedName("TeacherCode") val teacherCode: Int
    )

    /**
     * Scoping to requireParentFragment() returns the host's ViewModel instance, which already has
     * apiService set. This works only because showOver shows the form on the host's
     * childFragmentManager.
     */
    private val viewModel get() = ViewModelProvider(requireParentFragment())[OnlineClassViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddClassBinding.inflate(inflater, container, false)
        val classes = (MyApp.diComponent as AppComponentImpl).dbDaoProvider.get().getClassSectionList()
        ClassSectionSpinnerHelper.setup(requireContext(), classes, binding.spinnerClass, binding.spinnerSection,
            object : OnClassSectionSelectedListener {
                override fun onClassSelected(id: String) {
                    // A repeat report of the current class returns early, so the chosen section is
                    // not wiped. A new class clears sectionIds, so no subjects load until a
                    // section is picked.
                    if (id.toInt() == classId) return
                    classId = id.toInt()
                    sectionIds = ""
                    loadSubjects()
                }

                override fun onSectionSelected(id: String) {
                    if (id == sectionIds) return
                    sectionIds = id
                    loadSubjects()
                }
            })
        // Any emission without data, or with an empty list, leaves teacherSubjectId at 0.
        viewModel.subjects(0, 0).observe(viewLifecycleOwner) { teacherSubjectId = it.data?.firstOrNull()?.subjectId ?: 0 }
        binding.btnAdd.setOnClickListener(DispatchingClickListener(binding, this))
        return binding.root
    }

    private fun loadSubjects() {
        // Clearing first means a subject of the previous class or section never stays selected.
        // For example, with class 5 picked and sectionIds empty, the spinner is emptied and no
        // request is made.
        subjectId = 0
        binding.spinnerSubject.adapter = null
        if (classId == 0 || sectionIds.isEmpty()) return
        // Each call adds a new observer. Null data gives an empty subject list.
        viewModel.subjects(classId, sectionIds.toInt()).observe(viewLifecycleOwner) { resource ->
            val subjects = resource.data.orEmpty()
            // The callback stores the chosen subject's id in subjectId.
            ListUtils.setSubjects(binding.spinnerSubject, subjects) { subjectId = it }
        }
    }

    companion object {
        /** Shows the form over the online-class screen, whose list shows the class the server keeps. */
        fun showOver(host: OnlineClassLoginFragment) {
            val form = AddOnlineClassFragment()
            form.onClassSelectedListener = OnClassSelectedListener { request ->
                host.viewModel.addOnlineClass(request).observe(host.viewLifecycleOwner) { resource ->
                    if (resource.status == Resource.Status.ERROR) return@observe host.showToast(resource.exception?.message ?: "Could not add the class")
                    // The server's returned class is appended, so the list shows what the server
                    // keeps rather than the request.
                    host.onlineClassList.add(resource.data!!)
                    host.updateList()
                    host.showToast("Online class added")
                }
            }
            // Showing the form on the host's child manager makes the host its parent fragment for
            // the ViewModel lookup.
            form.show(host.childFragmentManager, "add_online_class")
        }
    }
}
