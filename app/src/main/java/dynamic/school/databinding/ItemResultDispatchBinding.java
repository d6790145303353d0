package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/item_result_dispatch.xml. */
public class ItemResultDispatchBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cbDispatch, 1);
    sViewsWithIds.put(R.id.tvDate, 2);
    sViewsWithIds.put(R.id.etRemarks, 3);
  }

  @NonNull public final CheckBox cbDispatch;
  @NonNull public final TextView tvDate;
  @NonNull public final EditText etRemarks;

  public ItemResultDispatchBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
  }

  private ItemResultDispatchBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    cbDispatch = (CheckBox) bindings[1];
    tvDate = (TextView) bindings[2];
    etRemarks = (EditText) bindings[3];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static ItemResultDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_result_dispatch, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
