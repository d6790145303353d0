package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/item_student_marks.xml. */
public class ItemStudentMarksBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvName, 1);
    sViewsWithIds.put(R.id.etObtainMarkTH, 2);
    sViewsWithIds.put(R.id.etObtainMarkPR, 3);
  }

  @NonNull public final TextView tvName;
  @NonNull public final EditText etObtainMarkTH;
  @NonNull public final EditText etObtainMarkPR;

  public ItemStudentMarksBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
  }

  private ItemStudentMarksBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tvName = (TextView) bindings[1];
    etObtainMarkTH = (EditText) bindings[2];
    etObtainMarkPR = (EditText) bindings[3];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static ItemStudentMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_student_marks, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
