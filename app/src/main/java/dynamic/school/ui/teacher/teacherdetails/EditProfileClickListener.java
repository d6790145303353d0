/*
 * Routes a tap either to saving the edited teacher profile or to opening one of three date
 * pickers, chosen by an integer fixed when the listener is built. The save branch reads the
 * current form text from the fragment's binding and builds four update models. Each model goes to
 * the fragment's view model through a liveData block on the IO dispatcher, observed on the
 * fragment's view lifecycle owner. The fragment supplies the state this reads: its binding, view
 * model, employee code, caste id, middle name and CIT number.
 */
package dynamic.school.ui.teacher.teacherdetails;

import android.view.View;

import dynamic.school.data.model.teachermodel.updateprofile.UpdateCitDetails;
import dynamic.school.data.model.teachermodel.updateprofile.UpdateTeacherPermanentAddress;
import dynamic.school.data.model.teachermodel.updateprofile.UpdateTeacherPersonalInfo;
import dynamic.school.data.model.teachermodel.updateprofile.UpdateTeacherTemporaryAddress;
import dynamic.school.databinding.FragmentEditTeacherProfileBinding;
import dynamic.school.ui.prelogin.preloginhome.ErrorLogObserver;
import dynamic.school.ui.prelogin.preloginhome.PreLoginObservers;
import dynamic.school.utils.DatePickerHelper;

import androidx.lifecycle.CoroutineLiveDataKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * One listener type for several views. id 0 saves; 1 and 2 open the date-of-birth and join-date
 * pickers; any other value opens the CIT-date picker.
 */
