package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_student_dashboard.xml. */
public class StudentDashboardBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvUpcomingClassCount, 1);
    sViewsWithIds.put(R.id.rvUpcomingClasses, 2);
    sViewsWithIds.put(R.id.rvBirthdays, 3);
    sViewsWithIds.put(R.id.rvHomework, 4);
    sViewsWithIds.put(R.id.rvAssignments, 5);
    sViewsWithIds.put(R.id.rvCanteen, 6);
  }

  @NonNull public final TextView tvUpcomingClassCount;
  @NonNull public final RecyclerView rvUpcomingClasses;
  @NonNull public final RecyclerView rvBirthdays;
  @NonNull public final RecyclerView rvHomework;
  @NonNull public final RecyclerView rvAssignments;
  @NonNull public final RecyclerView rvCanteen;

  public StudentDashboardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
  }

  private StudentDashboardBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tvUpcomingClassCount = (TextView) bindings[1];
    rvUpcomingClasses = (RecyclerView) bindings[2];
    rvBirthdays = (RecyclerView) bindings[3];
    rvHomework = (RecyclerView) bindings[4];
    rvAssignments = (RecyclerView) bindings[5];
    rvCanteen = (RecyclerView) bindings[6];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static StudentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_student_dashboard, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
