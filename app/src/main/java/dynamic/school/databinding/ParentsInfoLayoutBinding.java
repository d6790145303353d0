/*
 * Shows a student's father and mother names. setProfile stores the StudentProfileResModel, raises
 * bit 0x1 under the lock and requests a rebind, and executeBindings later writes both names with
 * their labels. hasPendingBindings reports whether any flag is set.
 */
package dynamic.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.widget.TextView;

import dynamic.school.BR;
import dynamic.school.data.model.studentmodel.StudentProfileResModel;
import dynamic.school.re.zisHetPip2.R;

/**
 * The views of layout/layout_vp_student_parents_info.xml, the parents tab of the student profile.
 * Its variable is the profile . Dirty bits: 0x1
 * profile, 0x2 invalidateAll.
 */
public class ParentsInfoLayoutBinding extends ViewDataBinding {
  /**
   * Slots 1 and 2 hold the two name views and slot 0 is the root, giving the 3 slots passed to
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvFatherName, 1);
    sViewsWithIds.put(R.id.tvMotherName, 2);
  }
  @NonNull public final TextView tvFatherName;
  @NonNull public final TextView tvMotherName;
  @Nullable private StudentProfileResModel profile;
  private long mDirtyFlags = -1L;

  public ParentsInfoLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
  }

  private ParentsInfoLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tvFatherName = (TextView) bindings[1];
    tvMotherName = (TextView) bindings[2];
    root.setTag(null);
    setRootTag(root);
    // The first pass runs with a null profile and clears both texts.
    invalidateAll();
  }

  @NonNull
  public static ParentsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_vp_student_parents_info, parent, attach);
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
    synchronized (this) {
      // The flags are cleared without being read, so every pass rewrites both views whichever bit
      // was set.
      mDirtyFlags = 0;
    }
    // Read once into a local so both lines use the same profile even if setProfile runs meanwhile.
    StudentProfileResModel profile = this.profile;
    // Example: getFatherName() returning X shows "Father: X"; a null profile shows no text.
    TextViewBindingAdapter.setText(tvFatherName, profile == null ? null : "Father: " + profile.getFatherName());
    TextViewBindingAdapter.setText(tvMotherName, profile == null ? null : "Mother: " + profile.getMotherName());
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId == BR.profile) {
      // Any id other than BR.profile returns false; a value of another type throws
      // ClassCastException.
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
      // Replaces any pending bit; every pass rewrites both views, so no update is skipped.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
