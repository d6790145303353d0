/*
 * Sets a material button's label from a string variable. setButtonText records the text and flags
 * bit 0x1, invalidateAll flags 0x2, and both request a rebind. executeBindings takes and clears
 * the flags under the lock and updates the label only when either bit was set.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import dynamic.school.BR;
import dynamic.school.re.zisHetPip2.R;

/**
 * The views of layout/layout_app_button.xml: a button whose label is the variable buttonText.
 * Dirty bits: 0x1 buttonText, 0x2 invalidateAll.
 */
public class AppButtonLayoutBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btnAction, 1);
  }

  @NonNull public final MaterialButton btnAction;
  private String buttonText;
  /**
   * Starts with all bits set, so the binding reads as pending until the constructor's
   * invalidateAll replaces the flags with 0x2.
   */
  private long mDirtyFlags = -1L;

  public AppButtonLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
  }

  private AppButtonLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    btnAction = (MaterialButton) bindings[1];
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static AppButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_app_button, parent, attach);
  }

  public void setButtonText(@Nullable String buttonText) {
    this.buttonText = buttonText;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.buttonText);
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and then zeroes the flags in one locked step, so a setButtonText call arriving
      // during the update sets a fresh bit and causes another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The mask 0x3 covers both bits. After setButtonText("Pay") the flags are 0x1, and after
    // construction they are 0x2; each gives a nonzero result. With flags of 0 the label is left as
    // it is.
    if ((dirtyFlags & 0x3L) != 0) {
      // Right after construction buttonText is still null, so the first bind leaves the button
      // with empty text.
      TextViewBindingAdapter.setText(btnAction, buttonText);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId == BR.buttonText) {
      setButtonText((String) value);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
