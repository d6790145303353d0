package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.re.zisHetPip2.R;

/** The views of layout/layout_event_details_bottomsheet.xml. */
public class EventDetailsBottomsheetBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btnClose, 1);
    sViewsWithIds.put(R.id.ivEventImage, 2);
    sViewsWithIds.put(R.id.tvEventName, 3);
    sViewsWithIds.put(R.id.tvEventType, 4);
    sViewsWithIds.put(R.id.tvDate, 5);
    sViewsWithIds.put(R.id.tvTime, 6);
    sViewsWithIds.put(R.id.tvRemaining, 7);
    sViewsWithIds.put(R.id.tvForClass, 8);
    sViewsWithIds.put(R.id.tvDescription, 9);
  }

  @NonNull public final Button btnClose;
  @NonNull public final ImageView ivEventImage;
  @NonNull public final TextView tvEventName;
  @NonNull public final TextView tvEventType;
  @NonNull public final TextView tvDate;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvRemaining;
  @NonNull public final TextView tvForClass;
  @NonNull public final TextView tvDescription;

  public EventDetailsBottomsheetBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
  }

  private EventDetailsBottomsheetBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    btnClose = (Button) bindings[1];
    ivEventImage = (ImageView) bindings[2];
    tvEventName = (TextView) bindings[3];
    tvEventType = (TextView) bindings[4];
    tvDate = (TextView) bindings[5];
    tvTime = (TextView) bindings[6];
    tvRemaining = (TextView) bindings[7];
    tvForClass = (TextView) bindings[8];
    tvDescription = (TextView) bindings[9];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static EventDetailsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_event_details_bottomsheet, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
