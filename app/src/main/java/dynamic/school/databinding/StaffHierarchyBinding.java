package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/item_staff_hierarchy.xml. */
public class StaffHierarchyBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.ivEmpUp, 2);
    sViewsWithIds.put(R.id.llEmployees, 3);
  }

  @NonNull public final TextView tvTitle;
  @NonNull public final ImageView ivEmpUp;
  @NonNull public final LinearLayout llEmployees;

  public StaffHierarchyBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
  }

  private StaffHierarchyBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tvTitle = (TextView) bindings[1];
    ivEmpUp = (ImageView) bindings[2];
    llEmployees = (LinearLayout) bindings[3];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static StaffHierarchyBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_staff_hierarchy, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
