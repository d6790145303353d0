package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/dialog_check_homework.xml. */
public class DialogCheckHomeworkBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.spanErrorVw, 1);
    sViewsWithIds.put(R.id.markTv, 2);
    sViewsWithIds.put(R.id.statusTv, 3);
    sViewsWithIds.put(R.id.txtStudentHwScore, 4);
  }

  @NonNull public final TextInputLayout spanErrorVw;
  @NonNull public final TextView markTv;
  @NonNull public final TextView statusTv;
  @NonNull public final TextView txtStudentHwScore;

  public DialogCheckHomeworkBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
  }

  private DialogCheckHomeworkBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    spanErrorVw = (TextInputLayout) bindings[1];
    markTv = (TextView) bindings[2];
    statusTv = (TextView) bindings[3];
    txtStudentHwScore = (TextView) bindings[4];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static DialogCheckHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_check_homework, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
