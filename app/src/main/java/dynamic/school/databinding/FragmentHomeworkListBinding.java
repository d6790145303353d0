package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_homework_list.xml. */
public class FragmentHomeworkListBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.etFromDate, 1);
    sViewsWithIds.put(R.id.etToDate, 2);
    sViewsWithIds.put(R.id.btnShow, 3);
    sViewsWithIds.put(R.id.btnAdd, 4);
    sViewsWithIds.put(R.id.btnSummary, 5);
    sViewsWithIds.put(R.id.tvEmpty, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
  }

  @NonNull public final EditText etFromDate;
  @NonNull public final EditText etToDate;
  @NonNull public final Button btnShow;
  @NonNull public final Button btnAdd;
  @NonNull public final Button btnSummary;
  @NonNull public final TextView tvEmpty;
  @NonNull public final RecyclerView recyclerView;

  public FragmentHomeworkListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
  }

  private FragmentHomeworkListBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    etFromDate = (EditText) bindings[1];
    etToDate = (EditText) bindings[2];
    btnShow = (Button) bindings[3];
    btnAdd = (Button) bindings[4];
    btnSummary = (Button) bindings[5];
    tvEmpty = (TextView) bindings[6];
    recyclerView = (RecyclerView) bindings[7];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_homework_list, parent, attach);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
