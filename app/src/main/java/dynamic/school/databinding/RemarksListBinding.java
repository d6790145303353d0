/*
 * Holds the views of the student remarks list screen, from the filter area with its search box and
 * person list to the tab strip and the remarks list, and binds no data. Every binding hook is
 * empty, so callers fill and wire these views themselves.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/student_remarks_list_fragment.xml. */
public class RemarksListBinding extends ViewDataBinding {
  /**
   * Slots 1 to 7 under the root in slot 0, which is why mapBindings is sized 8.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.selectLayout, 1);
    sViewsWithIds.put(R.id.searchView, 2);
    sViewsWithIds.put(R.id.llFilter, 3);
    sViewsWithIds.put(R.id.lvPersons, 4);
    sViewsWithIds.put(R.id.contentLayout, 5);
    sViewsWithIds.put(R.id.tabLayout, 6);
    sViewsWithIds.put(R.id.rvRemarks, 7);
  }

  @NonNull public final View selectLayout;
  @NonNull public final SearchView searchView;
  /** The same search box as searchView, under the name the filter reset uses. */
  @NonNull public final SearchView etStudent;
  @NonNull public final View llFilter;
  @NonNull public final ListView lvPersons;
  @NonNull public final View contentLayout;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final RecyclerView rvRemarks;

  public RemarksListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
  }

  private RemarksListBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    selectLayout = (View) bindings[1];
    searchView = (SearchView) bindings[2];
    // Assigned from the same reference, so both names hold one object and a change made through
    // either shows in the other.
    etStudent = searchView;
    llFilter = (View) bindings[3];
    lvPersons = (ListView) bindings[4];
    contentLayout = (View) bindings[5];
    tabLayout = (TabLayout) bindings[6];
    rvRemarks = (RecyclerView) bindings[7];
    root.setTag(null);
    // No invalidateAll is needed, since there is no dirty state.
    setRootTag(root);
  }

  @NonNull
  public static RemarksListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller must place the root view.
    return DataBindingUtil.inflate(inflater, R.layout.student_remarks_list_fragment, null, false);
  }

  /**
   * Empty hooks: executePendingBindings never has work, hasPendingBindings is always false and
   * setVariable rejects every id.
   */
  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
