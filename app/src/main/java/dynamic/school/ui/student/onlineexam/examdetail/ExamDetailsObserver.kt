/*
 * Handles the exam setup load for the details screen. On success it stores the setup in the
 * screen's OnlineExamViewModel and its ids in ExamSessionInfo, then fills the texts and the start
 * button. The questionnaire pages later build each AnswerModel from those ExamSessionInfo ids.
 */
package dynamic.school.ui.student.onlineexam.examdetail

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamSetupModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentExamDetailsBinding
import dynamic.school.ui.student.onlineexam.OnlineExamViewModel
import dynamic.school.utils.ExamSessionInfo

/**
 * Shows the loaded exam setup (type 0) and keeps it in the screen's ViewModel for the start button;
 * the answers sent later carry its exam and student ids.
 */
class ExamDetailsObserver(private val fragment: ExamDetailsFragment, private val type: Int) :
    Observer<Resource<OnlineExamSetupModel>> {
    override fun onChanged(value: Resource<OnlineExamSetupModel>) {
        // Does nothing when the fragment's view was not inflated through data binding; requireView
        // throws if there is no view at all.
        val binding = DataBindingUtil.getBinding<FragmentExamDetailsBinding>(fragment.requireView()) ?: return
        when (value.status) {
            Resource.Status.SUCCESS -> {
                // A success without data changes nothing.
                val setup = value.data ?: return
                ViewModelProvider(fragment)[OnlineExamViewModel::class.java].examSetup = setup
                ExamSessionInfo.examId = setup.examId
                ExamSessionInfo.studentId = setup.studentId
                ExamSessionInfo.examSetupId = setup.examSetupId
                binding.tvSubjectName.text = setup.subjectName
                // Example: full mark 100, pass mark 40, 20 questions and 60 minutes give "Full
                // mark: 100   Pass mark: 40", then "Questions: 20   Duration: 60 min", then the
                // start and end times.
                binding.tvExamInfo.text = "Full mark: ${setup.fullMark}   Pass mark: ${setup.passMark}\n" +
                    "Questions: ${setup.noOfQuestion}   Duration: ${setup.duration} min\n" +
                    "From ${setup.startDateTime} to ${setup.endDateTime}"
                binding.btnStartExam.text = if (setup.isSubmitted) "Submitted" else "Start Exam"
                // A submitted exam disables the button, and ExamDetailsClickListener also refuses
                // to start it.
                binding.btnStartExam.isEnabled = !setup.isSubmitted
            }
            Resource.Status.ERROR -> fragment.showToast(value.exception?.message ?: "Exam details could not be loaded")
            Resource.Status.LOADING -> binding.tvExamInfo.text = "Loading..."
        }
    }
}
