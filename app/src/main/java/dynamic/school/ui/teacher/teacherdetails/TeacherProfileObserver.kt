/*
 * One observer class serves three streams of the edit-profile form, chosen by index. The profile
 * and the caste list may arrive in either order, so both paths call showCaste, which fills the
 * caste field only once the list exists and holds the profile's casteId. On every index an error
 * shows a toast, and any status other than SUCCESS is otherwise ignored.
 */
package dynamic.school.ui.teacher.teacherdetails

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.CasteModel
import dynamic.school.data.model.teachermodel.TeacherProfileResModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.utils.DatePickerHelper

/**
 * The profile form's loads and its save: [index] 0 the profile, which fills the form; 1 the caste
 * list, which fills the caste dropdown; 2 the answer to the personal-information update.
 */
class TeacherProfileObserver(private val fragment: EditTeacherProfileFragment, private val index: Int) : Observer<Resource<*>> {

    override fun onChanged(value: Resource<*>) {
        if (index == 2) fragment.dismissProgressDialog()
        // showToast's Unit result is returned, which ends onChanged after the toast.
        if (value.status == Resource.Status.ERROR) return fragment.showToast("${value.exception?.message}")
        if (value.status != Resource.Status.SUCCESS) return
        when (index) {
            // Data of another type is ignored and the form is left as it is.
            0 -> (value.data as? TeacherProfileResModel)?.let { fill(it) }
            1 -> (value.data as? List<*>)?.let { list ->
                fragment.casteList = ArrayList(list.filterIsInstance<CasteModel>())
                fragment.casteAdapter = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_spinner_dropdown_item,
                    fragment.casteList.map { it.name.orEmpty() })
                fragment.binding.actvCaste.setAdapter(fragment.casteAdapter)
                // The id is found by the chosen name, not by position, so when two castes share a
                // name the first one's id is taken.
                fragment.binding.actvCaste.setOnItemClickListener { parent, _, position, _ ->
                    fragment.casteId = fragment.casteList.firstOrNull { it.name == parent.getItemAtPosition(position) }?.id
                }
                showCaste()
            }
            else -> fragment.showToast((value.data as? ApiCommonResponseModel)?.msg.orEmpty())
        }
    }

    /**
     * employeeCode, middleName, citNo and casteId are stored on the fragment before the fields are
     * filled.
     */
    private fun fill(profile: TeacherProfileResModel) {
        fragment.employeeCode = profile.employeeCode
        fragment.middleName = profile.middleName
        fragment.citNo = profile.cITNo
        fragment.casteId = profile.casteId
        showCaste()
        with(fragment.binding) {
            etFullName.setText(profile.name)
            etEmployeeId.setText(profile.employeeCode)
            // gender is 1-based: gender 2 picks genderOptions[1], and 0 or any value past the end
            // falls back to the first option; false sets the text without filtering the dropdown.
            actvGender.setText(fragment.genderOptions.getOrElse(profile.gender - 1) { fragment.genderOptions[0] }, false)
            etMaritalStatus.setText(profile.maritalStatus)
            etMobileNo.setText(profile.mobileNo)
            etPhoneNo.setText(profile.phoneNo)
            etEmail.setText(profile.email)
            etNationality.setText(profile.nationality)
            etBloodGroup.setText(profile.bloodGroup)
            etCitizenshipNo.setText(profile.citizenshipNo)
            etReligion.setText(profile.religion)
            etPanNo.setText(profile.panId)
            etPassportNo.setText(profile.passportNo)
            etLicenseNo.setText(profile.licenseNo)
            // With no permanent address in the profile, those fields keep whatever they held.
            profile.permanentAddress?.let {
                etPermanentFullAddress.setText(it.fullAddress)
                etPermanentMunicipality.setText(it.municipality)
                etPermanentWardNo.setText(it.wardNo.toString())
                etPermanentTole.setText(it.tole)
                actvPermanentProvince.setText(it.province, false)
                actvPermanentDistrict.setText(it.district, false)
            }
            profile.temporaryAddress?.let {
                // The temporary address is filled by fragment.populateForm, with a null province
                // or district passed as empty text.
                fragment.populateForm(it.fullAddress, it.municipality, it.province.orEmpty(), it.district.orEmpty(), it.wardNo.toString(), it.tole)
            }
            // The CIT switch is on only when the account number is neither null nor empty.
            switchCit.isChecked = !profile.cITAccountNo.isNullOrEmpty()
            etCitNumber.setText(profile.cITAccountNo)
            // A null amount passes null, which leaves the field empty.
            etCitAmount.setText(profile.cITAmount?.toString())
            etCitBank.setText(profile.cITBank)
            etCitBranch.setText(profile.cITBranch)
            DatePickerHelper.loadImage(ivProfilePhoto, profile.photoPath)
        }
    }

    /** The caste dropdown shows the profile's caste once both the profile and the caste list are in. */
    private fun showCaste() {
        // Returns while casteList is still null or no caste carries the stored casteId.
        val caste = fragment.casteList?.firstOrNull { it.id == fragment.casteId } ?: return
        fragment.binding.actvCaste.setText(caste.name, false)
    }
}
