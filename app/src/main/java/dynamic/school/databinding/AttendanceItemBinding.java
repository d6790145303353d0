package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/attendance_item.xml. */
public class AttendanceItemBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvName, 1);
    sViewsWithIds.put(R.id.cbPresent, 2);
    sViewsWithIds.put(R.id.radioPresent, 3);
    sViewsWithIds.put(R.id.radioLate, 4);
    sViewsWithIds.put(R.id.tvMessage, 5);
  }

  @NonNull public final TextView tvName;
  @NonNull public final CheckBox cbPresent;
  @NonNull public final RadioButton radioPresent;
  @NonNull public final RadioButton radioLate;
  @NonNull public final TextView tvMessage;

  public AttendanceItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
  }

  private AttendanceItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tvName = (TextView) bindings[1];
    cbPresent = (CheckBox) bindings[2];
    radioPresent = (RadioButton) bindings[3];
    radioLate = (RadioButton) bindings[4];
    tvMessage = (TextView) bindings[5];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static AttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.attendance_item, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
