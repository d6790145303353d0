package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_sales_register.xml. */
public class FragmentSalesRegisterBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.searchView, 1);
    sViewsWithIds.put(R.id.filterSpinner, 2);
    sViewsWithIds.put(R.id.sortSpinner, 3);
    sViewsWithIds.put(R.id.typeSpinner, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  @NonNull public final SearchView searchView;
  @NonNull public final Spinner filterSpinner;
  @NonNull public final Spinner sortSpinner;
  @NonNull public final Spinner typeSpinner;
  @NonNull public final RecyclerView recyclerView;

  public FragmentSalesRegisterBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
  }

  private FragmentSalesRegisterBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    searchView = (SearchView) bindings[1];
    filterSpinner = (Spinner) bindings[2];
    sortSpinner = (Spinner) bindings[3];
    typeSpinner = (Spinner) bindings[4];
    recyclerView = (RecyclerView) bindings[5];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentSalesRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_sales_register, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
