package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_mark_entry.xml. */
public class FragmentMarkEntryBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // layout_action_buttons is included directly in the root (slot 0) and takes slot 11.
    sIncludes.setIncludes(0, new String[]{"layout_action_buttons"}, new int[]{11},
        new int[]{R.layout.layout_action_buttons});
    sViewsWithIds.put(R.id.spinnerClassSection, 1);
    sViewsWithIds.put(R.id.spinnerExamType, 2);
    sViewsWithIds.put(R.id.spinnerReExamType, 3);
    sViewsWithIds.put(R.id.layoutCasOptions, 4);
    sViewsWithIds.put(R.id.btnCasOption, 5);
    sViewsWithIds.put(R.id.chipGroup, 6);
    sViewsWithIds.put(R.id.searchView, 7);
    sViewsWithIds.put(R.id.spinnerFilter, 8);
    sViewsWithIds.put(R.id.checkOption, 9);
    sViewsWithIds.put(R.id.rvStudents, 10);
  }

  @NonNull public final Spinner spinnerClassSection;
  @NonNull public final Spinner spinnerExamType;
  @NonNull public final Spinner spinnerReExamType;
  @NonNull public final LinearLayout layoutCasOptions;
  @NonNull public final Button btnCasOption;
  @NonNull public final ChipGroup chipGroup;
  @NonNull public final SearchView searchView;
  @NonNull public final Spinner spinnerFilter;
  @NonNull public final SwitchCompat checkOption;
  @NonNull public final RecyclerView rvStudents;
  @NonNull public final LayoutActionButtonsBinding actionButtons;

  public FragmentMarkEntryBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentMarkEntryBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    spinnerClassSection = (Spinner) bindings[1];
    spinnerExamType = (Spinner) bindings[2];
    spinnerReExamType = (Spinner) bindings[3];
    layoutCasOptions = (LinearLayout) bindings[4];
    btnCasOption = (Button) bindings[5];
    chipGroup = (ChipGroup) bindings[6];
    searchView = (SearchView) bindings[7];
    spinnerFilter = (Spinner) bindings[8];
    checkOption = (SwitchCompat) bindings[9];
    rvStudents = (RecyclerView) bindings[10];
    actionButtons = (LayoutActionButtonsBinding) bindings[11];
    setContainedBinding(actionButtons);
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentMarkEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_mark_entry, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
