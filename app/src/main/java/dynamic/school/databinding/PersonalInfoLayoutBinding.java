/*
 * Fills five text views of a student's personal information from one StudentProfileResModel.
 * setProfile records the model, raises bit 0x1 under the lock and requests a rebind;
 * executeBindings snapshots and clears the flags and, if 0x1 or 0x2 is set, rewrites all five
 * views together. Name, blood group and house name are shown as given, while contact and caste
 * carry a text label.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dynamic.school.BR;
import dynamic.school.data.model.studentmodel.StudentProfileResModel;
import dynamic.school.re.zisHetPip2.R;

/**
 * The views of layout/layout_vp_student_personal_info.xml, the personal information tab of the
 * student profile. Its variable is the profile, shown as Name, BloodGroup, HouseName, contact (ContactNo, Email) and Caste. Dirty bits:
 * 0x1 profile, 0x2 invalidateAll.
 */
public class PersonalInfoLayoutBinding extends ViewDataBinding {
  /**
   * Slots 1 to 5; the root is slot 0, so mapBindings is given 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvInfoName, 1);
    sViewsWithIds.put(R.id.tvInfoBloodGroup, 2);
    sViewsWithIds.put(R.id.tvInfoHouseName, 3);
    sViewsWithIds.put(R.id.tvInfoContact, 4);
    sViewsWithIds.put(R.id.tvInfoCaste, 5);
  }

  @NonNull public final TextView tvInfoName;
  @NonNull public final TextView tvInfoBloodGroup;
  @NonNull public final TextView tvInfoHouseName;
  @NonNull public final TextView tvInfoContact;
  @NonNull public final TextView tvInfoCaste;
  @Nullable private StudentProfileResModel profile;
  private long mDirtyFlags = -1L;

  public PersonalInfoLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
  }

  private PersonalInfoLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tvInfoName = (TextView) bindings[1];
    tvInfoBloodGroup = (TextView) bindings[2];
    tvInfoHouseName = (TextView) bindings[3];
    tvInfoContact = (TextView) bindings[4];
    tvInfoCaste = (TextView) bindings[5];
    root.setTag(null);
    setRootTag(root);
    // Bit 0x2 makes the first pass run and blank all five views while the profile is still null.
    invalidateAll();
  }

  @NonNull
  public static PersonalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_vp_student_personal_info, parent, attach);
  }

  public void setProfile(@Nullable StudentProfileResModel profile) {
    this.profile = profile;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.profile);
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing in one locked block means a setProfile arriving mid-pass dirties the
      // binding again and causes another rebind instead of being lost.
      mDirtyFlags = 0;
    }
    StudentProfileResModel profile = this.profile;
    // Example: a fresh setProfile leaves the flags at 0x1, and 0x1 & 0x3 = 1, so the views update;
    // a pass with flags 0 skips them all.
    if ((dirtyFlags & 0x3L) != 0) {
      // One null check per view, all on the same local, so a null profile empties every view at
      // once.
      TextViewBindingAdapter.setText(tvInfoName, profile == null ? null : profile.getName());
      TextViewBindingAdapter.setText(tvInfoBloodGroup, profile == null ? null : profile.getBloodGroup());
      TextViewBindingAdapter.setText(tvInfoHouseName, profile == null ? null : profile.getHouseName());
      // Example: ContactNo 123 and Email e produce "Contact: 123, e".
      TextViewBindingAdapter.setText(tvInfoContact, profile == null ? null : "Contact: " + profile.getContactNo() + ", " + profile.getEmail());
      TextViewBindingAdapter.setText(tvInfoCaste, profile == null ? null : "Caste: " + profile.getCaste());
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId == BR.profile) {
      // Unknown ids return false; a value of another type throws ClassCastException.
      setProfile((StudentProfileResModel) value);
      return true;
    }
    return false;
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags instead of OR-ing, but 0x1 and 0x2 both fall under the 0x3 mask, so the
      // next pass still rewrites everything.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
