package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_feedback.xml. */
public class FeedbackBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tilName, 1);
    sViewsWithIds.put(R.id.etName, 2);
    sViewsWithIds.put(R.id.tilMobile, 3);
    sViewsWithIds.put(R.id.etMobile, 4);
    sViewsWithIds.put(R.id.tilEmail, 5);
    sViewsWithIds.put(R.id.etEmail, 6);
    sViewsWithIds.put(R.id.tilMessage, 7);
    sViewsWithIds.put(R.id.etMessage, 8);
    sViewsWithIds.put(R.id.btnSend, 9);
  }

  @NonNull public final TextInputLayout tilName;
  @NonNull public final TextInputEditText etName;
  @NonNull public final TextInputLayout tilMobile;
  @NonNull public final TextInputEditText etMobile;
  @NonNull public final TextInputLayout tilEmail;
  @NonNull public final TextInputEditText etEmail;
  @NonNull public final TextInputLayout tilMessage;
  @NonNull public final TextInputEditText etMessage;
  @NonNull public final MaterialButton btnSend;

  public FeedbackBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
  }

  private FeedbackBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tilName = (TextInputLayout) bindings[1];
    etName = (TextInputEditText) bindings[2];
    tilMobile = (TextInputLayout) bindings[3];
    etMobile = (TextInputEditText) bindings[4];
    tilEmail = (TextInputLayout) bindings[5];
    etEmail = (TextInputEditText) bindings[6];
    tilMessage = (TextInputLayout) bindings[7];
    etMessage = (TextInputEditText) bindings[8];
    btnSend = (MaterialButton) bindings[9];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
