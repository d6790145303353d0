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

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/config_dialog.xml. */
public class ConfigDialogBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.webUrl, 1);
    sViewsWithIds.put(R.id.branchCode, 2);
    sViewsWithIds.put(R.id.btnSave, 3);
  }

  @NonNull public final TextInputEditText webUrl;
  @NonNull public final TextInputEditText branchCode;
  @NonNull public final MaterialButton btnSave;

  public ConfigDialogBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
  }

  private ConfigDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    webUrl = (TextInputEditText) bindings[1];
    branchCode = (TextInputEditText) bindings[2];
    btnSave = (MaterialButton) bindings[3];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static ConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.config_dialog, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
