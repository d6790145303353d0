package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/dialog_late_attendance.xml. */
public class DialogLateAttendanceBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.attnLateRB, 1);
    sViewsWithIds.put(R.id.attnLateMin, 2);
  }

  @NonNull public final RadioButton attnLateRB;
  @NonNull public final EditText attnLateMin;

  public DialogLateAttendanceBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
  }

  private DialogLateAttendanceBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    attnLateRB = (RadioButton) bindings[1];
    attnLateMin = (EditText) bindings[2];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static DialogLateAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_late_attendance, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