public final class EditProfileClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime, so each view that needs a different action gets its own
     * instance.
     */
    public final int id;
    public final EditTeacherProfileFragment fragment;

    /**
     * Every branch reads the fragment, for its context, binding or view lifecycle owner, so a
     * click must arrive while the fragment's view exists.
     */
    public EditProfileClickListener(EditTeacherProfileFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    /**
     * The clicked view is ignored, so the branch depends only on id and not on which view fired
     * it.
     */
    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                // The progress dialog is shown before the four update requests start and is not
                // dismissed in this method.
                fragment.showProgressDialog("Updating Employee Profile", "This will take a while ...");
                // Taken once, so all four models reflect the on-screen text at the moment of the
                // tap.
                FragmentEditTeacherProfileBinding binding = fragment.binding;

                // read but not sent
                String.valueOf(binding.etFullName.getText());
                String.valueOf(binding.etEmployeeId.getText());
                String maritalStatus = String.valueOf(binding.etMaritalStatus.getText());
                String mobileNo = String.valueOf(binding.etMobileNo.getText());
                String phoneNo = String.valueOf(binding.etPhoneNo.getText());
                String email = String.valueOf(binding.etEmail.getText());
                // The comparison below is exact and case-sensitive, so "female" or "Female " with
                // a trailing space falls to code 1.
                String genderText = binding.actvGender.getText().toString();
                int currentGender;
                // Gender codes: "Female" is 2, "Other" or "Others" is 3, and anything else,
                // including empty text, is 1.
                switch (genderText) {
                    case "Female":
                        currentGender = 2;
                        break;
                    case "Other":
                    case "Others":
                        currentGender = 3;
                        break;
                    default:
                        currentGender = 1;
                        break;
                }
                String nationality = String.valueOf(binding.etNationality.getText());
                String bloodGroup = String.valueOf(binding.etBloodGroup.getText());
                String citizenshipNo = String.valueOf(binding.etCitizenshipNo.getText());
                String religion = String.valueOf(binding.etReligion.getText());
                String panNo = String.valueOf(binding.etPanNo.getText());
                String passportNo = String.valueOf(binding.etPassportNo.getText());
                String licenseNo = String.valueOf(binding.etLicenseNo.getText());
                // casteId may be null and is passed as is. A null middleName or citNo is sent as
                // "".
                UpdateTeacherPersonalInfo updateTeacherPersonalInfo = new UpdateTeacherPersonalInfo(fragment.employeeCode, email, mobileNo, phoneNo,
                        fragment.casteId, "", religion, fragment.middleName == null ? "" : fragment.middleName,
                        nationality, bloodGroup, citizenshipNo, panNo, passportNo, licenseNo, maritalStatus, currentGender);

                // All four tasks call into this one fragment-scoped instance.
                TeacherDetailsViewModel viewModel = fragment.viewModel;
                // All four updates share this dispatcher and start one after another without
                // waiting. They can complete in any order, each reporting to its own observer.
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // With a 5000 ms timeout, androidx keeps the block running for five seconds after
                // the observer goes inactive before cancelling it. The result goes to the
                // fragment's observer with id 2, while ids 0 and 1 are used there for teacher
                // details and the caste list.
                CoroutineLiveDataKt.liveData(dispatcher, 5000L, new UpdatePersonalInfoTask(viewModel, updateTeacherPersonalInfo))
                        .observe(fragment.getViewLifecycleOwner(), new TeacherProfileObserver(fragment, 2));

                // Province and district are the dropdown's current text, so a typed name that is
                // not in the list is sent as typed.
                String temporaryFullAddress = String.valueOf(binding.etTemporaryFullAddress.getText());
                String temporaryProvince = binding.actvTemporaryProvince.getText().toString();
                String temporaryDistrict = binding.actvTemporaryDistrict.getText().toString();
                String temporaryMunicipality = String.valueOf(binding.etTemporaryMunicipality.getText());
                String temporaryWardNo = String.valueOf(binding.etTemporaryWardNo.getText());
                String temporaryTole = String.valueOf(binding.etTemporaryTole.getText());

                // An empty ward number is sent as 0, so "" becomes 0 and "7" becomes 7.
                UpdateTeacherTemporaryAddress temporaryAddressModel = new UpdateTeacherTemporaryAddress("", temporaryProvince, "", temporaryDistrict,
                        temporaryMunicipality, "", temporaryWardNo.length() > 0 ? Integer.parseInt(temporaryWardNo) : 0,
                        temporaryTole, "", temporaryFullAddress);

                // The temporary-address result goes to a shared logger observer, not to the
                // fragment.
                CoroutineLiveDataKt.liveData(dispatcher, 5000L, new UpdateTemporaryAddressTask(viewModel, temporaryAddressModel))
                        .observe(fragment.getViewLifecycleOwner(), ErrorLogObserver.TEACHER_PROFILE_LOGGER);

                String permanentFullAddress = String.valueOf(binding.etPermanentFullAddress.getText());
                String permanentProvince = binding.actvPermanentProvince.getText().toString();
                String permanentDistrict = binding.actvPermanentDistrict.getText().toString();
                String permanentMunicipality = String.valueOf(binding.etPermanentMunicipality.getText());
                String permanentWardNo = String.valueOf(binding.etPermanentWardNo.getText());
                String permanentTole = String.valueOf(binding.etPermanentTole.getText());

                // The ward number is converted the same way as the temporary one, with the test
                // written the other way round: "" gives 0 and "12" gives 12.
                UpdateTeacherPermanentAddress permanentAddressModel = new UpdateTeacherPermanentAddress("", permanentProvince, "", permanentDistrict,
                        permanentMunicipality, "", permanentWardNo.length() == 0 ? 0 : Integer.parseInt(permanentWardNo),
                        permanentTole, "", permanentFullAddress);

                // The permanent-address result uses a different observer from the
                // temporary-address one, so the two results are handled separately.
                CoroutineLiveDataKt.liveData(dispatcher, 5000L, new UpdatePermanentAddressTask(viewModel, permanentAddressModel))
                        .observe(fragment.getViewLifecycleOwner(), PreLoginObservers.PERMANENT_ADDRESS_RESULT);

                // The CIT fields are read whatever state the CIT switch is in.
                String citNumber = String.valueOf(binding.etCitNumber.getText());
                String citAmount = String.valueOf(binding.etCitAmount.getText());
                String citBank = String.valueOf(binding.etCitBank.getText());
                String citBranch = String.valueOf(binding.etCitBranch.getText());

                // An empty CIT amount is sent as 0.0, so "1500" becomes 1500.0.
                double amount = 0.0;
                if (citAmount.length() > 0) {
                    amount = Double.parseDouble(citAmount);
                }

                // The form's CIT number goes in the third position, and the fragment's stored
                // citNo goes last.
                UpdateCitDetails citDetails = new UpdateCitDetails("", "", citNumber, amount, citBank, citBranch, "", "",
                        fragment.citNo == null ? "" : fragment.citNo);
                CoroutineLiveDataKt.liveData(dispatcher, 5000L, new UpdateCitDetailsTask(viewModel, citDetails))
                        .observe(fragment.getViewLifecycleOwner(), ErrorLogObserver.TEACHER_PROFILE_LOGGER);
                // Returns as soon as the fourth request starts, before any of the results has
                // arrived.
                return;
            }
            case 1:
                // The picker is shown through the child fragment manager, which ties the dialog to
                // this fragment.
                DatePickerHelper.showDatePicker(fragment.requireContext(), new DobPickedCallback(fragment),
                        fragment.getChildFragmentManager());
                return;
            // Uses the same picker as id 1 and differs only in the callback that receives the
            // chosen date.
            case 2:
                DatePickerHelper.showDatePicker(fragment.requireContext(), new JoinDatePickedCallback(fragment),
                        fragment.getChildFragmentManager());
                return;
            // Covers id 3 and any other id not handled above.
            default:
                DatePickerHelper.showDatePicker(fragment.requireContext(), new CitDatePickedCallback(fragment),
                        fragment.getChildFragmentManager());
                return;
        }
    }
}
