package dynamic.school.ui.common.bottomsheets.addremarks

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dynamic.school.data.model.teachermodel.AddRemarksRequestParam
import dynamic.school.re.zisHetPip2.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The form for one remark: its category, date, text and an optional attached file. Submit hands
 * the remark to the target fragment, which must be an AddRemarksListener.
 */
class AddRemarksBottomSheet : BottomSheetDialogFragment() {

    interface AddRemarksListener {
        fun submitRemark(param: AddRemarksRequestParam, imageUri: Uri?)
    }

    private var attachmentUri: Uri? = null
    private var tvAttachment: TextView? = null

    private val pickAttachment = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            attachmentUri = uri
            tvAttachment?.text = uri.lastPathSegment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_add_remarks_bottomsheet, container, false)
        val rgRemarksFor = view.findViewById<RadioGroup>(R.id.rgRemarksFor)
        val etForDate = view.findViewById<EditText>(R.id.etForDate)
        val etDescription = view.findViewById<EditText>(R.id.etDescription)
        tvAttachment = view.findViewById(R.id.tvAttachment)
        etForDate.setText(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()))

        view.findViewById<View>(R.id.btnAttachment).setOnClickListener { pickAttachment.launch("*/*") }
        view.findViewById<View>(R.id.btnSubmit).setOnClickListener {
            val description = etDescription.text.toString().trim()
            if (description.isEmpty()) {
                etDescription.error = "Write the remark"
                return@setOnClickListener
            }
            // Category ids: 1 MERITS, 2 DEMERITS, 3 OTHERS.
            val remarksTypeId = when (rgRemarksFor.checkedRadioButtonId) {
                R.id.rbDemerits -> 2
                R.id.rbOthers -> 3
                else -> 1
            }
            val param = AddRemarksRequestParam(remarksTypeId, etForDate.text.toString().trim(), description)
            (targetFragment as AddRemarksListener).submitRemark(param, attachmentUri)
            dismiss()
        }
        return view
    }
}
