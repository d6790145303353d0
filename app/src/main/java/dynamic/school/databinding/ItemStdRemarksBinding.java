/*
 * Holds the views of one remark row and fills three of them directly. setRemark writes the
 * category, description and formatted date at once rather than scheduling a bind, so the binding
 * hooks have nothing to do and are left empty. getRemark returns whatever was last passed in.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dynamic.school.data.model.StdRemarksModel;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.utils.DateFormatter;

/** The views of layout/item_std_remarks.xml. */
public class ItemStdRemarksBinding extends ViewDataBinding {
  /**
   * Slots 1 to 7; slot 0 is the root, which is why mapBindings is given 8.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.viewBorder, 1);
    sViewsWithIds.put(R.id.remarkCard, 2);
    sViewsWithIds.put(R.id.viewIndicator, 3);
    sViewsWithIds.put(R.id.tvRemarksFor, 4);
    sViewsWithIds.put(R.id.tvDescription, 5);
    sViewsWithIds.put(R.id.tvDate, 6);
    sViewsWithIds.put(R.id.imgAttachment, 7);
  }

  @NonNull public final View viewBorder;
  @NonNull public final View remarkCard;
  @NonNull public final View viewIndicator;
  @NonNull public final TextView tvRemarksFor;
  @NonNull public final TextView tvDescription;
  @NonNull public final TextView tvDate;
  @NonNull public final ImageView imgAttachment;

  public ItemStdRemarksBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
  }

  private ItemStdRemarksBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    viewBorder = (View) bindings[1];
    remarkCard = (View) bindings[2];
    viewIndicator = (View) bindings[3];
    tvRemarksFor = (TextView) bindings[4];
    tvDescription = (TextView) bindings[5];
    tvDate = (TextView) bindings[6];
    imgAttachment = (ImageView) bindings[7];
    // No invalidateAll here, since there is no dirty state to schedule.
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * Kept only for getRemark; nothing reads it to redraw the views.
   */
  @Nullable private StdRemarksModel mRemark;

  /** Shows the remark's category, text and date. */
  public void setRemark(@Nullable StdRemarksModel remark) {
    mRemark = remark;
    // Views are written on the calling thread, which for TextViews must be the main thread. A null
    // remark clears all three texts; the border, indicator, card and attachment views are not
    // touched.
    tvRemarksFor.setText(remark == null ? null : remark.getRemarksFor());
    tvDescription.setText(remark == null ? null : remark.getDescription());
    // getForDate() is passed as is, and the text shown is whatever DateFormatter.formatDate
    // returns.
    tvDate.setText(remark == null ? null : DateFormatter.INSTANCE.formatDate(remark.getForDate()));
  }

  @Nullable
  public StdRemarksModel getRemark() {
    return mRemark;
  }

  @NonNull
  public static ItemStdRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root is not added to any parent and its layout
    // parameters are not resolved against one; the caller places it.
    return DataBindingUtil.inflate(inflater, R.layout.item_std_remarks, null, false);
  }

  /**
   * Empty because setRemark already wrote the views, so executePendingBindings changes nothing.
   */
  @Override protected void executeBindings() { }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }
}
