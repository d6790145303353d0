package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_update_password.xml. */
public class UpdatePasswordBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tilOldPassword, 1);
    sViewsWithIds.put(R.id.etOldPassword, 2);
    sViewsWithIds.put(R.id.tilNewPassword, 3);
    sViewsWithIds.put(R.id.etNewPassword, 4);
    sViewsWithIds.put(R.id.tilConfPassword, 5);
    sViewsWithIds.put(R.id.etConfPassword, 6);
    sViewsWithIds.put(R.id.btnUpdate, 7);
  }

  @NonNull public final TextInputLayout tilOldPassword;
  @NonNull public final TextInputEditText etOldPassword;
  @NonNull public final TextInputLayout tilNewPassword;
  @NonNull public final TextInputEditText etNewPassword;
  @NonNull public final TextInputLayout tilConfPassword;
  @NonNull public final TextInputEditText etConfPassword;
  @NonNull public final MaterialButton btnUpdate;

  public UpdatePasswordBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
  }

  private UpdatePasswordBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tilOldPassword = (TextInputLayout) bindings[1];
    etOldPassword = (TextInputEditText) bindings[2];
    tilNewPassword = (TextInputLayout) bindings[3];
    etNewPassword = (TextInputEditText) bindings[4];
    tilConfPassword = (TextInputLayout) bindings[5];
    etConfPassword = (TextInputEditText) bindings[6];
    btnUpdate = (MaterialButton) bindings[7];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_update_password, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
