/*
 * Edits the student profile in four parts. The profile LiveData fills the fields, and the caste
 * list feeds the caste field's suggestions. Each save button builds its own update model from the
 * trimmed field texts and hands the view model's LiveData to save. The parts are independent:
 * saving one sends only its own fields, whatever was typed in the others.
 */
package dynamic.school.ui.student.studentprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.studentmodel.editstdprofile.StdUpdateContactInfo
import dynamic.school.data.model.studentmodel.editstdprofile.StdUpdateParentDetails
import dynamic.school.data.model.studentmodel.editstdprofile.StdUpdatePermanentAddress
import dynamic.school.data.model.studentmodel.editstdprofile.StdUpdatePersonalInfo
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentEditStudentProfileBinding
import dynamic.school.re.zisHetPip2.R

/**
 * Edits the signed-in student's contact, parents, permanent address and personal details, each
 * part saved on its own; the profile shows the saved values when the user goes back to it.
 */
class EditStudentProfileFragment : BaseFragment() {
    lateinit var binding: FragmentEditStudentProfileBinding
    lateinit var viewModel: StudentProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(StudentProfileViewModel::class.java)
        MyApp.diComponent.injectStudentProfile(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_student_profile, container, false)
        // Emissions without data, such as loading or failure, are skipped and the fields stay as
        // they are. Every emission with data writes all fields again, replacing anything the user
        // typed.
        viewModel.getStudentProfile().observe(viewLifecycleOwner) { resource ->
            val profile = resource.data ?: return@observe
            binding.etContactNo.setText(profile.contactNo)
            binding.etEmail.setText(profile.email)
            binding.etFatherName.setText(profile.fatherName)
            binding.etMotherName.setText(profile.motherName)
            binding.etPermanentAddress.setText(profile.permanentAddress)
            binding.etBloodGroup.setText(profile.bloodGroup)
            binding.actCaste.setText(profile.caste)
        }
        // Castes with a null name are left out of the suggestions. actCaste still takes any typed
        // text, and that text is what gets sent.
        viewModel.getCasteList().observe(viewLifecycleOwner) { castes ->
            binding.actCaste.setAdapter(
                ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, castes.mapNotNull { it.name })
            )
        }
        binding.btnSaveContact.setOnClickListener {
            save(viewModel.updateContactInfo(StdUpdateContactInfo(text(binding.etContactNo), text(binding.etEmail))))
        }
        binding.btnSaveParents.setOnClickListener {
            save(viewModel.updateParentDetails(StdUpdateParentDetails(text(binding.etFatherName), text(binding.etMotherName))))
        }
        binding.btnSaveAddress.setOnClickListener {
            save(viewModel.updatePermanentAddress(StdUpdatePermanentAddress(text(binding.etPermanentAddress))))
        }
        binding.btnSavePersonal.setOnClickListener {
            save(viewModel.updatePersonalInfo(StdUpdatePersonalInfo(text(binding.etBloodGroup), text(binding.actCaste))))
        }
        return binding.root
    }

    /**
     * Surrounding spaces are removed, so "  abc " is sent as "abc" and a blank field is sent as an
     * empty string.
     */
    private fun text(field: EditText) = field.text.toString().trim()

    /** Tells the user the server's answer: its message when saved, the reason when refused. */
    private fun save(result: LiveData<out Resource<*>>) {
        // Every tap observes a new request. SUCCESS shows the reply's msg, or "Saved" when the
        // reply is not an ApiCommonResponseModel or has no msg. Every other status shows the
        // exception's message as text.
        result.observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) showToast((it.data as? ApiCommonResponseModel)?.msg ?: "Saved")
            else showToast("${it.exception?.message}")
        }
    }
}
