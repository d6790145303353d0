package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/call_log_fragment.xml; the spinner row is the included layout_spinner_three. */
public class CallLogFragmentBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes.setIncludes(0, new String[]{"layout_spinner_three"}, new int[]{3}, new int[]{R.layout.layout_spinner_three});
    sViewsWithIds.put(R.id.chart, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  @NonNull public final BarChart chart;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final SpinnerThreeLayoutBinding spinnerLayout;

  public CallLogFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }

  private CallLogFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 1);
    chart = (BarChart) bindings[1];
    recyclerView = (RecyclerView) bindings[2];
    spinnerLayout = (SpinnerThreeLayoutBinding) bindings[3];
    setContainedBinding(spinnerLayout);
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static CallLogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.call_log_fragment, null, false);
  }

  @Override protected void executeBindings() { executeBindingsOn(spinnerLayout); }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return spinnerLayout.hasPendingBindings(); }
  @Override public void invalidateAll() { spinnerLayout.invalidateAll(); requestRebind(); }
}
