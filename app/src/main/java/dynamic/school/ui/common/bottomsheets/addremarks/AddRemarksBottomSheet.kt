/*
 * Collects one remark in a bottom sheet and passes it to the target fragment through
 * AddRemarksListener.submitRemark. onCreate gets a StudentListViewModel scoped to this sheet and
 * injects it. The view then fills the two spinners from that model's remark categories and types.
 * The lists that fill returns are refilled in place when the server's data arrives, so the submit
 * click reads whatever has loaded by then. The date starts as today and a picked file's Uri is
 * kept until submit, which checks the text and type, builds the request and dismisses.
 */
package dynamic.school.ui.common.bottomsheets.addremarks

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dynamic.school.MyApp
import dynamic.school.data.model.teachermodel.AddRemarksRequestParam
import dynamic.school.data.model.teachermodel.RemarksTypeModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.studentlist.StudentListViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The form for one remark: its category and type (the server's lists), date, text and an optional
 * attached file. Submit hands the remark to the target fragment, which must be an AddRemarksListener.
 */
class AddRemarksBottomSheet : BottomSheetDialogFragment() {

    interface AddRemarksListener {
        fun submitRemark(param: AddRemarksRequestParam, imageUri: Uri?)
    }

    /**
     * Stays null until the picker returns a file, and is passed to submitRemark as it is.
     */
    private var attachmentUri: Uri? = null
    private var tvAttachment: TextView? = null
    private lateinit var viewModel: StudentListViewModel

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. A cancelled pick gives null and keeps any earlier file and
     * label.
     */
    private val pickAttachment = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            attachmentUri = uri
            tvAttachment?.text = uri.lastPathSegment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected here because onCreateView asks this model for both lists.
        viewModel = ViewModelProvider(this)[StudentListViewModel::class.java]
        MyApp.diComponent.injectStudentList(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_add_remarks_bottomsheet, container, false)
        val spRemarksFor = view.findViewById<Spinner>(R.id.spRemarksFor)
        val spRemarksType = view.findViewById<Spinner>(R.id.spRemarksType)
        val etForDate = view.findViewById<EditText>(R.id.etForDate)
        val etDescription = view.findViewById<EditText>(R.id.etDescription)
        tvAttachment = view.findViewById(R.id.tvAttachment)
        // Today's date in yyyy-MM-dd with English digits. The user may edit it; the text is sent
        // trimmed and is not checked.
        etForDate.setText(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()))
        // Both lists start empty and fill only when their LiveData emits, so the spinners stay
        // empty until then.
        val categories = fill(spRemarksFor, viewModel.getRemarksFor())
        val types = fill(spRemarksType, viewModel.getRemarksType())

        view.findViewById<View>(R.id.btnAttachment).setOnClickListener { pickAttachment.launch("*/*") }
        view.findViewById<View>(R.id.btnSubmit).setOnClickListener {
            val description = etDescription.text.toString().trim()
            if (description.isEmpty()) {
                etDescription.error = "Write the remark"
                return@setOnClickListener
            }
            // getOrNull covers a spinner with no items, where the position is -1, and a type list
            // that has not loaded yet.
            val type = types.getOrNull(spRemarksType.selectedItemPosition)
            if (type == null) {
                Toast.makeText(requireContext(), "The remark types are not loaded", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // A missing category does not stop the submit; it sends remarksForId 0 instead.
            val param = AddRemarksRequestParam(type.id, etForDate.text.toString().trim(), description,
                remarksForId = categories.getOrNull(spRemarksFor.selectedItemPosition)?.id ?: 0)
            (targetFragment as AddRemarksListener).submitRemark(param, attachmentUri)
            dismiss()
        }
        return view
    }

    /** Shows the names of the server's list in the spinner once loaded; returns the list it fills. */
    private fun fill(spinner: Spinner, data: LiveData<Resource<Any?>>): List<RemarksTypeModel> {
        val list = ArrayList<RemarksTypeModel>()
        // Observed with viewLifecycleOwner, so updates stop once the sheet's view is destroyed.
        data.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.ERROR) {
                Toast.makeText(requireContext(), resource.exception?.message, Toast.LENGTH_SHORT).show()
            }
            list.clear()
            // Non-list data and items of other types are dropped. An error Resource without data
            // therefore empties both the list and the spinner. Setting a new adapter on each emit
            // resets the selection.
            list.addAll((resource.data as? List<*>).orEmpty().filterIsInstance<RemarksTypeModel>())
            spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list.map { it.name })
        }
        return list
    }
}
