/*
 * Collects a notice's title, text and an optional file in a bottom sheet, and hands them to the
 * target fragment through SendNoticeListener.onSendNotice. A picked file's Uri is held in
 * attachmentUri until Send. The Send click marks every blank field and sends nothing while any
 * field is blank. Otherwise it passes the trimmed values and the Uri, then dismisses the sheet.
 */
package dynamic.school.ui.common.bottomsheets.sendnotice

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dynamic.school.data.model.teachermodel.SendNoticeRequestParam
import dynamic.school.re.zisHetPip2.R

/** The form of a notice (title, text, optional file); Send hands it to the target fragment, a SendNoticeListener. */
class SendNoticeBottomSheet : BottomSheetDialogFragment() {

    interface SendNoticeListener {
        fun onSendNotice(param: SendNoticeRequestParam, imagePath: Uri?)
    }

    private var attachmentUri: Uri? = null
    private var tvAttachment: TextView? = null

    /**
     * A cancelled pick gives null and leaves the earlier file and label in place. The label shows
     * the Uri's last path segment.
     */
    private val pickAttachment = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            attachmentUri = uri
            tvAttachment?.text = uri.lastPathSegment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_send_notice_bottomsheet, container, false)
        val etTitle = view.findViewById<EditText>(R.id.etTitle)
        val etDescription = view.findViewById<EditText>(R.id.etDescription)
        tvAttachment = view.findViewById(R.id.tvAttachment)
        view.findViewById<View>(R.id.btnAttachment).setOnClickListener { pickAttachment.launch("*/*") }
        view.findViewById<View>(R.id.btnSend).setOnClickListener {
            // Both fields are checked before returning, so every blank one shows its error at
            // once. isNullOrBlank counts text made only of spaces as empty.
            val empty = listOf(etTitle, etDescription).filter { it.text.isNullOrBlank() }
            empty.forEach { it.error = "Required" }
            if (empty.isNotEmpty()) return@setOnClickListener
            val param = SendNoticeRequestParam(etTitle.text.toString().trim(), etDescription.text.toString().trim())
            (targetFragment as SendNoticeListener).onSendNotice(param, attachmentUri)
            dismiss()
        }
        return view
    }
}
