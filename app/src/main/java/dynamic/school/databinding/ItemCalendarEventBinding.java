package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/item_calendar_event.xml. */
public class ItemCalendarEventBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.viewEventColor, 1);
    sViewsWithIds.put(R.id.clickConsumerView, 2);
    sViewsWithIds.put(R.id.ivEventImage, 3);
    sViewsWithIds.put(R.id.tvEventName, 4);
    sViewsWithIds.put(R.id.tvDate, 5);
    sViewsWithIds.put(R.id.tvRemaining, 6);
    sViewsWithIds.put(R.id.tvForClass, 7);
  }

  @NonNull public final View viewEventColor;
  @NonNull public final View clickConsumerView;
  @NonNull public final ImageView ivEventImage;
  @NonNull public final TextView tvEventName;
  @NonNull public final TextView tvDate;
  @NonNull public final TextView tvRemaining;
  @NonNull public final TextView tvForClass;

  public ItemCalendarEventBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
  }

  private ItemCalendarEventBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    viewEventColor = (View) bindings[1];
    clickConsumerView = (View) bindings[2];
    ivEventImage = (ImageView) bindings[3];
    tvEventName = (TextView) bindings[4];
    tvDate = (TextView) bindings[5];
    tvRemaining = (TextView) bindings[6];
    tvForClass = (TextView) bindings[7];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static ItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_calendar_event, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
