package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/item_upcoming_event.xml. */
public class ItemUpcomingEventBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.dateText, 2);
    sViewsWithIds.put(R.id.timeText, 3);
    sViewsWithIds.put(R.id.remainingText, 4);
    sViewsWithIds.put(R.id.classText, 5);
  }

  @NonNull public final TextView titleText;
  @NonNull public final TextView dateText;
  @NonNull public final TextView timeText;
  @NonNull public final TextView remainingText;
  @NonNull public final TextView classText;

  public ItemUpcomingEventBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
  }

  private ItemUpcomingEventBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    titleText = (TextView) bindings[1];
    dateText = (TextView) bindings[2];
    timeText = (TextView) bindings[3];
    remainingText = (TextView) bindings[4];
    classText = (TextView) bindings[5];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static ItemUpcomingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_upcoming_event, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
