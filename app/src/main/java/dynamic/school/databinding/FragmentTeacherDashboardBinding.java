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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_teacher_dashboard.xml. */
public class FragmentTeacherDashboardBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // layout_teacher_dashboard_header is included directly in the root (slot 0) and takes slot 8.
    sIncludes.setIncludes(0, new String[]{"layout_teacher_dashboard_header"}, new int[]{8},
        new int[]{R.layout.layout_teacher_dashboard_header});
    sViewsWithIds.put(R.id.tvLastLoginDate, 1);
    sViewsWithIds.put(R.id.tvLastLoginInfo, 2);
    sViewsWithIds.put(R.id.tvLastSuccessLoginDate, 3);
    sViewsWithIds.put(R.id.tvLastSuccessLoginInfo, 4);
    sViewsWithIds.put(R.id.vpBirthday, 5);
    sViewsWithIds.put(R.id.rvClassFilter, 6);
    sViewsWithIds.put(R.id.rvHomework, 7);
  }

  @NonNull public final LayoutTeacherDashboardHeaderBinding layoutHeader;
  @NonNull public final TextView tvLastLoginDate;
  @NonNull public final TextView tvLastLoginInfo;
  @NonNull public final TextView tvLastSuccessLoginDate;
  @NonNull public final TextView tvLastSuccessLoginInfo;
  @NonNull public final ViewPager vpBirthday;
  @NonNull public final RecyclerView rvClassFilter;
  @NonNull public final RecyclerView rvHomework;

  public FragmentTeacherDashboardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentTeacherDashboardBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    tvLastLoginDate = (TextView) bindings[1];
    tvLastLoginInfo = (TextView) bindings[2];
    tvLastSuccessLoginDate = (TextView) bindings[3];
    tvLastSuccessLoginInfo = (TextView) bindings[4];
    vpBirthday = (ViewPager) bindings[5];
    rvClassFilter = (RecyclerView) bindings[6];
    rvHomework = (RecyclerView) bindings[7];
    layoutHeader = (LayoutTeacherDashboardHeaderBinding) bindings[8];
    setContainedBinding(layoutHeader);
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentTeacherDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_teacher_dashboard, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
