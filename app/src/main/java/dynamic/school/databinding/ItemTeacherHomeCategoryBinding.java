package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/item_teacher_home_category.xml. */
public class ItemTeacherHomeCategoryBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.colorBar, 2);
    sViewsWithIds.put(R.id.categoryRecycler, 3);
  }

  @NonNull public final TextView title;
  @NonNull public final View colorBar;
  @NonNull public final RecyclerView categoryRecycler;

  public ItemTeacherHomeCategoryBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
  }

  private ItemTeacherHomeCategoryBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    title = (TextView) bindings[1];
    colorBar = (View) bindings[2];
    categoryRecycler = (RecyclerView) bindings[3];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static ItemTeacherHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_teacher_home_category, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
