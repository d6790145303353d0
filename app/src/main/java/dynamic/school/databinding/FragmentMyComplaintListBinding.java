package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_my_complaint_list.xml; its action buttons are an included layout. */
public class FragmentMyComplaintListBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes.setIncludes(0, new String[]{"layout_action_buttons"}, new int[]{3}, new int[]{R.layout.layout_action_buttons});
    sViewsWithIds.put(R.id.tvFeedbackCount, 1);
    sViewsWithIds.put(R.id.rvFeedback, 2);
  }

  @NonNull public final TextView tvFeedbackCount;
  @NonNull public final RecyclerView rvFeedback;
  @NonNull public final LayoutActionButtonsBinding layoutActionButtons;

  public FragmentMyComplaintListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentMyComplaintListBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 1);
    tvFeedbackCount = (TextView) bindings[1];
    rvFeedback = (RecyclerView) bindings[2];
    layoutActionButtons = (LayoutActionButtonsBinding) bindings[3];
    setContainedBinding(layoutActionButtons);
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentMyComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_my_complaint_list, null, false);
  }

  @Override protected void executeBindings() { executeBindingsOn(layoutActionButtons); }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return layoutActionButtons.hasPendingBindings(); }
  @Override public void invalidateAll() { layoutActionButtons.invalidateAll(); requestRebind(); }
}
