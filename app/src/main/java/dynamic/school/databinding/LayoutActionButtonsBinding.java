package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/layout_action_buttons.xml. */
public class LayoutActionButtonsBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btnPrimary, 1);
    sViewsWithIds.put(R.id.btnSecondary, 2);
  }

  @NonNull public final Button btnPrimary;
  @NonNull public final Button btnSecondary;

  public LayoutActionButtonsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
  }

  private LayoutActionButtonsBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    btnPrimary = (Button) bindings[1];
    btnSecondary = (Button) bindings[2];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static LayoutActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_action_buttons, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
