/*
 * Binds one TeacherProfileResModel to the teacher profile screen. setProfile stores the model,
 * marks it dirty and requests a rebind; on the next pass executeBindings writes the name into
 * tvName and hands the photo path to DatePickerHelper.loadImage. Three included
 * profile_details_item layouts are held as child bindings, and invalidateAll, hasPendingBindings
 * and executeBindings each pass on to them, so a rebind here also refreshes the children. The
 * dirty flags are the state shared between the setter and the binding pass, and both read and
 * write them only under the object's lock.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.BR;
import dynamic.school.data.model.teachermodel.TeacherProfileResModel;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.utils.DatePickerHelper;

/**
 * The views of layout/fragment_teacher_profile.xml, the teacher's profile. Its variable is the
 * profile, shown as the name and the photo (PhotoPath, from the school's server). Dirty bits:
 * 0x1 profile, 0x2 invalidateAll.
 */
public class FragmentTeacherProfileBinding extends ViewDataBinding {
  /**
   * Slot 1, the parent of the three includes, holds them in binding slots 4, 5 and 6, in the order
   * qualification, experience, document; all three inflate the same profile_details_item layout.
   */
  private static final IncludedLayouts sIncludes = new IncludedLayouts(14);
  /**
   * Maps view ids to binding slots; slot 0 (the root) and slot 1 (the includes' parent) have no
   * entry here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes.setIncludes(1, new String[]{"profile_details_item", "profile_details_item", "profile_details_item"},
        new int[]{4, 5, 6}, new int[]{R.layout.profile_details_item, R.layout.profile_details_item, R.layout.profile_details_item});
    sViewsWithIds.put(R.id.ivProfile, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.layoutDetail, 7);
    sViewsWithIds.put(R.id.ivDetailIcon, 8);
    sViewsWithIds.put(R.id.tvDetailTitle, 9);
    sViewsWithIds.put(R.id.tvDetailSubtitle, 10);
    sViewsWithIds.put(R.id.tvDetailData, 11);
    sViewsWithIds.put(R.id.actionButton, 12);
    sViewsWithIds.put(R.id.rvDetails, 13);
  }

  @NonNull public final ImageView ivProfile;
  @NonNull public final TextView tvName;
  @NonNull public final ProfileDetailsItemBinding qualification;
  @NonNull public final ProfileDetailsItemBinding experience;
  @NonNull public final ProfileDetailsItemBinding document;
  @NonNull public final LinearLayout layoutDetail;
  @NonNull public final ImageView ivDetailIcon;
  @NonNull public final TextView tvDetailTitle;
  @NonNull public final TextView tvDetailSubtitle;
  @NonNull public final TextView tvDetailData;
  @NonNull public final Button actionButton;
  @NonNull public final RecyclerView rvDetails;
  @Nullable private TeacherProfileResModel profile;
  /**
   * Starts at -1, with every bit set, so the binding counts as dirty until the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentTeacherProfileBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // 14 is the slot count, from the root at 0 to rvDetails at 13; it must be one more than the
    // highest index used in sIncludes and sViewsWithIds.
    this(component, root, mapBindings(component, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentTeacherProfileBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Zero local fields means no observable is watched, which is why onFieldChange returns false.
    super(component, root, 0);
    ivProfile = (ImageView) bindings[2];
    tvName = (TextView) bindings[3];
    qualification = (ProfileDetailsItemBinding) bindings[4];
    experience = (ProfileDetailsItemBinding) bindings[5];
    document = (ProfileDetailsItemBinding) bindings[6];
    layoutDetail = (LinearLayout) bindings[7];
    ivDetailIcon = (ImageView) bindings[8];
    tvDetailTitle = (TextView) bindings[9];
    tvDetailSubtitle = (TextView) bindings[10];
    tvDetailData = (TextView) bindings[11];
    actionButton = (Button) bindings[12];
    rvDetails = (RecyclerView) bindings[13];
    // Registering each child routes its rebind requests through this binding, so the children are
    // bound in this binding's pass.
    setContainedBinding(qualification);
    setContainedBinding(experience);
    setContainedBinding(document);
    ((View) bindings[1]).setTag(null);
    root.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which runs with a null profile and so clears the name and passes a
    // null path to loadImage.
    invalidateAll();
  }

  public void setProfile(@Nullable TeacherProfileResModel profile) {
    this.profile = profile;
    synchronized (this) {
      // Set under the lock because executeBindings reads and clears the flags under the same lock,
      // possibly on another thread.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.profile);
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and reset happen together, so a setProfile arriving during the pass sets a fresh
      // bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TeacherProfileResModel profile = this.profile;
    // Example: after setProfile the flags are 0x1, and 0x1 & 0x3 = 1 is non-zero, so both views
    // are rewritten; a pass with flags 0 leaves them alone.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(tvName, profile == null ? null : profile.getName());
      DatePickerHelper.loadImage(ivProfile, profile == null ? null : profile.getPhotoPath());
    }
    // Children are bound after this binding's own views, each through its own pending bindings.
    executeBindingsOn(qualification);
    executeBindingsOn(experience);
    executeBindingsOn(document);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Only BR.profile is accepted; any other id returns false, and a value of another type throws
    // ClassCastException on the cast.
    if (variableId == BR.profile) {
      setProfile((TeacherProfileResModel) value);
      return true;
    }
    return false;
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) return true;
    }
    // Own flags are checked under the lock first; the children are polled only when this binding
    // is clean.
    return qualification.hasPendingBindings() || experience.hasPendingBindings() || document.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a pending 0x1 is replaced, but both bits fall under the 0x3
      // mask and select the same work.
      mDirtyFlags = 0x2L;
    }
    qualification.invalidateAll();
    experience.invalidateAll();
    document.invalidateAll();
    requestRebind();
  }
}
