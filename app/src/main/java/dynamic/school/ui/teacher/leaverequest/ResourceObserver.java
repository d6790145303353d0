/*
 * Dispatches each observed Resource update to one of five teacher screens, chosen by which
 * constructor built the observer. The constructor stores the owning fragment and a matching type
 * code. onChanged uses that code to cast the owner, then branches on the resource status. On
 * SUCCESS it writes the data into the fragment's own fields and views: the binding, leaveTypeList,
 * onlineClassList or detailsAdapter. Most branches report ERROR by a log line or toast. Any other
 * status is ignored.
 */
package dynamic.school.ui.teacher.leaverequest;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import dynamic.school.data.model.ApiCommonResponseModel;
import dynamic.school.data.model.LeaveType;
import dynamic.school.data.model.teachermodel.TeacherProfileResModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.databinding.FragmentTeacherProfileBinding;
import dynamic.school.databinding.LeaveRequestBinding;
import dynamic.school.databinding.ProfileDetailsItemBinding;
import dynamic.school.databinding.TeacherLmsBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.ui.teacher.lms.TeacherLmsClickHandler;
import dynamic.school.ui.teacher.lms.TeacherLmsFragment;
import dynamic.school.ui.teacher.lms.lmsdetails.TeacherLmsDetailsFragment;
import dynamic.school.ui.teacher.mytodo.CloseClickListener;
import dynamic.school.ui.teacher.onlineclass.onlineclasslogin.OnlineClassLoginFragment;
import dynamic.school.ui.teacher.teacherdetails.ExperienceFormatter;
import dynamic.school.ui.teacher.teacherdetails.QualificationFormatter;
import dynamic.school.ui.teacher.teacherdetails.SectionClickListener;
import dynamic.school.ui.teacher.teacherdetails.TeacherDetailsActions;
import dynamic.school.ui.teacher.teacherdetails.TeacherDetailsAdapter;
import dynamic.school.ui.teacher.teacherdetails.TeacherProfileFragment;
import dynamic.school.utils.AppUtils;
import dynamic.school.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import timber.log.Timber;

/**
 * Observes resource updates for several teacher screens; {@code type} selects the screen served.
 */
public final class ResourceObserver implements Observer {
    /**
     * Holds 0 to 4, set only by the constructors. onChanged serves 0 to 3 by their own cases, and
     * any other value, here 4, falls to the profile branch.
     */
    public final int type;
    /**
     * Held as Object and cast in onChanged by type. The constructors pair each type with its
     * fragment class, so each cast matches the object stored.
     */
    public final Object owner;

