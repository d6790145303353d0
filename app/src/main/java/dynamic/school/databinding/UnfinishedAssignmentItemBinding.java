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

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/item_admin_dashboard_unfinished_assignment.xml. */
public class UnfinishedAssignmentItemBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvSubject, 1);
    sViewsWithIds.put(R.id.tvAssignmentType, 2);
    sViewsWithIds.put(R.id.tvAssignedDate, 3);
    sViewsWithIds.put(R.id.tvDeadline, 4);
  }

  @NonNull public final TextView tvSubject;
  @NonNull public final TextView tvAssignmentType;
  @NonNull public final TextView tvAssignedDate;
  @NonNull public final TextView tvDeadline;

  public UnfinishedAssignmentItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
  }

  private UnfinishedAssignmentItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tvSubject = (TextView) bindings[1];
    tvAssignmentType = (TextView) bindings[2];
    tvAssignedDate = (TextView) bindings[3];
    tvDeadline = (TextView) bindings[4];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static UnfinishedAssignmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_admin_dashboard_unfinished_assignment, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
