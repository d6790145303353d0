package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/layout_class_section.xml. */
public class LayoutClassSectionBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.spinnerClass, 1);
    sViewsWithIds.put(R.id.spinnerSection, 2);
  }

  @NonNull public final Spinner spinnerClass;
  @NonNull public final Spinner spinnerSection;

  public LayoutClassSectionBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
  }

  private LayoutClassSectionBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    spinnerClass = (Spinner) bindings[1];
    spinnerSection = (Spinner) bindings[2];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static LayoutClassSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_class_section, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
