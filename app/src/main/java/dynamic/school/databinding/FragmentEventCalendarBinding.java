package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/fragment_event_calendar.xml. */
public class FragmentEventCalendarBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btnPrevious, 1);
    sViewsWithIds.put(R.id.tvMonth, 2);
    sViewsWithIds.put(R.id.btnNext, 3);
    sViewsWithIds.put(R.id.tvEmpty, 4);
    sViewsWithIds.put(R.id.rvEvents, 5);
  }

  @NonNull public final Button btnPrevious;
  @NonNull public final TextView tvMonth;
  @NonNull public final Button btnNext;
  @NonNull public final TextView tvEmpty;
  @NonNull public final RecyclerView rvEvents;

  public FragmentEventCalendarBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
  }

  private FragmentEventCalendarBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    btnPrevious = (Button) bindings[1];
    tvMonth = (TextView) bindings[2];
    btnNext = (Button) bindings[3];
    tvEmpty = (TextView) bindings[4];
    rvEvents = (RecyclerView) bindings[5];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentEventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_event_calendar, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
