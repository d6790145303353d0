package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_edit_student_profile.xml. */
public class FragmentEditStudentProfileBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.etContactNo, 1);
    sViewsWithIds.put(R.id.etEmail, 2);
    sViewsWithIds.put(R.id.btnSaveContact, 3);
    sViewsWithIds.put(R.id.etFatherName, 4);
    sViewsWithIds.put(R.id.etMotherName, 5);
    sViewsWithIds.put(R.id.btnSaveParents, 6);
    sViewsWithIds.put(R.id.etPermanentAddress, 7);
    sViewsWithIds.put(R.id.btnSaveAddress, 8);
    sViewsWithIds.put(R.id.etBloodGroup, 9);
    sViewsWithIds.put(R.id.actCaste, 10);
    sViewsWithIds.put(R.id.btnSavePersonal, 11);
  }

  @NonNull public final EditText etContactNo;
  @NonNull public final EditText etEmail;
  @NonNull public final Button btnSaveContact;
  @NonNull public final EditText etFatherName;
  @NonNull public final EditText etMotherName;
  @NonNull public final Button btnSaveParents;
  @NonNull public final EditText etPermanentAddress;
  @NonNull public final Button btnSaveAddress;
  @NonNull public final EditText etBloodGroup;
  @NonNull public final AutoCompleteTextView actCaste;
  @NonNull public final Button btnSavePersonal;

  public FragmentEditStudentProfileBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 12, null, sViewsWithIds));
  }

  private FragmentEditStudentProfileBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    etContactNo = (EditText) bindings[1];
    etEmail = (EditText) bindings[2];
    btnSaveContact = (Button) bindings[3];
    etFatherName = (EditText) bindings[4];
    etMotherName = (EditText) bindings[5];
    btnSaveParents = (Button) bindings[6];
    etPermanentAddress = (EditText) bindings[7];
    btnSaveAddress = (Button) bindings[8];
    etBloodGroup = (EditText) bindings[9];
    actCaste = (AutoCompleteTextView) bindings[10];
    btnSavePersonal = (Button) bindings[11];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentEditStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_edit_student_profile, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
