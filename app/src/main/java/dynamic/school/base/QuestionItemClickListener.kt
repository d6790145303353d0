package dynamic.school.base

import android.media.MediaPlayer
import android.view.View
import com.stfalcon.imageviewer.StfalconImageViewer
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamQuestionModel
import dynamic.school.databinding.ItemImageTypeObjectiveQuestionBinding
import dynamic.school.ui.student.onlineexam.questionnaire.ImageTypeQuestionAdapter
import dynamic.school.utils.ImageViewerLoader

/**
 * Clicks on an option of an image or sound question. The first constructor chooses the option
 * (marks it in the adapter and hands it on); the second shows the option's image full-screen, or
 * plays its sound.
 */
class QuestionItemClickListener private constructor(
    private val adapter: ImageTypeQuestionAdapter,
    private val holder: ImageTypeQuestionAdapter.QuestionViewHolder,
    private val item: OnlineExamQuestionModel.DetailsColl,
    private val onItemClick: ((OnlineExamQuestionModel.DetailsColl) -> Unit)?
) : View.OnClickListener {

    constructor(
        adapter: ImageTypeQuestionAdapter, holder: ImageTypeQuestionAdapter.QuestionViewHolder,
        onItemClick: (OnlineExamQuestionModel.DetailsColl) -> Unit, item: OnlineExamQuestionModel.DetailsColl
    ) : this(adapter, holder, item, onItemClick)

    constructor(
        adapter: ImageTypeQuestionAdapter, holder: ImageTypeQuestionAdapter.QuestionViewHolder,
        item: OnlineExamQuestionModel.DetailsColl, binding: ItemImageTypeObjectiveQuestionBinding
    ) : this(adapter, holder, item, null)

    override fun onClick(view: View) {
        val choose = onItemClick
        if (choose != null) {
            adapter.selectedPosition = holder.bindingAdapterPosition
            adapter.notifyDataSetChanged()
            choose(item)
            return
        }
        val path = item.filePath ?: return
        val url = if (path.contains("://")) path else IMAGE_BASE + path
        if (adapter.questionType == "file_sound") {
            MediaPlayer().apply {
                setDataSource(url)
                setOnPreparedListener { it.start() }
                setOnCompletionListener { it.release() }
                prepareAsync()
            }
        } else {
            StfalconImageViewer.Builder(view.context, listOf(url), ImageViewerLoader(true)).show()
        }
    }

    private companion object {
        /** Where the option files are served (as ImageTypeQuestionAdapter loads them). */
        const val IMAGE_BASE = "https://school.example/"
    }
}
