/*
 * Sets a single spinner's visibility through data binding. setSpinnerVisibility stores the int and
 * raises bit 0x1, and executeBindings applies it with setVisibility when either dirty bit is set.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.BR;
import dynamic.school.re.zisHetPip2.R;

/**
 * The views of layout/layout_spinner_three.xml: a spinner whose visibility is the variable
 * spinnerVisibility (View.VISIBLE until set). Dirty bits: 0x1 spinnerVisibility, 0x2 invalidateAll.
 */
public class SpinnerThreeLayoutBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.spinner, 1);
  }

  @NonNull public final Spinner spinner;
  /**
   * The default 0 equals View.VISIBLE, which the first pass applies if no value is set.
   */
  private int spinnerVisibility;
  private long mDirtyFlags = -1L;

  public SpinnerThreeLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
  }

  private SpinnerThreeLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    spinner = (Spinner) bindings[1];
    root.setTag(null);
    setRootTag(root);
    // Sets 0x2 so the first pass applies spinnerVisibility even if the setter is never called.
    invalidateAll();
  }

  @NonNull
  public static SpinnerThreeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_spinner_three, parent, attach);
  }

  public void setSpinnerVisibility(int spinnerVisibility) {
    this.spinnerVisibility = spinnerVisibility;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.spinnerVisibility);
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setSpinnerVisibility(View.GONE) the flags are 0x1, and 0x1 & 0x3 is non-zero,
    // so the spinner is hidden.
    if ((dirtyFlags & 0x3L) != 0) {
      // The int is passed through unchanged, so it must be View.VISIBLE, View.INVISIBLE or
      // View.GONE.
      spinner.setVisibility(spinnerVisibility);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId == BR.spinnerVisibility) {
      // The value must be a non-null Integer: null fails on unboxing and any other type on the
      // cast.
      setSpinnerVisibility((Integer) value);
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
      // Assignment drops a pending 0x1, but the 0x3 mask treats both bits alike, so the value is
      // still applied.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
