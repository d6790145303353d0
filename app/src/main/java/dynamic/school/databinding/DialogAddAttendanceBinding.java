package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/dialog_add_attendance.xml. */
public class DialogAddAttendanceBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivStudentImage, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvStudentID, 3);
    sViewsWithIds.put(R.id.rbPresent, 4);
    sViewsWithIds.put(R.id.rbSelect, 5);
    sViewsWithIds.put(R.id.etMinute, 6);
    sViewsWithIds.put(R.id.btnSaveAttendance, 7);
  }

  @NonNull public final ImageView ivStudentImage;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvStudentID;
  @NonNull public final RadioButton rbPresent;
  @NonNull public final RadioButton rbSelect;
  @NonNull public final EditText etMinute;
  @NonNull public final Button btnSaveAttendance;

  public DialogAddAttendanceBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
  }

  private DialogAddAttendanceBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    ivStudentImage = (ImageView) bindings[1];
    tvName = (TextView) bindings[2];
    tvStudentID = (TextView) bindings[3];
    rbPresent = (RadioButton) bindings[4];
    rbSelect = (RadioButton) bindings[5];
    etMinute = (EditText) bindings[6];
    btnSaveAttendance = (Button) bindings[7];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static DialogAddAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_add_attendance, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
