package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_login.xml. */
public class LoginBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.edUserName, 1);
    sViewsWithIds.put(R.id.etPassword, 2);
    sViewsWithIds.put(R.id.chckPrivacy, 3);
    sViewsWithIds.put(R.id.btnLogin, 4);
  }

  @NonNull public final TextInputEditText edUserName;
  @NonNull public final TextInputEditText etPassword;
  @NonNull public final CheckBox chckPrivacy;
  @NonNull public final MaterialButton btnLogin;

  public LoginBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
  }

  private LoginBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    edUserName = (TextInputEditText) bindings[1];
    etPassword = (TextInputEditText) bindings[2];
    chckPrivacy = (CheckBox) bindings[3];
    btnLogin = (MaterialButton) bindings[4];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_login, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
