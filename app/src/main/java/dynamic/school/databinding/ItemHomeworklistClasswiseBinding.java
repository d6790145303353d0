package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/item_homeworklist_classwise.xml. */
public class ItemHomeworklistClasswiseBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.expandButton, 2);
    sViewsWithIds.put(R.id.countButton, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  @NonNull public final TextView title;
  @NonNull public final MaterialButton expandButton;
  @NonNull public final LinearLayout countButton;
  @NonNull public final RecyclerView recyclerView;

  public ItemHomeworklistClasswiseBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
  }

  private ItemHomeworklistClasswiseBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    title = (TextView) bindings[1];
    expandButton = (MaterialButton) bindings[2];
    countButton = (LinearLayout) bindings[3];
    recyclerView = (RecyclerView) bindings[4];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static ItemHomeworklistClasswiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_homeworklist_classwise, parent, attach);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
