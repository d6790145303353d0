/*
 * Binds the views of the add-attendance layout to typed fields. mapBindings walks the inflated
 * tree once and fills a 17-slot array: slot 0 is the root, slots 1 to 15 are views found by id,
 * and slot 16 is the included class-section layout's own binding. The private constructor then
 * casts each slot to its field, registers the included binding and tags the root. The layout
 * declares no variables, so the binding steps do nothing, and callers work with the views directly
 * through the public fields.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import dynamic.school.re.zisHetPip2.R;

/**
 * The views of layout/add_attendance_fragment.xml; AddAttendanceFragmentBinding is the same binding
 * under the name the fragment uses.
 */
public class AddAttendanceBinding extends ViewDataBinding {
  /**
   * Has 17 slots, the same count mapBindings receives, so the include's slot 16 fits inside it.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
  /**
   * Maps each view id to its slot in the bindings array, from 1 to 15; the constructor reads the
   * slots by these same numbers, so the two lists must change together.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // layout_class_section is included directly in the root (slot 0) and takes slot 16.
    sIncludes.setIncludes(0, new String[]{"layout_class_section"}, new int[]{16},
        new int[]{R.layout.layout_class_section});
    sViewsWithIds.put(R.id.toolbarAddAttendance, 1);
    sViewsWithIds.put(R.id.layoutFilter, 2);
    sViewsWithIds.put(R.id.textViewAttendanceDate, 3);
    sViewsWithIds.put(R.id.spinnerSort, 4);
    sViewsWithIds.put(R.id.tabLayoutAttendanceType, 5);
    sViewsWithIds.put(R.id.llChipGroup, 6);
    sViewsWithIds.put(R.id.chipGroup, 7);
    sViewsWithIds.put(R.id.spinnerSave, 8);
    sViewsWithIds.put(R.id.spinnerTimePeriod, 9);
    sViewsWithIds.put(R.id.btnSync, 10);
    sViewsWithIds.put(R.id.llSummaryContainer, 11);
    sViewsWithIds.put(R.id.rvAttendanceMenu, 12);
    sViewsWithIds.put(R.id.shimmerLayout, 13);
    sViewsWithIds.put(R.id.rvStudentList, 14);
    sViewsWithIds.put(R.id.btnSaveAttendance, 15);
  }

  @NonNull public final Toolbar toolbarAddAttendance;
  @NonNull public final LayoutClassSectionBinding layoutClassSection;
  @NonNull public final LinearLayout layoutFilter;
  @NonNull public final TextView textViewAttendanceDate;
  @NonNull public final Spinner spinnerSort;
  @NonNull public final TabLayout tabLayoutAttendanceType;
  @NonNull public final LinearLayout llChipGroup;
  @NonNull public final ChipGroup chipGroup;
  /**
   * Despite their names, these two fields are TextViews, and the constructor's cast needs a
   * TextView under each of these ids in the layout.
   */
  @NonNull public final TextView spinnerSave;
  @NonNull public final TextView spinnerTimePeriod;
  @NonNull public final Button btnSync;
  @NonNull public final LinearLayout llSummaryContainer;
  @NonNull public final RecyclerView rvAttendanceMenu;
  /**
   * shimmerLayout is typed as a ProgressBar, so the view under that id must be one or the cast in
   * the constructor fails.
   */
  @NonNull public final ProgressBar shimmerLayout;
  @NonNull public final RecyclerView rvStudentList;
  @NonNull public final Button btnSaveAttendance;

  public AddAttendanceBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // Construction has two steps because mapBindings must finish scanning the tree before the
    // private constructor can assign the final fields from its result.
    this(component, root, mapBindings(component, root, 17, sIncludes, sViewsWithIds));
  }

  private AddAttendanceBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Passes zero local observable fields, which matches onFieldChange always returning false.
    super(component, root, 0);
    toolbarAddAttendance = (Toolbar) bindings[1];
    layoutFilter = (LinearLayout) bindings[2];
    textViewAttendanceDate = (TextView) bindings[3];
    spinnerSort = (Spinner) bindings[4];
    tabLayoutAttendanceType = (TabLayout) bindings[5];
    llChipGroup = (LinearLayout) bindings[6];
    chipGroup = (ChipGroup) bindings[7];
    spinnerSave = (TextView) bindings[8];
    spinnerTimePeriod = (TextView) bindings[9];
    btnSync = (Button) bindings[10];
    llSummaryContainer = (LinearLayout) bindings[11];
    rvAttendanceMenu = (RecyclerView) bindings[12];
    shimmerLayout = (ProgressBar) bindings[13];
    rvStudentList = (RecyclerView) bindings[14];
    btnSaveAttendance = (Button) bindings[15];
    layoutClassSection = (LayoutClassSectionBinding) bindings[16];
    // Links the included binding to this one as its container, so rebind requests from the
    // included layout are routed through this binding.
    setContainedBinding(layoutClassSection);
    // Clears the root's tag before setRootTag stores this binding on it, so looking up the binding
    // from the root view returns this object.
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * The layout has no variables or expressions, so these overrides have nothing to track and
   * report no pending work.
   */
  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
