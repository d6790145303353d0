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

/** The views of layout/item_admin_dashboard_upcoming_birthday.xml. */
public class BirthdayItemBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layoutItem, 1);
    sViewsWithIds.put(R.id.ivPhoto, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.tvAddress, 4);
    sViewsWithIds.put(R.id.tvDate, 5);
  }

  @NonNull public final LinearLayout layoutItem;
  @NonNull public final ImageView ivPhoto;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvAddress;
  @NonNull public final TextView tvDate;

  public BirthdayItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
  }

  private BirthdayItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    layoutItem = (LinearLayout) bindings[1];
    ivPhoto = (ImageView) bindings[2];
    tvName = (TextView) bindings[3];
    tvAddress = (TextView) bindings[4];
    tvDate = (TextView) bindings[5];
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static BirthdayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_admin_dashboard_upcoming_birthday, null, false);
  }

  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