    /**
     * Casts value to Resource in every branch, so the observed source must emit Resource objects
     * whose data type fits the owner's screen. Each branch returns after its inner switch.
     */
    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                LeaveRequestFragment leaveRequestFragment = (LeaveRequestFragment) this.owner;
                Resource resource = (Resource) value;
                // Only SUCCESS and ERROR act here. Every other status leaves the dropdown as it
                // was.
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        List<LeaveType> list = (List<LeaveType>) resource.getData();
                        // Null data skips the whole update, so the previous leaveTypeList and
                        // dropdown adapter stay in place.
                        if (list != null) {
                            // Copies the response into a new list held by the fragment. The names
                            // below are built in the same order, so dropdown position i names
                            // leaveTypeList entry i.
                            ArrayList leaveTypes = new ArrayList();
                            CollectionsKt.toCollection(list, leaveTypes);
                            leaveRequestFragment.leaveTypeList = leaveTypes;
                            // collectionSizeOrDefault returns the real size for a Collection, so
                            // three leave types give an initial capacity of 3. The 10 is used only
                            // for non-collection iterables.
                            ArrayList leaveTypeNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                            for (LeaveType leaveType : list) {
                                leaveTypeNames.add(leaveType.getName());
                            }
                            // requireContext throws if the fragment is no longer attached when the
                            // update arrives.
                            ArrayAdapter arrayAdapter = new ArrayAdapter(leaveRequestFragment.requireContext(), R.layout.dropdown_spinner_item, leaveTypeNames);
                            LeaveRequestBinding binding = leaveRequestFragment.binding;
                            binding.leaveTypeDropdown.setAdapter(arrayAdapter);
                        }
                        break;
                    }
                    case ERROR: {
                        AppException exception = resource.getException();
                        // The error is only logged, with "null" text when no exception is
                        // attached. The user sees no message and the dropdown keeps its last
                        // contents.
                        Timber.e("err: " + (exception != null ? exception.getMessage() : null));
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 1: {
                TeacherLmsFragment teacherLmsFragment = (TeacherLmsFragment) this.owner;
                Resource resource = (Resource) value;
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        List list = (List) resource.getData();
                        // Null data changes nothing. Otherwise the list and a click handler bound
                        // to this fragment go to ListUtils.setItems for the content recycler view.
                        if (list != null) {
                            TeacherLmsBinding binding = teacherLmsFragment.binding;
                            ListUtils.setItems(binding.contentLayout.recyclerView, list, new TeacherLmsClickHandler(teacherLmsFragment));
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 2: {
                TeacherLmsDetailsFragment teacherLmsDetailsFragment = (TeacherLmsDetailsFragment) this.owner;
                Resource resource = (Resource) value;
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        ApiCommonResponseModel apiCommonResponseModel = (ApiCommonResponseModel) resource.getData();
                        // The progress dialog is dismissed inside this null check, so a SUCCESS
                        // with null data does not reach the dismissal.
                        if (apiCommonResponseModel != null) {
                            teacherLmsDetailsFragment.dismissProgressDialog();
                            // A successful response leaves the screen through back navigation and
                            // then shows the server message. A failed response shows the same
                            // message and stays on the screen.
                            if (apiCommonResponseModel.isSuccess()) {
                                teacherLmsDetailsFragment.requireActivity().onBackPressed();
                                AppUtils.showToast(teacherLmsDetailsFragment.requireContext(), apiCommonResponseModel.getMsg(), false, 2);
                                break;
                            }
                            AppUtils.showToast(teacherLmsDetailsFragment.requireContext(), apiCommonResponseModel.getMsg(), false, 2);
                        }
                        break;
                    }
                    case ERROR: {
                        // Dismisses the dialog before the toast, so an error never leaves the
                        // progress dialog showing.
                        teacherLmsDetailsFragment.dismissProgressDialog();
                        AppException exception = resource.getException();
                        // A null exception shows the text "null".
                        Toast.makeText(teacherLmsDetailsFragment.requireActivity(), String.valueOf(exception != null ? exception.getMessage() : null), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 3: {
                OnlineClassLoginFragment onlineClassLoginFragment = (OnlineClassLoginFragment) this.owner;
                Resource resource = (Resource) value;
                // The progress dialog is dismissed once the answer is in. Only a success replaces the
                // list, and the view is told of it even when the new list is null or empty.
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        onlineClassLoginFragment.onlineClassList.clear();
                        onlineClassLoginFragment.dismissProgressDialog();
                        Collection collection = (Collection) resource.getData();
                        if (collection != null && !collection.isEmpty()) {
                            onlineClassLoginFragment.onlineClassList.addAll((Collection) resource.getData());
                        }
                        onlineClassLoginFragment.updateList();
                        break;
                    }
                    case ERROR:
                        onlineClassLoginFragment.dismissProgressDialog();
                        break;
                    default:
                        break;
                }
                return;
            }
            default: {
                // Serves type 4, the profile screen, and any type code outside 0 to 3.
                TeacherProfileFragment teacherProfileFragment = (TeacherProfileFragment) this.owner;
                Resource resource = (Resource) value;
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        // The binding is read before the null check on the data. A null profile
                        // still rebuilds every section and row below, with empty or "null" values.
                        FragmentTeacherProfileBinding binding = teacherProfileFragment.binding;
                        TeacherProfileResModel profile = (TeacherProfileResModel) resource.getData();
                        if (profile != null) {
                            // For example, a name gets passed through AppUtils.formatName, while a
                            // null name skips the call.
                            String name = profile.getName();
                            // The name is rewritten on the response object before setProfile. This
                            // way the bound profile carries the output of AppUtils.formatName. A
                            // null name stays null.
                            profile.setName(name != null ? AppUtils.formatName(name) : null);
                        }
                        // Binds the profile, which may be null, to the layout's profile variable.
                        binding.setProfile(profile);
                        binding.actionButton.setOnClickListener(new CloseClickListener(binding));

                        // Qualification, experience and document reuse one item layout. The index
                        // 0, 1 or 2 passed to SectionClickListener tells the three sections apart.
                        ProfileDetailsItemBinding qualification = teacherProfileFragment.binding.qualification;
                        qualification.getRoot().setOnClickListener(new SectionClickListener(teacherProfileFragment, qualification, 0));
                        ImageView qualificationIcon = qualification.ivIcon;
                        Context context = qualificationIcon.getContext();
                        qualificationIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mortarboard));
                        qualification.tvTitle.setText("Qualification");
                        qualification.tvLabel.setText("Degree Name");
                        if (profile != null) {
                            List<TeacherProfileResModel.QualificationColl> qualificationColl = profile.getQualificationColl();
                            if (qualificationColl != null) {
                                // Joins every entry with ", " and no prefix or suffix. The limit
                                // of -1 means no truncation, so the "..." marker is never added.
                                // Two entries formatted as A and B give "A, B". A null list leaves
                                // the text as it was.
                                qualification.tvValue.setText(CollectionsKt.joinToString(qualificationColl, ", ", "", "", -1, "...", QualificationFormatter.INSTANCE));
                            }
                        }

                        ProfileDetailsItemBinding experience = teacherProfileFragment.binding.experience;
                        experience.getRoot().setOnClickListener(new SectionClickListener(teacherProfileFragment, experience, 1));
                        ImageView experienceIcon = experience.ivIcon;
                        experienceIcon.setImageDrawable(ContextCompat.getDrawable(experienceIcon.getContext(), R.drawable.xmlid_1487_));
                        experience.tvTitle.setText("Experience");
                        experience.tvLabel.setText("Overall");
                        if (profile != null) {
                            List<TeacherProfileResModel.WorkExperienceColl> workExperienceColl = profile.getWorkExperienceColl();
                            if (workExperienceColl != null) {
                                // Same join as the qualification text, with each work experience
                                // entry formatted by ExperienceFormatter.
                                experience.tvValue.setText(CollectionsKt.joinToString(workExperienceColl, ", ", "", "", -1, "...", ExperienceFormatter.INSTANCE));
                            }
                        }
                        MaterialCardView experienceCard = experience.cardView;
                        // Only the experience and document cards get a tint here. The
                        // qualification card keeps the background from its layout.
                        experienceCard.setCardBackgroundColor(ContextCompat.getColor(experienceCard.getContext(), R.color.blue_opq_10));

                        ProfileDetailsItemBinding document = teacherProfileFragment.binding.document;
                        document.getRoot().setOnClickListener(new SectionClickListener(teacherProfileFragment, document, 2));
                        ImageView documentIcon = document.ivIcon;
                        documentIcon.setImageDrawable(ContextCompat.getDrawable(documentIcon.getContext(), R.drawable.contract));
                        document.tvTitle.setText("Document");
                        document.tvLabel.setText("Attachements");
                        // A profile with 3 documents shows "3". A null profile passes a null
                        // Integer to String.valueOf, which shows "null".
                        document.tvValue.setText(String.valueOf(profile != null ? Integer.valueOf(profile.getTotalDocument()) : null));
                        MaterialCardView documentCard = document.cardView;
                        documentCard.setCardBackgroundColor(ContextCompat.getColor(documentCard.getContext(), R.color.yellow_opq_10));

                        // Fixed four rows in display order: identification, SSF and CIT, banking,
                        // insurance.
                        TeacherProfileFragment.DetailItem[] detailItems = new TeacherProfileFragment.DetailItem[4];
                        // A missing PAN id becomes an empty string rather than "null".
                        String panId = profile != null ? profile.getPanId() : null;
                        if (panId == null) {
                            panId = "";
                        }
                        detailItems[0] = new TeacherProfileFragment.DetailItem("Identification", "PAN No.", panId, R.drawable.id_card);
                        // Both values are concatenated as they are, so a missing number shows as
                        // text such as "SSF No.:null".
                        detailItems[1] = new TeacherProfileFragment.DetailItem("SSF & CIT", "SSF No.:" + (profile != null ? profile.getSSFNo() : null), "CIT Acc No.:" + (profile != null ? profile.getCITAccountNo() : null), R.drawable.web_browser);
                        String bankName = profile != null ? profile.getBankName() : null;
                        // The bank name falls back to an empty string, but a missing account
                        // number shows as "Acc No: null".
                        detailItems[2] = new TeacherProfileFragment.DetailItem("Banking", bankName == null ? "" : bankName, "Acc No: " + (profile != null ? profile.getBankAccountNo() : null), R.drawable.bank);
                        String lifeInsuranceCompany = profile != null ? profile.getLifeInsuranceCompany() : null;
                        detailItems[3] = new TeacherProfileFragment.DetailItem("Insurance", lifeInsuranceCompany == null ? "" : lifeInsuranceCompany, "Policy No.:" + (profile != null ? profile.getLifeInsurancePolicyNo() : null), R.drawable.family);
                        // A new adapter is created on every successful update and replaces the
                        // fragment's previous one. Its item list is filled and notified before the
                        // recycler view receives it.
                        ArrayList detailItemList = CollectionsKt.arrayListOf(detailItems);
                        TeacherDetailsAdapter teacherDetailsAdapter = new TeacherDetailsAdapter(TeacherDetailsActions.INSTANCE);
                        teacherProfileFragment.detailsAdapter = teacherDetailsAdapter;
                        teacherDetailsAdapter.itemList.clear();
                        teacherDetailsAdapter.itemList.addAll(detailItemList);
                        teacherDetailsAdapter.notifyDataSetChanged();
                        RecyclerView rvDetails = teacherProfileFragment.binding.rvDetails;
                        // Reads the field assigned just above, so the recycler view gets the
                        // adapter built in this update.
                        rvDetails.setAdapter(teacherProfileFragment.detailsAdapter);
                        break;
                    }
                    case ERROR: {
                        AppException exception = resource.getException();
                        // Shows the exception message in a short toast, or the text "null" when
                        // none is attached. The views keep their earlier contents.
                        Toast.makeText(teacherProfileFragment.requireActivity(), String.valueOf(exception != null ? exception.getMessage() : null), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }

    /**
     * Each constructor fixes the type code for its fragment class. This keeps the casts in
     * onChanged consistent with the owner passed in.
     */
    public ResourceObserver(LeaveRequestFragment owner) {
        this.type = 0;
        this.owner = owner;
    }

    public ResourceObserver(TeacherLmsFragment owner) {
        this.type = 1;
        this.owner = owner;
    }

    public ResourceObserver(TeacherLmsDetailsFragment owner) {
        this.type = 2;
        this.owner = owner;
    }

    public ResourceObserver(OnlineClassLoginFragment owner) {
        this.type = 3;
        this.owner = owner;
    }

    public ResourceObserver(TeacherProfileFragment owner) {
        this.type = 4;
        this.owner = owner;
    }
}
