/*
 * Builds the screen for editing a teacher profile. onCreate gets a fragment-scoped
 * TeacherDetailsViewModel, injects it through the app component and turns on the options menu,
 * whose save action view gets a click listener. onCreateView inflates the layout and observes the
 * caste list and teacher details. It reads the bundled province and district JSON into
 * provinceNames and districtNames and builds dropdown adapters over those lists for both
 * addresses, plus one over genderOptions. It then wires the date, CIT switch and photo listeners,
 * each given this fragment. populateForm looks names up in those lists and adapters, so its
 * dropdown work happens only after onCreateView has run.
 */
package dynamic.school.ui.teacher.teacherdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import dynamic.school.MyApp;
import dynamic.school.base.BaseFragment;
import dynamic.school.data.model.CasteModel;
import dynamic.school.data.model.NepalDemoGraphicModel;
import dynamic.school.databinding.FragmentEditTeacherProfileBinding;
import dynamic.school.di.AppComponentImpl;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.ui.student.stdonlineclass.past.ProfileCheckedChangeListener;
import dynamic.school.utils.CommonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public final class EditTeacherProfileFragment extends BaseFragment {
  /**
   * Fields are public, so any class holding this fragment, such as the listeners and observers
   * built below, can read and set them.
   */
  public FragmentEditTeacherProfileBinding binding;
  public TeacherDetailsViewModel viewModel;
  public static final int DEFAULT_FLAG = 0;
  public String employeeCode;
  public String middleName;
  public String citNo;
  public Integer casteId;
  public boolean isFormDirty;
  public ArrayList<CasteModel> casteList;
  /**
   * The list order fixes the gender adapter positions: Male is 0, Female 1, Other 2.
   */
  public final ArrayList<String> genderOptions = CollectionsKt.arrayListOf(new String[]{"Male", "Female", "Other"});
  public boolean isVerified;
  public boolean isLoading;
  public boolean permanentAddressChanged;
  public boolean temporaryAddressChanged;

  /**
   * Kotlin's emptyList is read-only, so adding to it throws UnsupportedOperationException; the
   * field has to be replaced instead.
   */
  public List<String> options = CollectionsKt.emptyList();

  public ArrayAdapter<String> genderAdapter;
  public ArrayAdapter<String> temporaryProvinceAdapter;
  public ArrayAdapter<String> temporaryDistrictAdapter;
  public ArrayAdapter<String> permanentProvinceAdapter;
  public ArrayAdapter<String> permanentDistrictAdapter;
  public ArrayAdapter<String> casteAdapter;
  /**
   * Both name lists stay empty until onCreateView replaces them with the names from the asset.
   */
  public ArrayList<String> provinceNames = new ArrayList<>();
  public ArrayList<String> districtNames = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this flag the fragment's onCreateOptionsMenu is not called and the save item never
    // appears.
    setHasOptionsMenu(true);
    // Scoping the view model to this fragment keeps it across configuration changes, and the
    // injection then runs again on that same instance each time onCreate runs.
    viewModel = new ViewModelProvider(this).get(TeacherDetailsViewModel.class);
    ((AppComponentImpl) MyApp.getDiComponent()).injectTeacherDetails(viewModel);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_save, menu);
    super.onCreateOptionsMenu(menu, inflater);
    MenuItem saveItem = menu.findItem(R.id.save);
    // Clicks on a custom action view do not reach onOptionsItemSelected, so the listener goes on
    // the view itself. Id 0 is kept apart from the 1 to 3 used for the date fields.
    View view = saveItem.getActionView();
    if (view != null) {
      view.setOnClickListener(new EditProfileClickListener(this, 0));
    }
  }

  /**
   * Fills only the temporary-address fields.
   */
  public final void populateForm(String fullAddress, String municipality, String province, String district, String wardNo, String tole) {
    binding.etTemporaryFullAddress.setText(CommonUtils.toDisplayText(fullAddress));
    binding.etTemporaryMunicipality.setText(CommonUtils.toDisplayText(municipality));
    binding.etTemporaryWardNo.setText(CommonUtils.toDisplayText(wardNo));
    binding.etTemporaryTole.setText(CommonUtils.toDisplayText(tole));
    // Province and district must not be null, since length() is called on them. An empty value
    // leaves that dropdown's current text as it is.
    if(province.length()>0){
      ArrayAdapter<String> provinceAdapter = this.temporaryProvinceAdapter;
      // Before onCreateView the adapter is null, and the province is skipped without error.
      if (provinceAdapter != null) {
        // The lookup works because the temporary province adapter is built over provinceNames
        // itself, so a name's index in that list is its adapter position. A name not in the list
        // is shown as it is.
        int provinceIndex = this.provinceNames.indexOf(province);
        // Passing false as the filter flag sets the text without filtering the list or opening the
        // dropdown. For a name at index 2, getItem(2) returns that same string.
        binding.actvTemporaryProvince.setText(provinceIndex >= 0 ? provinceAdapter.getItem(provinceIndex) : province, false);
      }
    }
      if(district.length()>0){
        ArrayAdapter<String> districtAdapter = this.temporaryDistrictAdapter;
        if (districtAdapter != null) {
          // Same lookup as for the province; it matches because the temporary district adapter is
          // built over districtNames.
          int districtIndex = this.districtNames.indexOf(district);
          binding.actvTemporaryDistrict.setText(districtIndex >= 0 ? districtAdapter.getItem(districtIndex) : district, false);
        }
      }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_teacher_profile, container, false);
    // Observers are bound to the view lifecycle owner, so they stop with this view rather than
    // with the fragment.
    //get Caste list
    viewModel.getCasteList()
        .observe(getViewLifecycleOwner(), new TeacherProfileObserver(this, 1));
    // requireContext throws IllegalStateException if the fragment is not attached.
    Context context = requireContext();
    // read the province and district list bundled in the assets
    String json;
    try {
      InputStream stream = context.getAssets().open("nepal1.json");
      BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
      // closeFinally closes the reader on both paths. On failure it passes the thrown error, so an
      // error from close is added to it as suppressed rather than hiding it.
      try {
        json = TextStreamsKt.readText(reader);
      } catch (Throwable t) {
        CloseableKt.closeFinally(reader, t);
        throw t;
      }
      CloseableKt.closeFinally(reader, null);
    } catch (IOException e) {
      e.printStackTrace();
      e.printStackTrace();
      Timber.d("common.kt, not able to read file from asset  " + Unit.INSTANCE);
      json = null;
    }
    NepalDemoGraphicModel model = new Gson().fromJson(json, NepalDemoGraphicModel.class);
    Iterable province = model.getProvince();
    Iterable district = model.getDistrict();
    Iterable provinceItems = province;
    // collectionSizeOrDefault gives the size when the iterable is a Collection and 10 otherwise,
    // only to presize the list.
    ArrayList<String> postConvertList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(provinceItems, 10));

    for (NepalDemoGraphicModel.Province item : (Iterable<NepalDemoGraphicModel.Province>) provinceItems) {
      postConvertList.add(item.getText());
    }
    // Names keep the order they have in the asset, which becomes the order of the dropdown
    // entries.
    this.provinceNames = new ArrayList<>(postConvertList);


    Iterable districtItems = district;

    postConvertList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(districtItems, 10));
    for (NepalDemoGraphicModel.District item : (Iterable<NepalDemoGraphicModel.District>) districtItems) {
      postConvertList.add(item.getText());
    }

    this.districtNames = new ArrayList<>(postConvertList);

    // The permanent and temporary province adapters share the same provinceNames list, so an index
    // found in that list is a valid position in either adapter.
    this.permanentProvinceAdapter = new ArrayAdapter<String>(binding.getRoot().getContext(), android.R.layout.simple_spinner_dropdown_item, this.provinceNames);

    binding.actvPermanentProvince.setAdapter(this.permanentProvinceAdapter);
    this.permanentDistrictAdapter = new ArrayAdapter<String>(binding.getRoot().getContext(), android.R.layout.simple_spinner_dropdown_item, this.districtNames);

    binding.actvPermanentDistrict.setAdapter(this.permanentDistrictAdapter);
    this.temporaryProvinceAdapter = new ArrayAdapter<String>(binding.getRoot().getContext(), android.R.layout.simple_spinner_dropdown_item, this.provinceNames);

    binding.actvTemporaryProvince.setAdapter(this.temporaryProvinceAdapter);
    this.temporaryDistrictAdapter = new ArrayAdapter<String>(binding.getRoot().getContext(), android.R.layout.simple_spinner_dropdown_item, this.districtNames);

    binding.actvTemporaryDistrict.setAdapter(this.temporaryDistrictAdapter);
    // Gender uses requireContext where the address adapters use the root view's context; both come
    // from the fragment's host.
    this.genderAdapter = new ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, this.genderOptions);

    binding.actvGender.setAdapter(this.genderAdapter);

    // date pickers
    // Ids 1, 2 and 3 open the date picker for date of birth, join date and CIT date.
    binding.etDob.setOnClickListener(new EditProfileClickListener(this, 1));
    binding.etJoinDate.setOnClickListener(new EditProfileClickListener(this, 2));
    binding.etCitDate.setOnClickListener(new EditProfileClickListener(this, 3));

    // The CIT switch listener is given this fragment, so it can change the fragment's state.
    binding.switchCit.setOnCheckedChangeListener(new ProfileCheckedChangeListener(this));

    FragmentEditTeacherProfileBinding photoBinding = binding;
    // Ids 0 to 4 choose the image: profile photo, citizenship front, citizenship back, signature
    // and CIT card. The binding is passed along with the fragment.
    photoBinding.ivProfilePhoto.setOnClickListener(new TeacherPhotoClickListener(this, photoBinding, 0));
    photoBinding.ivCitizenshipFront.setOnClickListener(new TeacherPhotoClickListener(this, photoBinding, 1));
    photoBinding.ivCitizenshipBack.setOnClickListener(new TeacherPhotoClickListener(this, photoBinding, 2));
    photoBinding.ivSignature.setOnClickListener(new TeacherPhotoClickListener(this, photoBinding, 3));
    photoBinding.ivCitCard.setOnClickListener(new TeacherPhotoClickListener(this, photoBinding, 4));

    // This observer is registered after the name lists and adapters exist. LiveData delivers a
    // held value once the view owner is started, not during this call.
    viewModel.getTeacherDetails().observe(getViewLifecycleOwner(), new TeacherProfileObserver(this, 0));
    return binding.getRoot();
  }
}
