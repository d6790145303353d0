/*
 * Builds the add or edit form for one homework or assignment and sends it through
 * HomeWorkViewModel. The arguments choose the kind and, when editing, supply the existing work. In
 * edit mode the class and section are fixed; otherwise they come from spinners filled from the
 * class and section list stored in dbDao. Save checks the required fields, builds an
 * EditHomeWorkParam from the form, calls add or edit, and on success leaves the screen.
 */
package dynamic.school.ui.teacher.homeworkandassignment.addhomework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.enums.HomeWorkOrAssignment
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.teachermodel.ClassSectionListModel
import dynamic.school.data.model.teachermodel.homework.AssignmentTypeModel
import dynamic.school.data.model.teachermodel.homework.EditHomeWorkParam
import dynamic.school.data.model.teachermodel.homework.HomeworkOrAssignmentListModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.homeworkandassignment.HomeWorkViewModel

/**
 * Gives a homework or assignment to a class and section of the teacher, or (isEdit) changes the subject,
 * text, deadline and submission rule of homeworkData. Arguments as HomeworkEditDirections puts them.
 */
class AddHomeworkFragment : BaseFragment() {

    /**
     * Created in onCreate and handed to the DI component there, which happens before onCreateView
     * reads dbDao or starts a request.
     */
    private lateinit var viewModel: HomeWorkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HomeWorkViewModel::class.java)
        MyApp.diComponent.injectHomeworkAndAssignment(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_add_homework, container, false)
        val args = requireArguments()
        // A missing or unexpected value falls back to homework.
        val kind = args.getSerializable("hwOrAssignment") as? HomeWorkOrAssignment ?: HomeWorkOrAssignment.HOMEWORK
        val item = args.getSerializable("homeworkData") as? HomeworkOrAssignmentListModel.DataColl
        // Edit mode needs both the flag and the work. If isEdit is true but homeworkData is
        // missing, the add form is shown.
        val editing = args.getBoolean("isEdit") && item != null
        val spinnerClass = view.findViewById<Spinner>(R.id.spinnerClass)
        val spinnerSection = view.findViewById<Spinner>(R.id.spinnerSection)
        val etSubject = view.findViewById<EditText>(R.id.etSubject)
        val etDescription = view.findViewById<EditText>(R.id.etDescription)
        val etDeadline = view.findViewById<EditText>(R.id.etDeadline)
        val cbSubmission = view.findViewById<CheckBox>(R.id.cbSubmission)
        val spinnerType = view.findViewById<Spinner>(R.id.spinnerType)
        // Shared with the save click, which reads the chosen type from it. For homework it stays
        // empty and the spinner has no adapter, so the param's type is null.
        val types = ArrayList<AssignmentTypeModel>()
        if (kind == HomeWorkOrAssignment.ASSIGNMENT) {
            spinnerType.visibility = View.VISIBLE
            // The server's assignment types; an edited assignment starts at its own.
            viewModel.getAssignmentType().observe(viewLifecycleOwner) { resource ->
                if (resource.status == Resource.Status.ERROR) showToast(resource.exception?.message ?: "Assignment types not loaded")
                types.clear()
                // The result is typed Any?, so the list is filtered down to AssignmentTypeModel
                // items. An error with no data leaves types empty and the spinner blank.
                types.addAll((resource.data as? List<*>).orEmpty().filterIsInstance<AssignmentTypeModel>())
                spinnerType.adapter = ArrayAdapter(requireContext(), R.layout.dropdown_spinner_item, types.map { it.name })
                // indexOfFirst returns -1 when no name matches, including when adding, and maxOf
                // turns that into the first type. With types Essay and Project, an edited Project
                // assignment selects position 1, while a new assignment selects 0.
                spinnerType.setSelection(maxOf(0, types.indexOfFirst { it.name == item?.assignmentType }))
            }
        }
        // Only the heading text depends on kind and mode, giving for example Edit Assignment or
        // Add Homework.
        val work = if (kind == HomeWorkOrAssignment.HOMEWORK) "Homework" else "Assignment"
        view.findViewById<TextView>(R.id.tvFormTitle).text = (if (editing) "Edit " else "Add ") + work

        // Read from the local database on the main thread. A null result means no classes, so the
        // class spinner stays empty and save stops at the selection check.
        val classSections = viewModel.dbDao.getClassSectionList()
        val classes = classSections?.classList.orEmpty()
        // Reassigned on every class choice and read by save, so at save time the section position
        // indexes the list that was loaded last.
        var sections = emptyList<ClassSectionListModel.Section>()
        if (editing) {
            view.findViewById<TextView>(R.id.tvClass).text = "Class: ${item!!.className} - ${item.sectionName}"
            spinnerClass.visibility = View.GONE
            spinnerSection.visibility = View.GONE
            etSubject.setText(item.subjectName)
            etDescription.setText(item.description)
            // Keeps the first ten characters of the stored deadline. A null deadline leaves the
            // field empty, and save then marks it as required.
            etDeadline.setText(item.deadlineDateAD?.take(10))
            cbSubmission.isChecked = item.isSubmissionRequired
        } else {
            spinnerClass.adapter = ArrayAdapter(requireContext(), R.layout.dropdown_spinner_item, classes.map { it.name })
            val sectionAdapter = ArrayAdapter<String>(requireContext(), R.layout.dropdown_spinner_item, ArrayList())
            spinnerSection.adapter = sectionAdapter
            spinnerClass.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    // Runs only when a class is listed, which requires classSections to be
                    // non-null. Keeps the sections whose classId matches the chosen class.
                    sections = classSections!!.sectionList.filter { it.classId == classes[position].classId }
                    // Clearing and then calling addAll refills the adapter the section spinner
                    // already holds, so the spinner redraws with the new class's sections.
                    sectionAdapter.clear()
                    sectionAdapter.addAll(sections.map { it.sectionName })
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }

        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            val fields = listOf(etSubject, etDescription, etDeadline)
            // Every blank field gets its own error before save stops, not just the first one
            // found.
            fields.filter { it.text.isNullOrBlank() }.forEach { it.error = "Required" }
            if (fields.any { it.text.isNullOrBlank() }) return@setOnClickListener
            // A spinner with no items reports position -1, for example for a class that has no
            // sections. Only add mode needs these checks.
            if (!editing && (spinnerClass.selectedItemPosition < 0 || spinnerSection.selectedItemPosition < 0)) {
                showToast("Select the class and section")
                return@setOnClickListener
            }
            // When editing, both ids and the work's own class and section names are kept. When
            // adding, both ids are 0 and the names come from the spinners. The type is null
            // whenever no type is selected.
            val param = EditHomeWorkParam(
                if (editing) item!!.homeWorkId else 0,
                if (editing) item!!.assignmentId else 0,
                if (editing) item!!.className else classes[spinnerClass.selectedItemPosition].name,
                if (editing) item!!.sectionName else sections[spinnerSection.selectedItemPosition].sectionName,
                etSubject.text.toString().trim(),
                etDescription.text.toString().trim(),
                etDeadline.text.toString().trim(),
                cbSubmission.isChecked,
                types.getOrNull(spinnerType.selectedItemPosition)?.name
            )
            // Each click creates a new request LiveData, observed for the lifetime of the view.
            val request = if (editing) viewModel.editHomeworkOrAssignment(kind, param) else viewModel.addHomeworkOrAssignment(kind, param)
            request.observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // Shows the server's message when the reply is an ApiCommonResponseModel,
                        // and a default otherwise. Popping the back stack returns to the screen
                        // that opened the form.
                        showToast((it.data as? ApiCommonResponseModel)?.msg ?: "Saved")
                        findNavController().popBackStack()
                    }
                    Resource.Status.ERROR -> showToast(it.exception?.message ?: "Could not save")
                    else -> Unit
                }
            }
        }
        return view
    }
}
