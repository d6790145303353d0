/*
 * Builds one exam question page: its number, the question text, and then either a read-only view
 * of the answer or the controls to answer. Objective questions get an option list with an answer
 * submit listener. Other questions get the subjective layout with attach, record and check-submit
 * listeners. Each of these listeners receives this fragment and works on its public state. Camera
 * and picker results return through onActivityResult and go on to FileReceivedCallback.
 */
package dynamic.school.ui.student.onlineexam.questionnaire

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dynamic.school.data.model.AttachFileModel
import dynamic.school.data.model.commonmodel.onlineexam.AnswerModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamQuestionModel
import dynamic.school.databinding.ItemOnlineExamQuestionBinding
import dynamic.school.databinding.LayoutSubjectiveAnswerBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.utils.ExamSessionInfo
import dynamic.school.utils.file.FilePathUtils
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * One question of the exam (made by QuestionPagerAdapter; arguments "question", "total_size",
 * "current_position", "setup_id"). Objective questions are answered by choosing an option,
 * subjective ones by writing; an answered question shows its answer instead.
 */
class OnlineExamQuestionnaireFragment : Fragment() {
    var selectedSNo = 0
    var selectedFilePath: String? = null
    val attachedFiles = ArrayList<AttachFileModel>()
    /**
     * Made once per fragment instance, so it outlives a recreated view; removals go to
     * RemoveAnswerItemAction.
     */
    private val attachments by lazy { AnswerAttachmentAdapter(RemoveAnswerItemAction(this)) }

    /** The questionnaire holding this page (its target fragment). */
    val questionnaireListener: QuestionnaireListener
        get() = targetFragment as QuestionnaireListener

    /**
     * Read once and cached; throws if the "question" argument is absent.
     */
    private val question by lazy { requireArguments().getParcelable<OnlineExamQuestionModel>("question")!! }

    fun attachmentAdapter() = attachments

    /**
     * Scoped to this page, so its uploaded paths survive a recreated view.
     */
    fun uploadViewModel(): AnswerUploadViewModel = ViewModelProvider(this)[AnswerUploadViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ItemOnlineExamQuestionBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_online_exam_question, container, false)
        val position = requireArguments().getInt("current_position")
        // current_position is zero-based, so position 0 with a total of 10 shows "Question 1 of
        // 10".
        binding.tvQuestionNo.text = "Question ${position + 1} of ${requireArguments().getInt("total_size")}"
        binding.tvQuestion.text = question.question
        binding.btnViewQuestion.visibility = if (question.questionPath.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.btnViewQuestion.setOnClickListener(PdfOpenClickListener(this, question, 0))
        // Submit type 4 gets the answered view. The answer controls are hidden, and the method
        // returns before any of them are wired.
        if (question.submitType == 4) {
            binding.wholeLL.visibility = View.GONE
            binding.tvAnswerStatus.visibility = View.VISIBLE
            binding.tvAnswerStatus.text = if (question.detailsColl.isNullOrEmpty()) "Answered: ${question.answerText}"
            else "Answered: option ${question.detailsColl!!.firstOrNull { it.sNo == question.selectedSNo }?.sNo_str}"
            // The documents sent with the answer, each opening from the server.
            question.studentDocsPath?.split(',')?.filter { it.isNotBlank() }?.forEach { path ->
                binding.layoutDocs.addView(TextView(requireContext()).apply {
                    // Labelled by the text after the last '/', or by the whole path when there is
                    // none. Example: "uploads/a.pdf" shows "a.pdf".
                    text = path.substringAfterLast('/')
                    setOnClickListener(QuestionAttachmentClickListener(this@OnlineExamQuestionnaireFragment, path, 2))
                })
            }
            return binding.root
        }
        val uploaded = uploadViewModel().uploadedPaths
        // Filled from studentDocsPath only while the list is empty, so rebuilding the view does
        // not add the same paths again.
        if (uploaded.isEmpty()) question.studentDocsPath?.split(',')?.filter { it.isNotBlank() }?.let { uploaded.addAll(it) }
        // A holder rather than the model, so the submit listener reads whatever model it holds
        // when tapped. Its exam, student and setup ids come from ExamSessionInfo, which
        // ExamDetailsObserver fills when the setup loads.
        val answerHolder = Ref.ObjectRef<AnswerModel>()
        answerHolder.element = AnswerModel(
            position, question.tranId, ExamSessionInfo.examId, ExamSessionInfo.studentId,
            ExamSessionInfo.examSetupId, "", 0, null, 1
        )
        binding.rvAttachments.adapter = attachments
        binding.btnClose.setOnClickListener(AttachOptionClickListener(this, 0))
        val options = question.detailsColl.orEmpty()
        if (options.isNotEmpty()) {
            binding.rvOptions.adapter = ImageTypeQuestionAdapter(question.answerType ?: "", DetailsSelectHandler(this))
                .apply { questions.addAll(options) }
            binding.btnSubmitAnswer.setOnClickListener(
                AnswerSubmitClickListener(this, answerHolder, binding, position, question)
            )
        } else {
            val answerBinding: LayoutSubjectiveAnswerBinding =
                DataBindingUtil.inflate(inflater, R.layout.layout_subjective_answer, binding.layoutSubjective, true)
            answerBinding.btnAttachFile.setOnClickListener(AttachOptionClickListener(this, 1))
            answerBinding.btnRecord.setOnClickListener(AttachOptionClickListener(this, 2))
            binding.btnSubmitAnswer.setOnClickListener(
                CheckSubmitClickListener(answerBinding, this, question, answerHolder, binding, position)
            )
        }
        return binding.root
    }

    /** Takes a photo to attach (the camera app's picture). */
    fun openCamera() {
        // Without an output URI the camera app returns only a small bitmap in the "data" extra,
        // which onActivityResult saves.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST)
    }

    /** Picks a file to attach. */
    fun openGallery() {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), GALLERY_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or one without data, ends here and FileReceivedCallback is not
        // called.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val file = when (requestCode) {
            // The bitmap is written as a JPEG at quality 90 into the cache directory, under a name
            // built from the current time. With no bitmap, the file is null.
            CAMERA_REQUEST -> (data.extras?.get("data") as? Bitmap)?.let { bitmap ->
                File(requireContext().cacheDir, "answer_${System.currentTimeMillis()}.jpg").also { out ->
                    out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                }
            }
            GALLERY_REQUEST -> File(FilePathUtils.getPath(requireContext(), data.data))
            else -> null
        }
        // Receives null for a missing camera bitmap or an unknown request code.
        FileReceivedCallback(this).invoke(file)
    }

    private companion object {
        /**
         * The two request codes must differ so onActivityResult can tell the results apart.
         */
        const val CAMERA_REQUEST = 11
        const val GALLERY_REQUEST = 12
    }
}
