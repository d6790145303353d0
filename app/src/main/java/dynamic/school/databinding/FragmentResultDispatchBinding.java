package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_result_dispatch.xml. */
public class FragmentResultDispatchBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.spinnerClassSection, 1);
    sViewsWithIds.put(R.id.spinnerExamType, 2);
    sViewsWithIds.put(R.id.tvEmpty, 3);
    sViewsWithIds.put(R.id.rvDispatch, 4);
    sViewsWithIds.put(R.id.btnSave, 5);
  }

  @NonNull public final Spinner spinnerClassSection;
  @NonNull public final Spinner spinnerExamType;
  @NonNull public final TextView tvEmpty;
  @NonNull public final RecyclerView rvDispatch;
  @NonNull public final Button btnSave;

  public FragmentResultDispatchBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
  }

  private FragmentResultDispatchBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    spinnerClassSection = (Spinner) bindings[1];
    spinnerExamType = (Spinner) bindings[2];
    tvEmpty = (TextView) bindings[3];
    rvDispatch = (RecyclerView) bindings[4];
    btnSave = (Button) bindings[5];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentResultDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_result_dispatch, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
